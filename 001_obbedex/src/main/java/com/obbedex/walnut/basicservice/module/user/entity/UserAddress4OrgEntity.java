/*
 * Maps a t_user_address4org row that pairs an address id with an org id and org type. This ties an
 * address to an org without adding a column to the address row itself.
 */
package com.obbedex.walnut.basicservice.module.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Links a user address to an org.
 */
@Entity
@Table(name = "t_user_address4org")
public class UserAddress4OrgEntity extends AutoIdEntity {

    private static final long serialVersionUID = 1L;

    /**
     * userAddressId holds the id of an address row as a bare Long. No JPA relation is declared, so
     * nothing cascades or checks that the address exists.
     */
    private Long userAddressId;
    private Long orgId;
    private Integer orgType;

    @Column(name = "user_address_id")
    public Long getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(Long userAddressId) {
        this.userAddressId = userAddressId;
    }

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
