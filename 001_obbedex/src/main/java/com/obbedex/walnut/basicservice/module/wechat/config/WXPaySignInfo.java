package com.obbedex.walnut.basicservice.module.wechat.config;

/**
 * 支付签名信息, the payload of WechatResponse.OK(WXPaySignInfo); nothing fills it yet.
 */
public class WXPaySignInfo {
}
