/*
 * Maps a shop row of t_org_shop as an org: its code, the owning org, status, recommendation
 * weight, scaled coordinates and WeChat identifiers. distance is computed per query and never
 * stored, so it is null on a freshly loaded shop until a caller sets it.
 */
package com.obbedex.walnut.basicservice.module.org.shop.entity;

import com.obbedex.walnut.basicservice.module.org.base.OrgInfoEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 门店. lat and lng are degrees times GeoUtils.SCALE.
 */
@Entity
@Table(name = "t_org_shop")
public class ShopInfoEntity extends OrgInfoEntity {

    private static final long serialVersionUID = 1L;

    private String code;

    /* 所属机构 */
    private Long orgId;

    /**
     * Read together with orgId; the pair names the owning org.
     */
    private Integer orgType;

    private Integer nstatus;

    /* 推荐度，越大越优先 */
    private Integer suggest;

    /**
     * Example of the scaling: 31.230416 degrees is stored as 31230416; divide by GeoUtils.SCALE to
     * get degrees before calling GeoUtils.GetDistance.
     */
    private Long lat;

    /**
     * Same scaling as lat, for example 121.473701 degrees is stored as 121473701.
     */
    private Long lng;

    private String eshopWeixinId;

    private String wechtScencId;

    /* 距查询中心的距离（米），不入库 */
    private Double distance;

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

    @Column(name = "suggest")
    public Integer getSuggest() {
        return suggest;
    }

    public void setSuggest(Integer suggest) {
        this.suggest = suggest;
    }

    @Column(name = "lat")
    public Long getLat() {
        return lat;
    }

    public void setLat(Long lat) {
        this.lat = lat;
    }

    @Column(name = "lng")
    public Long getLng() {
        return lng;
    }

    public void setLng(Long lng) {
        this.lng = lng;
    }

    @Column(name = "eshop_weixin_id")
    public String getEshopWeixinId() {
        return eshopWeixinId;
    }

    public void setEshopWeixinId(String eshopWeixinId) {
        this.eshopWeixinId = eshopWeixinId;
    }

    @Column(name = "wecht_scenc_id")
    public String getWechtScencId() {
        return wechtScencId;
    }

    public void setWechtScencId(String wechtScencId) {
        this.wechtScencId = wechtScencId;
    }

    @Transient
    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }
}
