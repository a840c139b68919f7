/*
 * Consumer types with integer indexes; valueOf finds the constant by linear scan rather than
 * direct lookup.
 */
package com.obbedex.walnut.basicservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

/**
 * 消费者类型
 */
public enum ConsumerTypeEnum implements IndexedEnum {
	normal(0, "普通消费者"),
	business(1, "商业用户"),
	wholesalers(2, "批发商"),
	// 注意在此列下面增加其他对象
	;
	private Integer index;
	private String desc;

	ConsumerTypeEnum(Integer index, String desc) {
		this.index = index;
		this.desc = desc;
	}

	public static ConsumerTypeEnum valueOf(Integer index) {
		if (index == null) {
			return null;
		}
		for (ConsumerTypeEnum type : _values) {
			if (type == null) {
				continue;
			}
			// index is unboxed here, so the int values are compared; for example valueOf(2)
			// returns wholesalers and valueOf(3) falls through to null.
			if(type.getIndex() == index){
				return type;
			}
		}
		return null;
	}

	@Override
	public int getIndex() {
		return index;
	}

	private static final List<ConsumerTypeEnum> _values = IndexedEnumUtil.toIndexes(ConsumerTypeEnum.values());
}
