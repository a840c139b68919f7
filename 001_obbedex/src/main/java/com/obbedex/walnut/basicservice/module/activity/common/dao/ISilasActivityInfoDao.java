/*
 * Binds the generic IDao operations to SilasActivityInfoEntity through the @Dao annotation, and
 * adds no queries of its own.
 */
package com.obbedex.walnut.basicservice.module.activity.common.dao;

import com.obbedex.walnut.basicservice.module.activity.common.entity.SilasActivityInfoEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = SilasActivityInfoEntity.class)
public interface ISilasActivityInfoDao extends IDao<SilasActivityInfoEntity> {
}
