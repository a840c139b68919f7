/*
 * Declares the data-access interface for warehouse records, bound to WarehouseInfoEntity by its
 * Dao annotation.
 */
package com.obbedex.walnut.basicservice.module.org.warehouse.dao;

import com.obbedex.walnut.basicservice.module.org.warehouse.entity.WarehouseInfoEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(
  entityClass = WarehouseInfoEntity.class
  )
public interface IWarehouseInfoDao extends IDao<WarehouseInfoEntity> {
}
