/*
 * Audit states, each bound to a fixed integer index and a description; valueOf resolves an index
 * back to its constant through a prebuilt index list.
 */
package com.obbedex.walnut.basicservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

/**
 * 审核状态
 */
public enum AuditStateEnum implements IndexedEnum {
	None(0, "未审核"),
	Request(1, "已经提交审核"),
	Rejected(2, "拒绝,驳回"),
	Pass(3, "通过"),
	// 注意在此列下面增加其他对象
	;
	private Integer index;
	private String desc;

	AuditStateEnum(Integer index, String desc) {
		this.index = index;
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

	public static AuditStateEnum valueOf(Integer index) {
		// A null index returns null instead of failing on unboxing.
		if (index == null) {
			return null;
		}
		return IndexedEnumUtil.valueOf(_values, index);
	}

	@Override
	public int getIndex() {
		return index;
	}

	private static final List<AuditStateEnum> _values = IndexedEnumUtil.toIndexes(AuditStateEnum.values());
}
