/*
 * Maps t_org_giftbag: each row names a gift bag and its owning org by id and type. Columns are
 * bound through the @Column on each getter, and the id is inherited from AutoIdEntity.
 */
package com.obbedex.walnut.eshopservice.module.wealth.giftbag.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "t_org_giftbag")
public class OrgGiftBagEntity extends AutoIdEntity
{
	private static final long serialVersionUID = 1L;

	/**
	 * org_id and org_type together identify the owner, the same column pair the coupon and ticket
	 * tables use.
	 */
	private Long orgId;
	private Integer orgType;
	private String name;

	@Column(name = "org_id")
	public Long getOrgId()
	{
		return orgId;
	}

	public void setOrgId(Long orgId)
	{
		this.orgId = orgId;
	}

	@Column(name = "org_type")
	public Integer getOrgType()
	{
		return orgType;
	}

	public void setOrgType(Integer orgType)
	{
		this.orgType = orgType;
	}

	@Column(name = "name")
	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
