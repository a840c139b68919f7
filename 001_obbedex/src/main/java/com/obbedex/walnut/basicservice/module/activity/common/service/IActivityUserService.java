package com.obbedex.walnut.basicservice.module.activity.common.service;

import com.obbedex.walnut.basicservice.module.activity.common.entity.ActivityUserEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

/**
 * 活动用户相关service
 *
 */
public interface IActivityUserService extends IEntityDataService<ActivityUserEntity> {
    /**
     * 获取指定活动的指定用户信息
     */
    ActivityUserEntity getActivityUser(long activityId, long userId);

}
