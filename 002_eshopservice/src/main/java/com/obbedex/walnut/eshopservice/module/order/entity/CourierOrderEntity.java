/*
 * Maps t_courier_order rows: a code of its own, an order code, the org id and type, a courier id
 * and courier time, a status and a receipt audit value. Mapping annotations sit on the getters,
 * and every field is boxed, so values left unset persist as null.
 */
package com.obbedex.walnut.eshopservice.module.order.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "t_courier_order")
public class CourierOrderEntity extends AutoIdEntity {
	private static final long serialVersionUID = 1L;

	private String code;
	/**
	 * Stored as a plain string column; no JPA relation is declared, so matching it to an order's
	 * code is done by callers.
	 */
	private String orderCode;
	private Long orgId;
	private Integer orgType;
	/**
	 * courierId and courierTime also appear on OrderProductEntity under the same column names, so
	 * changing one mapping may call for the same change there.
	 */
	private Long courierId;
	private Long courierTime;
	private Integer nstatus;
	private Integer receiptAudit;

	@Column(name = "code")
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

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

	@Column(name = "courier_id")
	public Long getCourierId() {
		return courierId;
	}

	public void setCourierId(Long courierId) {
		this.courierId = courierId;
	}

	@Column(name = "courier_time")
	public Long getCourierTime() {
		return courierTime;
	}

	public void setCourierTime(Long courierTime) {
		this.courierTime = courierTime;
	}

	@Column(name = "nstatus")
	public Integer getNstatus() {
		return nstatus;
	}

	public void setNstatus(Integer nstatus) {
		this.nstatus = nstatus;
	}

	@Column(name = "receipt_audit")
	public Integer getReceiptAudit() {
		return receiptAudit;
	}

	public void setReceiptAudit(Integer receiptAudit) {
		this.receiptAudit = receiptAudit;
	}
}
