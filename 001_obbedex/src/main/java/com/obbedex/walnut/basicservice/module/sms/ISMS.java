package com.obbedex.walnut.basicservice.module.sms;

import com.alibaba.fastjson.JSONObject;

/**
 * 短信服务: sends a message and keeps verification codes for one SMS account.
 */
public interface ISMS {

	boolean sendMsg(String mobile, String content, JSONObject relt) throws Exception;

	String sendVerificationCode(String telephone, int num);

	boolean smsValidate(String telephone, String verifyCode);
}
