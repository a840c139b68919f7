/*
 * Maps t_org_member to a JPA entity that declares no columns of its own, only what AutoIdEntity
 * supplies.
 */
package com.obbedex.walnut.basicservice.module.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A member of an org.
 */
@Entity
@Table(name = "t_org_member")
public class OrgMemberEntity extends AutoIdEntity {

    private static final long serialVersionUID = 1L;
}
