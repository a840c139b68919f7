/*
 * Maps rows of t_courier_message to a courier id and a status on top of what AutoIdEntity maps,
 * with the column names on the getters.
 */
package com.obbedex.walnut.eshopservice.module.courier.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "t_courier_message")
public class CourierMessageEntity extends AutoIdEntity {
	private static final long serialVersionUID = 1L;

	private Long courierId;
	/**
	 * Boxed Integer, so a status that is never set is stored as null rather than 0.
	 */
	private Integer nstatus;

	@Column(name = "courier_id")
	public Long getCourierId() {
		return courierId;
	}

	public void setCourierId(Long courierId) {
		this.courierId = courierId;
	}

	@Column(name = "nstatus")
	public Integer getNstatus() {
		return nstatus;
	}

	public void setNstatus(Integer nstatus) {
		this.nstatus = nstatus;
	}
}
