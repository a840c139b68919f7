/*
 * Service contract for TUserEntity records, adding nothing to the generic IEntityDataService
 * operations.
 */
package com.obbedex.walnut.basicservice.module.user.service;

import com.obbedex.walnut.basicservice.module.user.entity.TUserEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

public interface ITUserService extends IEntityDataService<TUserEntity> {
}
