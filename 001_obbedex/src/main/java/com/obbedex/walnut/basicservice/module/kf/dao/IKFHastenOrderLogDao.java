/*
 * Data access for KFHastenOrderLogEntity through the @Dao binding; it adds no queries to IDao.
 */
package com.obbedex.walnut.basicservice.module.kf.dao;

import com.obbedex.walnut.basicservice.module.kf.entity.KFHastenOrderLogEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = KFHastenOrderLogEntity.class)
public interface IKFHastenOrderLogDao extends IDao<KFHastenOrderLogEntity> {
}
