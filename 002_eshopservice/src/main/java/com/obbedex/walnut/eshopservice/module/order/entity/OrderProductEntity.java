/*
 * Maps t_order_product rows, each tied to an order through its order code. A row carries goods
 * details (id, type, name, image, brand, unit, specs, region, weight, expiry date), price, courier
 * price and count, express and pickup codes, a recycled value, a user action code and courier
 * fields. Mapping annotations sit on the getters, and all fields are boxed, so unset values
 * persist as null. No JPA relations are declared, so links to orders, goods and couriers are plain
 * id or code columns that callers resolve.
 */
package com.obbedex.walnut.eshopservice.module.order.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "t_order_product")
public class OrderProductEntity extends AutoIdEntity {
	private static final long serialVersionUID = 1L;

	private String orderCode;
	private Long goodsId;
	private Integer goodsType;
	private String goodsName;
	private String goodsHeadImg;
	private Long brandId;
	private String perunit;
	private String specs;
	private String productRegion;
	/**
	 * weight and expiryDate are strings, stored as given with no parsing in this class.
	 */
	private String weight;
	private String expiryDate;
	/**
	 * price and courierPrice are Long columns and count is a separate Integer; this class computes
	 * no total from them.
	 */
	private Long price;
	private Long courierPrice;
	private Integer count;
	/**
	 * expressWay, pickupWay, isRecycled and userDoType are raw Integer codes; nothing in this
	 * class restricts their values.
	 */
	private Integer expressWay;
	private Integer pickupWay;
	private Integer isRecycled;
	private Long pickupAddress;
	private Integer userDoType;
	private Long courierId;
	private Long courierOrderId;
	private Long courierTime;

	@Column(name = "order_code")
	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	@Column(name = "goods_id")
	public Long getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Long goodsId) {
		this.goodsId = goodsId;
	}

	@Column(name = "goods_type")
	public Integer getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(Integer goodsType) {
		this.goodsType = goodsType;
	}

	@Column(name = "goods_name")
	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	@Column(name = "goods_head_img")
	public String getGoodsHeadImg() {
		return goodsHeadImg;
	}

	public void setGoodsHeadImg(String goodsHeadImg) {
		this.goodsHeadImg = goodsHeadImg;
	}

	@Column(name = "brand_id")
	public Long getBrandId() {
		return brandId;
	}

	public void setBrandId(Long brandId) {
		this.brandId = brandId;
	}

	@Column(name = "perunit")
	public String getPerunit() {
		return perunit;
	}

	public void setPerunit(String perunit) {
		this.perunit = perunit;
	}

	@Column(name = "specs")
	public String getSpecs() {
		return specs;
	}

	public void setSpecs(String specs) {
		this.specs = specs;
	}

	@Column(name = "product_region")
	public String getProductRegion() {
		return productRegion;
	}

	public void setProductRegion(String productRegion) {
		this.productRegion = productRegion;
	}

	@Column(name = "weight")
	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	@Column(name = "expiry_date")
	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	@Column(name = "price")
	public Long getPrice() {
		return price;
	}

	public void setPrice(Long price) {
		this.price = price;
	}

	@Column(name = "courier_price")
	public Long getCourierPrice() {
		return courierPrice;
	}

	public void setCourierPrice(Long courierPrice) {
		this.courierPrice = courierPrice;
	}

	@Column(name = "count")
	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	@Column(name = "express_way")
	public Integer getExpressWay() {
		return expressWay;
	}

	public void setExpressWay(Integer expressWay) {
		this.expressWay = expressWay;
	}

	@Column(name = "pickup_way")
	public Integer getPickupWay() {
		return pickupWay;
	}

	public void setPickupWay(Integer pickupWay) {
		this.pickupWay = pickupWay;
	}

	@Column(name = "is_recycled")
	public Integer getIsRecycled() {
		return isRecycled;
	}

	public void setIsRecycled(Integer isRecycled) {
		this.isRecycled = isRecycled;
	}

	@Column(name = "pickup_address")
	public Long getPickupAddress() {
		return pickupAddress;
	}

	public void setPickupAddress(Long pickupAddress) {
		this.pickupAddress = pickupAddress;
	}

	@Column(name = "user_do_type")
	public Integer getUserDoType() {
		return userDoType;
	}

	public void setUserDoType(Integer userDoType) {
		this.userDoType = userDoType;
	}

	@Column(name = "courier_id")
	public Long getCourierId() {
		return courierId;
	}

	public void setCourierId(Long courierId) {
		this.courierId = courierId;
	}

	/**
	 * The column is courier_orderid, with no underscore before id, unlike the field name; the
	 * annotation, not the field name, decides which column is read.
	 */
	@Column(name = "courier_orderid")
	public Long getCourierOrderId() {
		return courierOrderId;
	}

	public void setCourierOrderId(Long courierOrderId) {
		this.courierOrderId = courierOrderId;
	}

	@Column(name = "courier_time")
	public Long getCourierTime() {
		return courierTime;
	}

	public void setCourierTime(Long courierTime) {
		this.courierTime = courierTime;
	}
}
