/*
 * Maps table t_courier_weixinmessage and declares no columns of its own beyond what AutoIdEntity
 * maps.
 */
package com.obbedex.walnut.eshopservice.module.courier.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "t_courier_weixinmessage")
public class CourierWeixinmessageEntity extends AutoIdEntity {
	private static final long serialVersionUID = 1L;
}
