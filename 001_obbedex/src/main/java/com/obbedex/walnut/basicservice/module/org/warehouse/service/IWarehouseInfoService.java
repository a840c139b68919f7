/*
 * Declares the warehouse info service contract, adding nothing beyond the generic entity data
 * operations for WarehouseInfoEntity.
 */
package com.obbedex.walnut.basicservice.module.org.warehouse.service;

import com.obbedex.walnut.basicservice.module.org.warehouse.entity.WarehouseInfoEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

public interface IWarehouseInfoService extends IEntityDataService<WarehouseInfoEntity>{
}
