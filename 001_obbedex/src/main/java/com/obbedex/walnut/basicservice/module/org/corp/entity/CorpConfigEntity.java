/*
 * Maps the per-corp configuration row of t_org_corp_config, tied to its corp by corpId and holding
 * the order-cancel audit switch.
 */
package com.obbedex.walnut.basicservice.module.org.corp.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "t_org_corp_config")
public class CorpConfigEntity extends AutoIdEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the corp this row configures; nothing in this class keeps it to one row per corp.
     */
    private Long corpId;

    /* 取消订单是否需要商家审核，0 直接取消 */
    private Integer orderCancel4Audit;

    @Column(name = "corp_id")
    public Long getCorpId() {
        return corpId;
    }

    public void setCorpId(Long corpId) {
        this.corpId = corpId;
    }

    @Column(name = "order_cancel4_audit")
    public Integer getOrderCancel4Audit() {
        return orderCancel4Audit;
    }

    public void setOrderCancel4Audit(Integer orderCancel4Audit) {
        this.orderCancel4Audit = orderCancel4Audit;
    }
}
