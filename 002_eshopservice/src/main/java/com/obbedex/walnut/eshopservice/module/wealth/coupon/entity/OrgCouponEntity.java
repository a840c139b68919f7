/*
 * Holds one row of t_org_coupon as a JPA entity. A row has an owning org (id plus type), a display
 * name, a head image and background URL, an amount, and a start/end time pair. Each field maps to
 * the snake_case column named in the @Column on its getter, so a getter and its column must be
 * renamed together. The id is inherited from AutoIdEntity.
 */
package com.obbedex.walnut.eshopservice.module.wealth.coupon.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "t_org_coupon")
public class OrgCouponEntity extends AutoIdEntity
{
	private static final long serialVersionUID = 1L;

	private Long orgId;
	private Integer orgType;
	private String name;
	private String headImg;
	private String bgurl;
	/**
	 * Boxed, so an unset amount stays null rather than zero; nothing in this class fixes its unit
	 * or bounds.
	 */
	private Long money;
	/**
	 * Start and end are plain Long columns, and this class does not check that start comes before
	 * end.
	 */
	private Long startTime;
	private Long endTime;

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

	@Column(name = "head_img")
	public String getHeadImg()
	{
		return headImg;
	}

	public void setHeadImg(String headImg)
	{
		this.headImg = headImg;
	}

	@Column(name = "bgurl")
	public String getBgurl()
	{
		return bgurl;
	}

	public void setBgurl(String bgurl)
	{
		this.bgurl = bgurl;
	}

	@Column(name = "money")
	public Long getMoney()
	{
		return money;
	}

	public void setMoney(Long money)
	{
		this.money = money;
	}

	@Column(name = "start_time")
	public Long getStartTime()
	{
		return startTime;
	}

	public void setStartTime(Long startTime)
	{
		this.startTime = startTime;
	}

	@Column(name = "end_time")
	public Long getEndTime()
	{
		return endTime;
	}

	public void setEndTime(Long endTime)
	{
		this.endTime = endTime;
	}
}
