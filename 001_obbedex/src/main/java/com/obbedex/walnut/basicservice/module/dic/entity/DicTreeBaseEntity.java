package com.obbedex.walnut.basicservice.module.dic.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

/**
 * Base of the dictionary entries: an entry of the dictionary dtype, with its name and value.
 * IDicBaseDao.getTrees reads the entries of one dtype.
 */
@MappedSuperclass
public class DicTreeBaseEntity extends AutoIdEntity {

    private static final long serialVersionUID = 1L;

    private String dtype;

    private String name;

    private String value;

    @Column(name = "dtype")
    public String getDtype() {
        return dtype;
    }

    public void setDtype(String dtype) {
        this.dtype = dtype;
    }

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "value")
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
