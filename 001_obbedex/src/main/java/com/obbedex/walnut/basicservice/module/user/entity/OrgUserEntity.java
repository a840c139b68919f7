package com.obbedex.walnut.basicservice.module.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

/**
 * Common base of the users of an org (shop or corp): IUserLogic.getOrgUser returns this type.
 */
@MappedSuperclass
public abstract class OrgUserEntity extends AutoIdEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;
    private Integer orgType;

    @Column(name = "org_id")
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    @Column(name = "org_type")
    public Integer getOrgType() {
        return orgType;
    }

    public void setOrgType(Integer orgType) {
        this.orgType = orgType;
    }
}
