/*
 * Data-access interface for TUserEntity; all operations come from IDao, and the annotation binds
 * the entity.
 */
package com.obbedex.walnut.basicservice.module.user.dao;

import com.obbedex.walnut.basicservice.module.user.entity.TUserEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = { TUserEntity.class })
public interface ITUserDao extends IDao<TUserEntity> {
}
