/*
 * Data-access interface for CorpInfoEntity records, bound to that entity by @Dao, adding no
 * methods.
 */
package com.obbedex.walnut.basicservice.module.org.corp.dao;

import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = CorpInfoEntity.class)
public interface ICorpInfoDao extends IDao<CorpInfoEntity> {
}
