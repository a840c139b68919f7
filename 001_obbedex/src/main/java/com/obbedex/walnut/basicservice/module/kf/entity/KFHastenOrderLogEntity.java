/*
 * Maps t_kf_hasten_order_log; it declares no columns of its own beyond those inherited.
 */
package com.obbedex.walnut.basicservice.module.kf.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 催单日志
 */
@Entity
@Table(name = "t_kf_hasten_order_log")
public class KFHastenOrderLogEntity extends AutoIdEntity {

    private static final long serialVersionUID = 1L;
}
