package com.obbedex.walnut.basicservice.module.wechat.dao;

import com.obbedex.walnut.basicservice.module.wechat.entity.WeixinAuthLinkEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

/**
 * DAO of WeChat auth links, using only IDao operations.
 */
@Dao(entityClass = WeixinAuthLinkEntity.class)
public interface IWeixinAuthLinkDao extends IDao<WeixinAuthLinkEntity> {
}
