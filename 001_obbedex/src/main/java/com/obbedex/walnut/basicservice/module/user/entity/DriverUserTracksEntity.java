/*
 * Maps a t_driver_user_tracks row that holds the driver's user id and a time value. Both are boxed
 * Longs that stay null until set.
 */
package com.obbedex.walnut.basicservice.module.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * One track point of a driver.
 */
@Entity
@Table(name = "t_driver_user_tracks")
public class DriverUserTracksEntity extends AutoIdEntity {

    private static final long serialVersionUID = 1L;

    private Long userId;
    private Long time;

    @Column(name = "user_id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * The time column is a plain Long and this entity converts nothing, so every caller must write
     * it in one agreed unit.
     */
    @Column(name = "time")
    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
