/*
 * Maps a t_org_user_address row: the owning user's id and type, the org type, a default flag and a
 * create time. The org id is not a column here; UserAddress4OrgEntity holds the pairs of address
 * id and org id.
 */
package com.obbedex.walnut.basicservice.module.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A delivery address of a user; isDefault 1 marks the user's default address.
 */
@Entity
@Table(name = "t_org_user_address")
public class OrgUserAddressEntity extends AutoIdEntity {

    private static final long serialVersionUID = 1L;

    private Long userId;
    /**
     * userType and orgType are raw Integer codes, with no enum mapping here.
     */
    private Integer userType;
    private Integer orgType;
    /**
     * isDefault holds 1 for the default address. The entity itself checks no value and does not
     * enforce a single default per user.
     */
    private Integer isDefault;
    private Long createTime;

    @Column(name = "user_id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Column(name = "user_type")
    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    @Column(name = "org_type")
    public Integer getOrgType() {
        return orgType;
    }

    public void setOrgType(Integer orgType) {
        this.orgType = orgType;
    }

    @Column(name = "is_default")
    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    @Column(name = "create_time")
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
