/*
 * JPA entity for table t_user_wealth_coupon_log that adds coupon id, name, background URL and
 * start and end times to the inherited UserWealthLogEntity fields. Column mappings sit on the
 * getters, and each setter only stores its argument.
 */
package com.obbedex.walnut.eshopservice.module.wealth.user.log;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "t_user_wealth_coupon_log")
public class UserCouponLogEntity extends UserWealthLogEntity
{
	private Long      couponId;
	private String    couponName;
	private String    couponBgurl;
	private Long      couponStartTime;
	private Long      couponEndTime;

	/**
	 * coupon_id and coupon_name are mapped with nullable = false, so both must be set before a row
	 * is written; the other coupon columns allow null.
	 */
	@Column(name = "coupon_id", nullable = false)
	public Long getCouponId()
	{
		return couponId;
	}
	public void setCouponId(Long couponId)
	{
		this.couponId = couponId;
	}
	
	/**
	 * The column holds at most 64 characters, and the setter does not check the length.
	 */
	@Column(name = "coupon_name", nullable = false, length = 64)
	public String getCouponName()
	{
		return couponName;
	}
	public void setCouponName(String couponName)
	{
		this.couponName = couponName;
	}
	
	@Column(name = "coupon_bgurl", length = 255)
	public String getCouponBgurl()
	{
		return couponBgurl;
	}
	public void setCouponBgurl(String couponBgurl)
	{
		this.couponBgurl = couponBgurl;
	}

	/**
	 * No nullable flag is given here, so the JPA default of nullable = true applies to both time
	 * columns.
	 */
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
}
