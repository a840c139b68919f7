/*
 * Data-access interface for CorpConfigEntity records, bound to that entity by @Dao, adding no
 * methods.
 */
package com.obbedex.walnut.basicservice.module.org.corp.dao;

import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpConfigEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = CorpConfigEntity.class)
public interface ICorpConfigDao  extends IDao<CorpConfigEntity> {

}
