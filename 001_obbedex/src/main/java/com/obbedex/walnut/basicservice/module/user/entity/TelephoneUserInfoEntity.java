/*
 * Maps a t_telephone_user row: the nick name inherited from UserBaseInfoEntity, plus the telephone
 * number.
 */
package com.obbedex.walnut.basicservice.module.user.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A user registered by telephone number.
 */
@Entity
@Table(name = "t_telephone_user")
public class TelephoneUserInfoEntity extends UserBaseInfoEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Kept as a String, so formatting such as leading zeros survives storage.
     */
    private String telephone;

    @Column(name = "telephone")
    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
