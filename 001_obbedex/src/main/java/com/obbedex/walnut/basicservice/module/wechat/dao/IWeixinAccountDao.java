package com.obbedex.walnut.basicservice.module.wechat.dao;

import com.obbedex.walnut.basicservice.module.wechat.entity.WeixinAccountEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

/**
 * DAO of WeChat accounts, using only IDao operations.
 */
@Dao(entityClass = WeixinAccountEntity.class)
public interface IWeixinAccountDao extends IDao<WeixinAccountEntity> {
}
