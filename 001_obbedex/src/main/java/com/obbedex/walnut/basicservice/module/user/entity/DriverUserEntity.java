/*
 * Maps a t_driver_user row that holds just the driver's mobile number, through the getter/setter
 * pair below.
 */
package com.obbedex.walnut.basicservice.module.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A driver, found by mobile number.
 */
@Entity
@Table(name = "t_driver_user")
public class DriverUserEntity extends AutoIdEntity {

    private static final long serialVersionUID = 1L;

    private String mobile;

    /**
     * Stored as a String, so leading zeros and a plus sign are kept as given.
     */
    @Column(name = "mobile")
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
