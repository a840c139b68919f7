/*
 * Maps t_dic_common_type; every column (dtype, name, value) comes from DicTreeBaseEntity.
 */
package com.obbedex.walnut.basicservice.module.dic.entity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 通用数据字典
 */
@Entity
@Table(name = "t_dic_common_type")
public class DicCommonTypeEntity extends DicTreeBaseEntity {

    private static final long serialVersionUID = 1L;
}
