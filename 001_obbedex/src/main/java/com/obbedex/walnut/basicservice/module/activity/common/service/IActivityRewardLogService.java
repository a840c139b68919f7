/*
 * Adds to the generic entity data service a lookup of one reward log by its activity, weixin user
 * and dolog ids.
 */
package com.obbedex.walnut.basicservice.module.activity.common.service;

import com.obbedex.walnut.basicservice.module.activity.common.entity.ActivityRewardLogEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

/**
 * 活动奖品  service
 *
 */
public interface IActivityRewardLogService extends IEntityDataService<ActivityRewardLogEntity> {

    ActivityRewardLogEntity getActivityReward(long activityId, long weixinUserId, long dologId);
}
