/*
 * Message types carrying an integer index, a short name and a description; a type can be found by
 * index or by its short name.
 */
package com.obbedex.walnut.basicservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

/**
 *  消息类型
 */
public enum MessageTypeEnum implements IndexedEnum {

	sms(0,"sms","短信消息"),
	wechatTmplMsg(1, "wechatTmplMsg","微信模版消息"),
	tip4Wechat(2, "tip4wechat","微信提示消息[模版消息]"),

	;
	private Integer index;
	private String message;
	private String name;

	private static final List<MessageTypeEnum> _values = IndexedEnumUtil.toIndexes((MessageTypeEnum.values()));

	MessageTypeEnum(int index, String name,String message) {
		this.index = index;
		this.name = name;
		this.message = message;
	}

	@Override
	public int getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Takes a primitive int, so there is no null input to handle.
	 */
	public static MessageTypeEnum valueOf(int index) {
		return IndexedEnumUtil.valueOf(_values, index);
	}

	public static MessageTypeEnum valueOfName(String name) {
		MessageTypeEnum zTypeEnum = null;
		for (MessageTypeEnum type : _values) {
			if(type==null){
				continue;
			}
			// Case-sensitive match on the short name, not the constant name:
			// valueOfName("tip4wechat") finds tip4Wechat, while valueOfName("tip4Wechat") returns
			// null.
			if(type.getName().equals(name)){
				zTypeEnum = type;
				break;
			}
		}
		return zTypeEnum;
	}

}
