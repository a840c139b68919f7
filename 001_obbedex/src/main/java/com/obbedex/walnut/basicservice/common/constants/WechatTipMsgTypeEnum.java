/*
 * Types of WeChat tip message, each with an integer index, a code name and a Chinese description;
 * constants are found by index through valueOf or by code name through valueOf1.
 */
package com.obbedex.walnut.basicservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 微信通知消息对应的消息类型 (微信端tip消息类型)
 *
 */

public enum WechatTipMsgTypeEnum implements IndexedEnum{
	none(0,"none",""),
	dispatch(1,"dispatch","开始派送"),
	sign(2,"sign","用户签收"),
	deliver(3,"deliver","发货提醒"),
	newOrder(4,"newOrder","新订单");


	private Integer index;
	private String desc;
	/**
	 * Code name used by valueOf1; for every constant it equals the constant's own name(), so
	 * valueOf1("sign") returns sign.
	 */
	private String name;
	
	public String getDesc() {
		return desc;
	}



	private static final List<WechatTipMsgTypeEnum> _values = IndexedEnumUtil.toIndexes(values());

	WechatTipMsgTypeEnum(Integer index,String name, String desc){
		this.index=index;
		this.name=name;
		this.desc=desc;
	}


	/**
	 * 通过index获取枚举
	 * @param index
	 * @return
	 */
	public static WechatTipMsgTypeEnum valueOf(Integer index){
		if(index==null){
			return null;
		}
		return  IndexedEnumUtil.valueOf(_values, index);
	}


	public static WechatTipMsgTypeEnum valueOf1(String name){
		if(StringUtils.isEmpty(name)){
			return null;
		}

		// Unlike Enum.valueOf(String), an unknown code returns null here instead of throwing.
		for (WechatTipMsgTypeEnum biz : _values) {
            if (biz != null && biz.getName().equals(name)) {
                return biz;
            }
        }
		return null;
	}


	public int getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}
	
	
	
	
}
