/*
 * Result object for WeChat payment calls: a success flag plus whichever payload the call produced,
 * which may be a message, an order, a merchant result or payment signing info. Each static OK
 * factory sets the flag and exactly one payload. FAIL clears the flag and keeps only the message.
 * NOTEXIST is the one factory that marks the item as absent.
 */
package com.obbedex.walnut.basicservice.module.wechat.config;

import com.foxinmy.weixin4j.payment.mch.MerchantResult;
import com.foxinmy.weixin4j.payment.mch.Order;

/**
 * 推送返回数据对象
 */
public class WechatResponse {

	private boolean isOK;
	/**
	 * Defaults to true; only NOTEXIST clears it, so callers must check it apart from isOK.
	 */
	private boolean isExist = true;
	private String message;
	private Order wechatOrder;
	private MerchantResult merchat;
	private WXPaySignInfo sign;

	/**
	 * Starts as failed, so a response built without a factory reports failure until setOK(true) is
	 * called.
	 */
	public WechatResponse() {
		this.isOK = false;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isOK() {
		return isOK;
	}

	public Order getWechatOrder() {
		return wechatOrder;
	}

	public void setWechatOrder(Order wechatOrder) {
		this.wechatOrder = wechatOrder;
	}

	public void setOK(boolean isOK) {
		this.isOK = isOK;
	}

	public WXPaySignInfo getSign() {
		return sign;
	}

	public void setSign(WXPaySignInfo sign) {
		this.sign = sign;
	}

	public static WechatResponse OK(WXPaySignInfo sign) {
		WechatResponse response = new WechatResponse();
		response.setOK(true);
		response.setSign(sign);
		return response;
	}

	public boolean isExist() {
		return isExist;
	}

	public void setExist(boolean isExist) {
		this.isExist = isExist;
	}

	public MerchantResult getMerchat() {
		return merchat;
	}

	public void setMerchat(MerchantResult merchat) {
		this.merchat = merchat;
	}

	public static WechatResponse FAIL(String errCode, String msg) {
		WechatResponse response = new WechatResponse();
		response.setOK(false);
		response.setMessage(msg);
		return response;
	}

	public static WechatResponse OK(Order order) {
		WechatResponse response = new WechatResponse();
		response.setOK(true);
		response.setWechatOrder(order);
		return response;
	}

	public static WechatResponse OK(String message) {
		WechatResponse response = new WechatResponse();
		response.setOK(true);
		response.setMessage(message);
		return response;
	}

	public static WechatResponse OK(MerchantResult result) {
		WechatResponse response = new WechatResponse();
		response.setOK(true);
		response.setMerchat(result);
		return response;
	}

	/**
	 * Reports success with isExist false, so it passes an isOK check and can be told apart only
	 * through isExist.
	 */
	public static WechatResponse NOTEXIST() {
		WechatResponse response = new WechatResponse();
		response.setOK(true);
		response.setExist(false);
		return response;
	}
}
