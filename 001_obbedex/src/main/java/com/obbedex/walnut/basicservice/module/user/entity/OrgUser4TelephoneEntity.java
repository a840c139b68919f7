/*
 * Maps a t_org_user4telephone row: the org id and type inherited from OrgUserEntity, plus the id
 * of the telephone user it links.
 */
package com.obbedex.walnut.basicservice.module.user.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A telephone user as a user of one org; served by IShopUser4TelephoneDao.
 */
@Entity
@Table(name = "t_org_user4telephone")
public class OrgUser4TelephoneEntity extends OrgUserEntity {

    private static final long serialVersionUID = 1L;

    /**
     * A bare Long column with no declared JPA relation, so loading this row fetches no user entity
     * with it.
     */
    private Long telephoneUserid;

    @Column(name = "telephone_userid")
    public Long getTelephoneUserid() {
        return telephoneUserid;
    }

    public void setTelephoneUserid(Long telephoneUserid) {
        this.telephoneUserid = telephoneUserid;
    }
}
