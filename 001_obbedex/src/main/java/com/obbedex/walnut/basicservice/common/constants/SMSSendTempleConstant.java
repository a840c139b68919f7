/*
 * Holds SMS text templates filled by String.format; main prints the verification template with
 * code 888 in the first slot and 5 minutes in the second.
 */
package com.obbedex.walnut.basicservice.common.constants;

public class SMSSendTempleConstant {

	public final static String SMS_VERIFY_CODE="%s为您的登录验证码，请于%s分钟内填写。如非本人操作，请忽略本短信。";
	public final static String CUSTOMER_DELIVER="尊敬的客户：%s您好，你的物流订单%s已经发货。请注意查收！";

	public static void main(String[] args){
		System.out.println(String.format(SMS_VERIFY_CODE, "888","5"));
	}
	
}
