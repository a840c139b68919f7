/*
 * Sends SMS through an HTTP gateway by POSTing a JSON body, and issues and checks numeric
 * verification codes kept in Redis. sendVerificationCode stores the code first and then sends it.
 * smsValidate later looks up the same phone-and-code key and deletes it once it matches.
 */
package com.obbedex.walnut.basicservice.module.sms.impl;

import com.alibaba.fastjson.JSONObject;
import com.obbedex.walnut.basicservice.common.constants.CoreLoggers;
import com.obbedex.walnut.basicservice.common.constants.SMSSendTempleConstant;
import com.obbedex.walnut.basicservice.common.utils.DataUtil;
import com.obbedex.walnut.basicservice.common.utils.HttpClientUtils;
import com.obbedex.walnut.basicservice.module.sms.ISMS;
import com.obbedex.walnut.basicservice.module.sms.config.SmsAccount;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.utils.CacheUtils;
import com.my.mycommon.utils.MD5;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmsQQServiceImpl implements ISMS {

	protected final static Logger logger = LoggerFactory.getLogger(SmsQQServiceImpl.class);

	private SmsAccount account;

	private IRedis redis;

	/**
	 * The key holds both the phone and the code, so several codes for one phone can be live at
	 * once. Validation only finds the exact pair that was issued.
	 */
	private final static String CACHE_SMS_REGIST = "rel.user_sms_regist_%s_%s";

	public SmsQQServiceImpl(SmsAccount account, IRedis redis) {
		this.account = account;
		this.redis = redis;
	}

	@Override
	public boolean sendMsg(String mobile, String content, JSONObject relt) throws Exception {

		String requestURL;
		long timenow;
		timenow = System.currentTimeMillis();
		// The current time in milliseconds is appended directly to the configured URL, so that URL
		// must end where the timestamp value belongs.
		requestURL = account.getCallUrl() + timenow;
		JSONObject smsbody = new JSONObject();
		JSONObject telobj = new JSONObject();
		// The country code is fixed at 86, and the mobile number is sent exactly as given.
		telobj.put("nationcode", "86");
		telobj.put("phone", mobile);
		smsbody.put("tel", telobj);
		smsbody.put("type", "0");
		smsbody.put("msg", content);
		// The signature is the MD5 of the app key concatenated with the phone number. The message
		// content is not part of it.
		String sig = MD5.stringToMD5(account.getAppKey() + mobile);
		smsbody.put("sig", sig);
		smsbody.put("extend", "");
		smsbody.put("ext", "");

		String reltString = HttpClientUtils.doPostURL(requestURL,
				smsbody.toString(), null);
		JSONObject reltobj = JSONObject.parseObject(reltString);
		logger.info(reltobj.toString());
		System.out.println(reltobj.toString());
		// Every field of the gateway response is copied into the caller's object so the caller can
		// inspect it. A null relt skips the copy.
		if (relt != null) {
			for (String key : reltobj.keySet()) {
				relt.put(key, reltobj.get(key));
			}
		}
		// fastjson's getIntValue yields 0 when the key is missing, so a response without result
		// counts as sent.
		int result = reltobj.getIntValue("result");
		if (result == 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String sendVerificationCode(String telephone, int num) {
		String code = null;
		try {
			// 生成num位随机数，作为验证码
			code = DataUtil.getRandNum(num);
			// redis缓存里 5分钟
			String smskey = CacheUtils.genCacheKey(CACHE_SMS_REGIST, telephone, code) ;
			// The lifetime of 300 matches the "5" minutes that the message template tells the
			// user.
			this.redis.set(smskey, code, 30 * 10);

			// A refusal is turned into an exception here so that it takes the same null-returning
			// path as transport errors.
			if (!sendMsg(telephone, String.format(SMSSendTempleConstant.SMS_VERIFY_CODE, code, "5"), null)) {
				throw new IllegalStateException("sms gateway refused the message to " + telephone);
			}
		} catch (Exception e) {
			// Any failure, including redis or HTTP errors or a refusal by the gateway, makes the
			// method return null. The code may already be cached by then.
			CoreLoggers.serverLogger.error("sms短信接口失败", e);
			code = null;
		}
		return code;
	}

	@Override
	public boolean smsValidate(String telephone, String verifyCode) {
		// A wrong code builds a key that was never set, so get returns null and equals is false.
		String smskey =CacheUtils.genCacheKey(CACHE_SMS_REGIST, telephone, verifyCode) ;
		String value =redis.get(smskey);
		boolean result= verifyCode.equals(value);
		// Deleting on success makes each code single-use. A failed attempt leaves the stored code
		// in place until it expires.
		if(result)  redis.del(smskey);
		return result;
	}

}
