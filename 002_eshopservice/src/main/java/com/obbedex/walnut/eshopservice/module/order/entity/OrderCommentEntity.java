/*
 * Maps t_order_comment rows that carry only an order code string on top of what AutoIdEntity maps,
 * with the mapping on the getter.
 */
package com.obbedex.walnut.eshopservice.module.order.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "t_order_comment")
public class OrderCommentEntity extends AutoIdEntity {
	private static final long serialVersionUID = 1L;

	private String orderCode;

	@Column(name = "order_code")
	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
}
