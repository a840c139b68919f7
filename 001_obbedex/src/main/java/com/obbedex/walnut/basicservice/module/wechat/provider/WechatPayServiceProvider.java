package com.obbedex.walnut.basicservice.module.wechat.provider;

import com.foxinmy.weixin4j.model.WeixinPayAccount;
import com.foxinmy.weixin4j.payment.WeixinPayProxy;
import com.google.common.base.Preconditions;
import com.google.inject.Inject;
import com.google.inject.Provider;
import com.obbedex.walnut.basicservice.common.annotation.ServiceWechat;
import com.obbedex.walnut.basicservice.module.wechat.config.xml.WechatPayElement;
import com.obbedex.walnut.basicservice.module.wechat.config.xml.WechatPayGroup;
import com.obbedex.walnut.basicservice.module.wechat.service.IWechatPay;
import com.obbedex.walnut.basicservice.module.wechat.service.impl.WechatPayImpl;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.common.CommonNameResourceServiceImpl;
import com.my.basicservcie.common.ServiceLoader;

/**
 * Gives the WeChat Pay of each configured app id: a WechatPayImpl over weixin4j's WeixinPayProxy
 * for that merchant account (its certificate is weixin4j's default, classpath:ca.p12).
 */
public class WechatPayServiceProvider implements Provider<INameResourceService<IWechatPay>> {

	@Inject
	@ServiceWechat
	private WechatPayGroup servers;

	@Override
	public INameResourceService<IWechatPay> get() {
		return new CommonNameResourceServiceImpl<IWechatPay>(new ServiceLoader<IWechatPay>() {
			@Override
			public IWechatPay load(String appId) {
				WechatPayElement server = servers.getServers().get(appId);
				// An unknown app id fails with NullPointerException, as an unknown SMS account does.
				Preconditions.checkNotNull(server, "server is null");
				WeixinPayAccount account = new WeixinPayAccount(server.getAppId(), server.getPaySignKey(),
						server.getMchId());
				return new WechatPayImpl(new WeixinPayProxy(account));
			}
		});
	}
}
