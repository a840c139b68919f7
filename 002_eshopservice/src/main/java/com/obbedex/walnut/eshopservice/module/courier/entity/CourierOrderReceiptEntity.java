/*
 * Maps t_courier_order_receipt rows, each holding an org id and org type, a courier code and an
 * order product id, with the column names on the getters.
 */
package com.obbedex.walnut.eshopservice.module.courier.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "t_courier_order_receipt")
public class CourierOrderReceiptEntity extends AutoIdEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * orgId and orgType are stored as two columns; the same pair appears on other entities here,
	 * such as CourierOrderEntity and GroupInfoEntity.
	 */
	private Long orgId;
	private Integer orgType;
	private String courierCode;
	/**
	 * A plain Long column; no JPA relation to OrderProductEntity is declared, so loading the
	 * product is up to callers.
	 */
	private Long orderProductId;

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

	@Column(name = "courier_code")
	public String getCourierCode() {
		return courierCode;
	}

	public void setCourierCode(String courierCode) {
		this.courierCode = courierCode;
	}

	@Column(name = "order_product_id")
	public Long getOrderProductId() {
		return orderProductId;
	}

	public void setOrderProductId(Long orderProductId) {
		this.orderProductId = orderProductId;
	}
}
