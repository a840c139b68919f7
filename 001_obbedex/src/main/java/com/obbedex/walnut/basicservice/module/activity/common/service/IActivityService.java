package com.obbedex.walnut.basicservice.module.activity.common.service;

import com.obbedex.walnut.basicservice.module.activity.common.entity.SilasActivityInfoEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

/**
 * 活动service
 */

public interface IActivityService extends IEntityDataService<SilasActivityInfoEntity> {


}
