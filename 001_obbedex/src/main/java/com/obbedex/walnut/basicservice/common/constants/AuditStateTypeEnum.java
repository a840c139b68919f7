/*
 * Audit states, each pairing an integer index with a description; lookup by index goes through a
 * list built once from every constant, and a null index resolves to None.
 */
package com.obbedex.walnut.basicservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

/**
 * 审核状态
 */
public enum AuditStateTypeEnum implements IndexedEnum {

    None(0,"无操作"),
    ok(1,"审核通过"),
    fail(2,"审核失败");

    private Integer index;
    private String desc;

    private AuditStateTypeEnum(Integer index, String desc) {
        this.index = index;
        this.desc = desc;
    }

    private static final List<AuditStateTypeEnum> _values = IndexedEnumUtil.toIndexes(AuditStateTypeEnum.values());

    public static AuditStateTypeEnum valueOf(Integer index) {
        // A null index returns None instead of reaching the indexed lookup.
        if(index==null){
            return AuditStateTypeEnum.None;
        }
        return IndexedEnumUtil.valueOf(_values, index);
    }

    @Override
    public int getIndex() {
        return this.index;
    }
}
