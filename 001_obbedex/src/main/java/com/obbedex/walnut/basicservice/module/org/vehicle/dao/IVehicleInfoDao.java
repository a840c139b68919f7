/*
 * Declares the data-access interface for vehicle records, bound to VehicleInfoEntity by the Dao
 * annotation.
 */
package com.obbedex.walnut.basicservice.module.org.vehicle.dao;

import com.obbedex.walnut.basicservice.module.org.vehicle.entity.VehicleInfoEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(
  entityClass = VehicleInfoEntity.class
  )
public interface IVehicleInfoDao extends IDao<VehicleInfoEntity> {

}
