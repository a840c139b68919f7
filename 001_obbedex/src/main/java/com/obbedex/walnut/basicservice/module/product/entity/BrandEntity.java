/*
 * Maps t_product_brand; it declares no columns of its own beyond those inherited.
 */
package com.obbedex.walnut.basicservice.module.product.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 品牌
 */
@Entity
@Table(name = "t_product_brand")
public class BrandEntity extends AutoIdEntity {

    private static final long serialVersionUID = 1L;
}
