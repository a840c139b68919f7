/*
 * Binds PlatformUserEntity to the generic DAO through the @Dao annotation, with no queries of its
 * own.
 */
package com.obbedex.walnut.basicservice.module.platform.dao;

import com.obbedex.walnut.basicservice.module.platform.entity.PlatformUserEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = PlatformUserEntity.class)
public interface IPlatformUserDao extends IDao<PlatformUserEntity>{

}
