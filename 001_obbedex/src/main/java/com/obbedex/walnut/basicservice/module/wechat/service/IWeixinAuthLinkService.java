/*
 * Extends the generic data service for auth link rows with one lookup by component app id and
 * WeChat app id together.
 */
package com.obbedex.walnut.basicservice.module.wechat.service;

import com.obbedex.walnut.basicservice.module.wechat.entity.WeixinAuthLinkEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

/**
 * 连接地址信息服务
 */
public interface IWeixinAuthLinkService extends IEntityDataService<WeixinAuthLinkEntity> {

	WeixinAuthLinkEntity getAuthLink(String componentAppId, String weixinAppId);
}
