/*
 * Maps a vehicle row of t_org_vehicle as an org, adding its plate number to the inherited name.
 */
package com.obbedex.walnut.basicservice.module.org.vehicle.entity;

import com.obbedex.walnut.basicservice.module.org.base.OrgInfoEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 车辆
 */
@Entity
@Table(name = "t_org_vehicle")
public class VehicleInfoEntity extends OrgInfoEntity {

    private static final long serialVersionUID = 1L;

    /* 车牌号 */
    private String number;

    /**
     * A plain string column; this class applies no format check to the plate number.
     */
    @Column(name = "number")
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
