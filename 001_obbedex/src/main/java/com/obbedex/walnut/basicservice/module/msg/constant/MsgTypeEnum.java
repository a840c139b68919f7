/*
 * Fixed set of message types, each holding an integer index and a display label that IndexedEnum
 * callers read through getIndex and getName.
 */
package com.obbedex.walnut.basicservice.module.msg.constant;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

public enum MsgTypeEnum implements IndexedEnum{

    /**
     * Indexes run from 0 to 7 in declaration order, with no gaps or repeats.
     */
    none(0,"普通"),
    /**
     * 订单
     */
    newOrder(1,"新订单"),
    hastenOrder(2,"催单"),
    order_dispatch_timeout(3,"订单未派单超时"),
    curier_dispatch_timeout(4,"快递员未派送超时"),
    curier_finish_order_timeout(5,"快递员未完成派送超时"),
    curier_finish_huidan_timeout(6,"快递员未完成回单（结单）超时"),
    cancel_order_byUser(7, "用户取消订单")
    ;

    private Integer index;
    private String name;

    MsgTypeEnum(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    private static final List<MsgTypeEnum> _values = IndexedEnumUtil.toIndexes(MsgTypeEnum.values());
}
