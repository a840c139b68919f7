package com.obbedex.walnut.basicservice.module.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

/**
 * Common base of the WeChat and telephone users: IUserLogic.getUser returns either as this type.
 */
@MappedSuperclass
public abstract class UserBaseInfoEntity extends AutoIdEntity {

    private static final long serialVersionUID = 1L;

    private String nickName;

    @Column(name = "nick_name")
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
