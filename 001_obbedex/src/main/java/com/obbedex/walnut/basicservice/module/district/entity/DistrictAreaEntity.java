/*
 * Maps a district area row of t_district_area, adding only its short name column to what
 * AutoIdEntity inherits.
 */
package com.obbedex.walnut.basicservice.module.district.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 行政区域
 */
@Entity
@Table(name = "t_district_area")
public class DistrictAreaEntity extends AutoIdEntity {

    private static final long serialVersionUID = 1L;

    private String shortName;

    /**
     * In these entities the column annotations sit on the getters, not on the fields.
     */
    @Column(name = "short_name")
    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
