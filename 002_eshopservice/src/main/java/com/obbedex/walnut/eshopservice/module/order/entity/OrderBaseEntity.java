/*
 * Holds the order columns shared by CorpOrderEntity and ShopOrderEntity. As a MappedSuperclass it
 * has no table of its own; each subclass table carries code, org_id, customer_name, payment,
 * out_trade and weixin_appid, so renaming a column here changes both tables.
 */
package com.obbedex.walnut.eshopservice.module.order.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public class OrderBaseEntity extends AutoIdEntity {
	private static final long serialVersionUID = 1L;

	private String code;
	private Long orgId;
	private String customerName;
	/**
	 * A Long column; nothing in this class converts it to or from a decimal amount.
	 */
	private Long payment;
	private String outTrade;
	private String weixinAppid;

	@Column(name = "code")
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Column(name = "org_id")
	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	@Column(name = "customer_name")
	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	@Column(name = "payment")
	public Long getPayment() {
		return payment;
	}

	public void setPayment(Long payment) {
		this.payment = payment;
	}

	@Column(name = "out_trade")
	public String getOutTrade() {
		return outTrade;
	}

	public void setOutTrade(String outTrade) {
		this.outTrade = outTrade;
	}

	@Column(name = "weixin_appid")
	public String getWeixinAppid() {
		return weixinAppid;
	}

	public void setWeixinAppid(String weixinAppid) {
		this.weixinAppid = weixinAppid;
	}
}
