/*
 * Data access interface for module functions, bound to ModuleFunctionEntity by the Dao annotation
 * and inheriting its operations from IDao.
 */
package com.obbedex.walnut.basicservice.module.fun.dao;

import com.obbedex.walnut.basicservice.module.fun.entity.ModuleFunctionEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = ModuleFunctionEntity.class)
public interface IModuleFunctionDao extends IDao<ModuleFunctionEntity> {
}
