/*
 * Auto-id record carrying only a private orgActId reference.
 */
package com.obbedex.walnut.basicservice.module.activity.orgact.condition;

import com.my.mycommon.orm.AutoIdEntity;

public class OrgActConditionEntity extends AutoIdEntity {

    private Long orgActId;
}
