/*
 * Maps an agent row of t_org_agent as an org; it adds no columns to OrgInfoEntity.
 */
package com.obbedex.walnut.basicservice.module.org.agent.entity;

import com.obbedex.walnut.basicservice.module.org.base.OrgInfoEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 代理商
 */
@Entity
@Table(name = "t_org_agent")
public class AgentInfoEntity extends OrgInfoEntity {

    private static final long serialVersionUID = 1L;
}
