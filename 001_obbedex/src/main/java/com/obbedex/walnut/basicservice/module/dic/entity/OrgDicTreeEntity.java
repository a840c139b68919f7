/*
 * Maps t_org_dic_tree; every column (dtype, name, value) comes from DicTreeBaseEntity.
 */
package com.obbedex.walnut.basicservice.module.dic.entity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 组织机构数据字典
 */
@Entity
@Table(name = "t_org_dic_tree")
public class OrgDicTreeEntity extends DicTreeBaseEntity {

    private static final long serialVersionUID = 1L;
}
