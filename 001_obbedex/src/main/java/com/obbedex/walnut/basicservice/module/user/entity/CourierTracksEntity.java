/*
 * Maps a t_courier_tracks row to a JPA entity whose only column of its own is the owning user id,
 * read and written through the getter/setter pair below.
 */
package com.obbedex.walnut.basicservice.module.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * One track point of a courier.
 */
@Entity
@Table(name = "t_courier_tracks")
public class CourierTracksEntity extends AutoIdEntity {

    private static final long serialVersionUID = 1L;

    private Long userId;

    /**
     * The mapping sits on the getter, so it follows the getter and setter pair rather than the
     * field.
     */
    @Column(name = "user_id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
