/*
 * Supplies the shared columns of the user wealth log tables: the owning org and the affected user.
 * It also carries an acting user with an action type and time, a second type and time under the
 * userdo prefix, an order code and a count. As a @MappedSuperclass it has no table of its own.
 * Each @Entity subclass, such as UserTicketLogEntity, maps these columns into its own table, named
 * through the @Column on each getter.
 */
package com.obbedex.walnut.eshopservice.module.wealth.user.log;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public class UserWealthLogEntity extends AutoIdEntity
{
	private static final long serialVersionUID = 1L;

	private Long orgId;
	private Integer orgType;
	private Long userId;
	private Integer userType;
	/**
	 * doType, doUserId, doUserType and doTime describe one action and its actor as four separate
	 * columns; this class stores them independently and keeps no link between them.
	 */
	private Integer doType;
	private Long doUserId;
	private Integer doUserType;
	private Long doTime;
	/**
	 * userdoType and userdoTime are a pair distinct from doType and doTime, each mapped to its own
	 * userdo_ column.
	 */
	private Integer userdoType;
	private Long userdoTime;
	/**
	 * Links a log row to an order by its code string, not by an id.
	 */
	private String orderCode;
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

	@Column(name = "do_type")
	public Integer getDoType()
	{
		return doType;
	}

	public void setDoType(Integer doType)
	{
		this.doType = doType;
	}

	@Column(name = "do_user_id")
	public Long getDoUserId()
	{
		return doUserId;
	}

	public void setDoUserId(Long doUserId)
	{
		this.doUserId = doUserId;
	}

	@Column(name = "do_user_type")
	public Integer getDoUserType()
	{
		return doUserType;
	}

	public void setDoUserType(Integer doUserType)
	{
		this.doUserType = doUserType;
	}

	@Column(name = "do_time")
	public Long getDoTime()
	{
		return doTime;
	}

	public void setDoTime(Long doTime)
	{
		this.doTime = doTime;
	}

	@Column(name = "userdo_type")
	public Integer getUserdoType()
	{
		return userdoType;
	}

	public void setUserdoType(Integer userdoType)
	{
		this.userdoType = userdoType;
	}

	@Column(name = "userdo_time")
	public Long getUserdoTime()
	{
		return userdoTime;
	}

	public void setUserdoTime(Long userdoTime)
	{
		this.userdoTime = userdoTime;
	}

	@Column(name = "order_code")
	public String getOrderCode()
	{
		return orderCode;
	}

	public void setOrderCode(String orderCode)
	{
		this.orderCode = orderCode;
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
