/*
 * Maps a product row of t_org_product owned by an org (orgId with orgType), holding its listing
 * data: name, image, brand, unit and specs, origin, weight, expiry, price and carriage fee, and
 * the delivery, pickup and recycling options. Every column is mapped on its getter. No field
 * carries a relation or a validation, so consistency between them is left to the callers.
 */
package com.obbedex.walnut.basicservice.module.product.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 机构产品
 */
@Entity
@Table(name = "t_org_product")
public class OrgProductEntity extends AutoIdEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    /**
     * Read together with orgId; the pair names the owning org.
     */
    private Integer orgType;

    private Integer nstatus;

    private String name;

    private String headImg;

    /**
     * A plain Long column with no relation mapping, so loading a product does not load a brand
     * row.
     */
    private Long brandId;

    private String perunit;

    private String specs;

    private String productRegion;

    /**
     * Stored as text, so nothing here parses, compares or sums weights.
     */
    private String weight;

    /**
     * Stored as text, so nothing here checks a date format, and ordering by this column sorts
     * strings, not dates.
     */
    private String expiryDate;

    /**
     * A whole number; no fraction fits in a Long, so any unit scaling is up to callers.
     */
    private Long price;

    /**
     * A whole number like price; the two are separate columns and nothing here adds them.
     */
    private Long carriageFee;

    private Integer expressWay;

    private Integer pickupWay;

    private Integer isRecycled;

    /**
     * A plain Long column with no relation mapping; no address row is loaded with the product.
     */
    private Long pickupAddress;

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

    @Column(name = "nstatus")
    public Integer getNstatus() {
        return nstatus;
    }

    public void setNstatus(Integer nstatus) {
        this.nstatus = nstatus;
    }

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "head_img")
    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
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

    @Column(name = "carriage_fee")
    public Long getCarriageFee() {
        return carriageFee;
    }

    public void setCarriageFee(Long carriageFee) {
        this.carriageFee = carriageFee;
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
}
