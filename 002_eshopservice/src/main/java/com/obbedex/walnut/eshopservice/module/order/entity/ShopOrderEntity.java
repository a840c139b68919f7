/*
 * Maps t_shop_order: the shared order columns of OrderBaseEntity plus a shop id, a progress
 * status, a third-party id and order reference, and creation and update times. Mapping annotations
 * sit on the getters, and every field is boxed.
 */
package com.obbedex.walnut.eshopservice.module.order.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "t_shop_order")
public class ShopOrderEntity extends OrderBaseEntity {
	private static final long serialVersionUID = 1L;

	private Long shopId;
	/**
	 * progressStatus is a raw Integer; this class does not check it against any set of values.
	 */
	private Integer progressStatus;
	private Long thirdpartyId;
	private String thirdpartyOrder;
	/**
	 * createTime and updateTime are Long columns that nothing in this class fills in
	 * automatically, so callers must set them.
	 */
	private Long createTime;
	private Long updateTime;

	@Column(name = "shop_id")
	public Long getShopId() {
		return shopId;
	}

	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}

	@Column(name = "progress_status")
	public Integer getProgressStatus() {
		return progressStatus;
	}

	public void setProgressStatus(Integer progressStatus) {
		this.progressStatus = progressStatus;
	}

	@Column(name = "thirdparty_id")
	public Long getThirdpartyId() {
		return thirdpartyId;
	}

	public void setThirdpartyId(Long thirdpartyId) {
		this.thirdpartyId = thirdpartyId;
	}

	@Column(name = "thirdparty_order")
	public String getThirdpartyOrder() {
		return thirdpartyOrder;
	}

	public void setThirdpartyOrder(String thirdpartyOrder) {
		this.thirdpartyOrder = thirdpartyOrder;
	}

	@Column(name = "create_time")
	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	@Column(name = "update_time")
	public Long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}
}
