/*
 * Exposes the generic cached entity data service for vehicle records without adding any methods.
 */
package com.obbedex.walnut.basicservice.module.org.vehicle.service;

import com.obbedex.walnut.basicservice.module.org.vehicle.entity.VehicleInfoEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

public interface IVehicleInfoService extends IEntityDataService<VehicleInfoEntity> {
}
