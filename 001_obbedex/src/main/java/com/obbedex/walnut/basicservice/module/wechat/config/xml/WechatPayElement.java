package com.obbedex.walnut.basicservice.module.wechat.config.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One merchant account of wechatpay-servers.xml, keyed by the WeChat app id in WechatPayGroup.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
public class WechatPayElement {

	private String appId;
	private String mchId;
	private String paySignKey;

	public String getAppId() {
		return appId;
	}

	public String getMchId() {
		return mchId;
	}

	public String getPaySignKey() {
		return paySignKey;
	}
}
