/*
 * Maps a t_courier_user row: the courier's org id and type, mobile, user name, an optional shop id
 * and a work flag. Each value has a getter/setter pair, and each getter names its column.
 */
package com.obbedex.walnut.basicservice.module.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A courier of an org; the mobile number is unique within the org.
 */
@Entity
@Table(name = "t_courier_user")
public class CourierUserEntity extends AutoIdEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Every field is a boxed type or a String, so each stays null until its setter runs; no
     * default is applied here.
     */
    private Long orgId;
    private Integer orgType;
    private String mobile;
    private String userName;
    private Long shopId;
    private Integer isWork;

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

    @Column(name = "mobile")
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Column(name = "user_name")
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Column(name = "shop_id")
    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    /**
     * This column is named isWork exactly as written, not in snake case like the other columns, so
     * the schema must use that spelling.
     */
    @Column(name = "isWork")
    public Integer getIsWork() {
        return isWork;
    }

    public void setIsWork(Integer isWork) {
        this.isWork = isWork;
    }
}
