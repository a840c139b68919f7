package com.obbedex.walnut.basicservice.module.wechat.dao;

import com.obbedex.walnut.basicservice.module.wechat.entity.WechatMenuEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

/**
 * DAO of WeChat menu rows, using only IDao operations.
 */
@Dao(entityClass = WechatMenuEntity.class)
public interface IWechatMenuDao extends IDao<WechatMenuEntity> {
}
