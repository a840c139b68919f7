/*
 * JPA entity for rows of table t_org_corp. It adds four corp-level columns to the fields inherited
 * from OrgInfoEntity. Each column mapping sits on its getter, not on the field, so a new column
 * needs its annotation on the getter to match.
 */
package com.obbedex.walnut.basicservice.module.org.corp.entity;

import com.obbedex.walnut.basicservice.module.org.base.OrgInfoEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "t_org_corp")
public class CorpInfoEntity extends OrgInfoEntity {

    /**
     * Mapped through getEshopName to column eshop_name, which is declared with a length of 64
     * characters.
     */
    private String eshopName;

    public CorpInfoEntity() {
    }
    
    private Integer customRole;

    /* 限制商铺个数。 */
    private Integer limitShops;    

    /**
     * All three Integer columns are boxed, so a row with NULL in any of them reads back as null
     * rather than 0.
     */
    private Integer shopSelectPolicy;
    
    @Column(name = "eshop_name", length = 64)
    public String getEshopName() {
        return eshopName;
    }

    public void setEshopName(String eshopName) {
        this.eshopName = eshopName;
    }

    @Column(name = "custom_role") 
    public Integer getCustomRole() {
        return customRole;
    }

    public void setCustomRole(Integer customRole) {
        this.customRole = customRole;
    }

    @Column(name = "limit_shops") 
    public Integer getLimitShops() {
        return limitShops;
    }

    public void setLimitShops(Integer limitShops) {
        this.limitShops = limitShops;
    }

    @Column(name = "shop_select_policy")
    public Integer getShopSelectPolicy() {
        return shopSelectPolicy;
    }

    public void setShopSelectPolicy(Integer shopSelectPolicy) {
        this.shopSelectPolicy = shopSelectPolicy;
    }
    
}
