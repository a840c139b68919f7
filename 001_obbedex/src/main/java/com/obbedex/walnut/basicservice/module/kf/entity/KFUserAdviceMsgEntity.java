/*
 * Maps t_kf_user_advice_msg; it declares no columns of its own beyond those inherited.
 */
package com.obbedex.walnut.basicservice.module.kf.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 用户反馈消息
 */
@Entity
@Table(name = "t_kf_user_advice_msg")
public class KFUserAdviceMsgEntity extends AutoIdEntity {

    private static final long serialVersionUID = 1L;
}
