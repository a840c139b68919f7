/*
 * Maps a warehouse row of t_org_warehouse as an org; it adds no columns to OrgInfoEntity.
 */
package com.obbedex.walnut.basicservice.module.org.warehouse.entity;

import com.obbedex.walnut.basicservice.module.org.base.OrgInfoEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 仓库
 */
@Entity
@Table(name = "t_org_warehouse")
public class WarehouseInfoEntity extends OrgInfoEntity {

    private static final long serialVersionUID = 1L;
}
