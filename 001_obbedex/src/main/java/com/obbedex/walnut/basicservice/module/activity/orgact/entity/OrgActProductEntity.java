/*
 * Auto-id record linking an orgActId to a goods id, a goods type and a money amount.
 */
package com.obbedex.walnut.basicservice.module.activity.orgact.entity;

import com.my.mycommon.orm.AutoIdEntity;

public class OrgActProductEntity extends AutoIdEntity {

    private Long orgActId;

    private Long goodsId;

    private Integer goodsType;

    private Integer money;
}
