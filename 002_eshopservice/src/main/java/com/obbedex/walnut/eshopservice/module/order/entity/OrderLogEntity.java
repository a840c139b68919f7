/*
 * Maps t_order_log rows, each recording one action on an order. A row holds the order code and
 * org, an action type code, the acting user's id, name and type, one numeric datum and a log time.
 * All values are boxed, so unset fields persist as null, and the mappings are on the getters.
 */
package com.obbedex.walnut.eshopservice.module.order.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "t_order_log")
public class OrderLogEntity extends AutoIdEntity {
	private static final long serialVersionUID = 1L;

	private String orderCode;
	private Long orgId;
	private Integer orgType;
	/**
	 * Stored as a plain Integer; nothing in this class ties it to an enum or checks its range.
	 */
	private Integer orderDoType;
	/**
	 * No relation to a user is declared, so the acting user's name is stored in the log row
	 * itself, next to the id and type.
	 */
	private Long doUserId;
	private String doUserName;
	private Integer doUserType;
	private Long doData1;
	private Long logTime;

	@Column(name = "order_code")
	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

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

	@Column(name = "order_do_type")
	public Integer getOrderDoType() {
		return orderDoType;
	}

	public void setOrderDoType(Integer orderDoType) {
		this.orderDoType = orderDoType;
	}

	@Column(name = "do_user_id")
	public Long getDoUserId() {
		return doUserId;
	}

	public void setDoUserId(Long doUserId) {
		this.doUserId = doUserId;
	}

	@Column(name = "do_user_name")
	public String getDoUserName() {
		return doUserName;
	}

	public void setDoUserName(String doUserName) {
		this.doUserName = doUserName;
	}

	@Column(name = "do_user_type")
	public Integer getDoUserType() {
		return doUserType;
	}

	public void setDoUserType(Integer doUserType) {
		this.doUserType = doUserType;
	}

	@Column(name = "do_data1")
	public Long getDoData1() {
		return doData1;
	}

	public void setDoData1(Long doData1) {
		this.doData1 = doData1;
	}

	@Column(name = "log_time")
	public Long getLogTime() {
		return logTime;
	}

	public void setLogTime(Long logTime) {
		this.logTime = logTime;
	}
}
