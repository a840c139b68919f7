/*
 * Data access for KFUserAdviceMsgEntity through the @Dao binding; it adds no queries to IDao.
 */
package com.obbedex.walnut.basicservice.module.kf.dao;

import com.obbedex.walnut.basicservice.module.kf.entity.KFUserAdviceMsgEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = KFUserAdviceMsgEntity.class)
public interface IKFUserAdviceMsgDao extends IDao<KFUserAdviceMsgEntity> {
}
