/*
 * Gets the IWechatPay for an app id from the injected name resource service and wraps the call's
 * result in WechatResponse.OK. A WeixinException goes through fail. Only queryWeixinOrder also
 * turns any other exception into FAIL; the two refund methods let such exceptions propagate.
 */
package com.obbedex.walnut.basicservice.module.wechat.service;

import com.foxinmy.weixin4j.exception.WeixinException;
import com.foxinmy.weixin4j.type.IdQuery;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.obbedex.walnut.basicservice.common.annotation.ServiceWechat;
import com.obbedex.walnut.basicservice.module.wechat.config.WechatResponse;
import com.my.basicservcie.INameResourceService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 微信支付服务: the pay calls of the merchant account of a WeChat app id, each answered as a
 * WechatResponse. A call that WeChat Pay refuses answers FAIL with its error code and text.
 */
@Singleton
public class WechatPayService {

	protected static final Logger logger = LoggerFactory.getLogger(WechatPayService.class);

	@Inject
	@ServiceWechat
	protected INameResourceService<IWechatPay> _wechatPayProcess;

	public WechatResponse queryWeixinOrder(IdQuery idQuery, String appid) {
		try {
			return WechatResponse.OK(_wechatPayProcess.get(appid).queryOrder(idQuery));
		} catch (WeixinException e) {
			return fail(e);
		} catch (Exception e) {
			logger.error("query order " + idQuery, e);
			return WechatResponse.FAIL(null, e.getMessage());
		}
	}

	public WechatResponse refoundOrder(String appid, IdQuery idQuery, String outRefundNo, Double totalFee)
			throws Exception {
		try {
			return WechatResponse.OK(_wechatPayProcess.get(appid).applyRefund(idQuery, outRefundNo, totalFee));
		} catch (WeixinException e) {
			return fail(e);
		}
	}

	public WechatResponse queryRefoundOrder(String appid, IdQuery idQuery) throws Exception {
		try {
			return WechatResponse.OK(_wechatPayProcess.get(appid).queryRefund(idQuery));
		} catch (WeixinException e) {
			return fail(e);
		}
	}

	/**
	 * Logs at info rather than error, because a refusal is an answer from WeChat Pay. Then copies
	 * its error code and description into FAIL.
	 */
	private WechatResponse fail(WeixinException e) {
		logger.info("wechat pay refused: {}", e.getMessage());
		return WechatResponse.FAIL(e.getErrorCode(), e.getErrorDesc());
	}
}
