/*
 * Maps t_module_function; it declares no columns of its own beyond those inherited.
 */
package com.obbedex.walnut.basicservice.module.fun.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 应用功能
 */
@Entity
@Table(name = "t_module_function")
public class ModuleFunctionEntity extends AutoIdEntity {

    private static final long serialVersionUID = 1L;
}
