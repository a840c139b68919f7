package com.obbedex.walnut.basicservice.module.activity.common.service;

import com.obbedex.walnut.basicservice.module.activity.common.entity.ActivityUserUploadFilesEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

/**
 * 活动用户相关service
 *
 */
public interface IActivityUserUploadFilesService extends IEntityDataService<ActivityUserUploadFilesEntity> {
    /**
     * 获取指定活动的指定用户每天文件上传次数信息
     */
    ActivityUserUploadFilesEntity getActivityUserFiles(long activityId, long userId, long daytime);
}
