/*
 * Declares the DAO for DriverUserEntity, with only the generic IDao operations.
 */
package com.obbedex.walnut.basicservice.module.user.dao;

import com.obbedex.walnut.basicservice.module.user.entity.DriverUserEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = DriverUserEntity.class)
public interface IDriverUserDao extends IDao<DriverUserEntity> {
}
