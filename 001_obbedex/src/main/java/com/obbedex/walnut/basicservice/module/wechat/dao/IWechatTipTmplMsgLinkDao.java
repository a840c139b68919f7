package com.obbedex.walnut.basicservice.module.wechat.dao;

import com.obbedex.walnut.basicservice.module.wechat.entity.WechatTipTmplMsgLinkEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

/**
 * DAO of the template ids of tip message types, using only IDao operations.
 */
@Dao(entityClass = WechatTipTmplMsgLinkEntity.class)
public interface IWechatTipTmplMsgLinkDao extends IDao<WechatTipTmplMsgLinkEntity> {
}
