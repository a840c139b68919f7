package com.obbedex.walnut.basicservice.module.wechat.service;

import com.obbedex.walnut.basicservice.module.wechat.entity.WechatTipTmplMsgLinkEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

/**
 * 微信模版信息配置服务
 */
public interface IWechatTipTmplMsgLinkService extends IEntityDataService<WechatTipTmplMsgLinkEntity> {

	/**
	 * The template id of tipType for the WeChat app weixinid, or null.
	 */
	String getTemplateId(String tipType, String weixinid);
}
