/*
 * Extends the generic data service for WeChat menu rows with a lookup by app id and a push of the
 * stored menu to WeChat.
 */
package com.obbedex.walnut.basicservice.module.wechat.service;

import com.foxinmy.weixin4j.http.weixin.ApiResult;
import com.foxinmy.weixin4j.mp.WeixinProxy;
import com.obbedex.walnut.basicservice.module.wechat.entity.WechatMenuEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

import java.util.List;

/**
 * 微信公众号菜单服务
 */
public interface IWechatMenuService extends IEntityDataService<WechatMenuEntity> {

	/**
	 * Lists the menu rows stored for the WeChat app appid.
	 */
	List<WechatMenuEntity> findMenusByWeixin(String appid);

	/**
	 * Pushes the menu tree of weixinId to WeChat through mp.
	 */
	ApiResult createWechatMenu(String weixinId, WeixinProxy mp) throws Exception;
}
