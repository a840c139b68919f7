/*
 * Defines order payment types, each carrying a numeric index, a string type key and a display
 * message, with a lookup from the type key.
 */
package com.obbedex.walnut.eshopservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

public enum OrderPayTypeEnum implements IndexedEnum {
    none(0, "none", "无"),
    PAY_WEIXIN(1, "weixin", "微信支付"),
    PAY_CASH(2, "paycash", "现金支付"),
    PAY_TICKET(3, "payticket", "纸制票据"),
    ;
    private Integer index;
    private String type;
    private String message;
    private static final List<OrderPayTypeEnum> _values = IndexedEnumUtil.toIndexes(values());

    OrderPayTypeEnum(Integer index, String type, String message) {
        this.index = index;
        this.type = type;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    /**
     * Scans _values, skipping null slots, and returns the first constant whose type equals
     * typeName. It returns null for an unknown or null name, since equals(null) is false; for
     * example, "paycash" gives PAY_CASH.
     */
    public static OrderPayTypeEnum valueOfType(String typeName) {
        for (OrderPayTypeEnum type : _values) {
            if (type == null) {
                continue;
            }
            if (type.getType().equals(typeName)) {
                return type;
            }
        }
        return null;
    }
    public int getIndex() {
        return index;
    }
}
