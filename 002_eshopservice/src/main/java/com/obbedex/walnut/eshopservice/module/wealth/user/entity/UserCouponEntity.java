/*
 * Maps t_user_wealth_coupon: one row ties a user (id plus type) and the owning org (id plus type)
 * to a coupon by couponId, with a count. Column names come from the @Column on each getter, and
 * the id is inherited from AutoIdEntity.
 */
package com.obbedex.walnut.eshopservice.module.wealth.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "t_user_wealth_coupon")
public class UserCouponEntity extends AutoIdEntity
{
	private static final long serialVersionUID = 1L;

	private Long orgId;
	private Integer orgType;
	private Long userId;
	private Integer userType;
	private Long couponId;
	/**
	 * The coupon's name, background URL and time window are copied into columns of this table next
	 * to couponId, so reading the row needs no join. Later edits to the coupon row do not show up
	 * here unless these columns are rewritten.
	 */
	private String couponName;
	private String couponBgurl;
	private Long couponStartTime;
	private Long couponEndTime;
	/**
	 * Boxed, so a row written without a count reads as null, not zero.
	 */
	private Integer count;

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

	@Column(name = "user_id")
	public Long getUserId()
	{
		return userId;
	}

	public void setUserId(Long userId)
	{
		this.userId = userId;
	}

	@Column(name = "user_type")
	public Integer getUserType()
	{
		return userType;
	}

	public void setUserType(Integer userType)
	{
		this.userType = userType;
	}

	@Column(name = "coupon_id")
	public Long getCouponId()
	{
		return couponId;
	}

	public void setCouponId(Long couponId)
	{
		this.couponId = couponId;
	}

	@Column(name = "coupon_name")
	public String getCouponName()
	{
		return couponName;
	}

	public void setCouponName(String couponName)
	{
		this.couponName = couponName;
	}

	@Column(name = "coupon_bgurl")
	public String getCouponBgurl()
	{
		return couponBgurl;
	}

	public void setCouponBgurl(String couponBgurl)
	{
		this.couponBgurl = couponBgurl;
	}

	@Column(name = "coupon_start_time")
	public Long getCouponStartTime()
	{
		return couponStartTime;
	}

	public void setCouponStartTime(Long couponStartTime)
	{
		this.couponStartTime = couponStartTime;
	}

	@Column(name = "coupon_end_time")
	public Long getCouponEndTime()
	{
		return couponEndTime;
	}

	public void setCouponEndTime(Long couponEndTime)
	{
		this.couponEndTime = couponEndTime;
	}

	@Column(name = "count")
	public Integer getCount()
	{
		return count;
	}

	public void setCount(Integer count)
	{
		this.count = count;
	}
}
