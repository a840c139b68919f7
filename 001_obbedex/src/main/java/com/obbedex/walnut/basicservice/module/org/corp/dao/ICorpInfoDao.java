package com.obbedex.walnut.basicservice.module.org.corp.dao;

import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

/**
 * Typed on CorpInfoEntity; it declares no methods beyond those of IDao.
 */
@Dao(entityClass = ShopInfoEntity.class)
public interface ICorpInfoDao extends IDao<CorpInfoEntity> {
}
