/*
 * Maps the t_product_short_name table as a JPA entity that declares no columns of its own beyond
 * what AutoIdEntity supplies.
 */
package com.obbedex.walnut.eshopservice.module.product.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "t_product_short_name")
public class ProductShortNameEntity extends AutoIdEntity {
    private static final long serialVersionUID = 1L;
}
