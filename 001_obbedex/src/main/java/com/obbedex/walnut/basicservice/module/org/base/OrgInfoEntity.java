package com.obbedex.walnut.basicservice.module.org.base;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

/**
 * Base of the org entities (shop, corp, agent, warehouse, vehicle): what callers read of any org.
 */
@MappedSuperclass
public class OrgInfoEntity extends AutoIdEntity {

    private static final long serialVersionUID = 1L;

    private String name;

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
