/*
 * Declares the WeChat Pay calls for one merchant account, taking and returning weixin4j payment
 * types. WechatPayServiceProvider builds one WechatPayImpl per app id, and WechatPayService calls
 * it.
 */
package com.obbedex.walnut.basicservice.module.wechat.service;

import com.foxinmy.weixin4j.exception.WeixinException;
import com.foxinmy.weixin4j.payment.mch.MchPayPackage;
import com.foxinmy.weixin4j.payment.mch.MerchantResult;
import com.foxinmy.weixin4j.payment.mch.Order;
import com.foxinmy.weixin4j.payment.mch.PrePay;
import com.foxinmy.weixin4j.payment.mch.Redpacket;
import com.foxinmy.weixin4j.payment.mch.RedpacketSendResult;
import com.foxinmy.weixin4j.payment.mch.RefundRecord;
import com.foxinmy.weixin4j.payment.mch.RefundResult;
import com.foxinmy.weixin4j.type.IdQuery;

/**
 * 微信支付: the WeChat Pay calls of one merchant account.
 */
public interface IWechatPay {

	PrePay createPrePay(MchPayPackage payInfo) throws WeixinException;

	/**
	 * Unlike every other method here, this one declares no WeixinException, so any failure can
	 * only come out as an unchecked exception.
	 */
	String getWeixinSignature(Object payInfo);

	Order queryOrder(IdQuery idQuery) throws WeixinException;

	MerchantResult closeOrder(String outTradeNo) throws WeixinException;

	/**
	 * totalFee is a Double; this interface fixes no unit for it.
	 */
	RefundResult applyRefund(IdQuery idQuery, String outRefundNo, Double totalFee) throws WeixinException;

	RefundRecord queryRefund(IdQuery idQuery) throws WeixinException;

	RedpacketSendResult sendRedpack(Redpacket redpacket) throws WeixinException;
}
