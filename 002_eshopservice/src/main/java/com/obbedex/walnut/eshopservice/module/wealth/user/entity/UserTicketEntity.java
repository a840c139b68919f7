/*
 * Maps t_user_wealth_ticket: a user's holding of one org ticket, keyed by user id and type, owning
 * org id and type, and ticketId, with a count. Alongside the ticket id it stores copies of the
 * ticket's name, background URL and time window, and of the goods the ticket is tied to. That lets
 * the row be shown without reading t_org_ticket. Column names come from the @Column on each
 * getter, and the id is inherited from AutoIdEntity.
 */
package com.obbedex.walnut.eshopservice.module.wealth.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "t_user_wealth_ticket")
public class UserTicketEntity extends AutoIdEntity
{
	private static final long serialVersionUID = 1L;

	private Long orgId;
	private Integer orgType;
	private Long userId;
	private Integer userType;
	private Long ticketId;
	/**
	 * The copied ticket fields are independent columns: changing the OrgTicketEntity row leaves
	 * these values as they were written.
	 */
	private String ticketName;
	private String ticketBgurl;
	private Long ticketStartTime;
	private Long ticketEndTime;
	/**
	 * Uses the same goods reference as OrgTicketEntity, but the image maps to goods_img here where
	 * the ticket table uses goods_head_img. Copying between the two must therefore map that field
	 * by hand.
	 */
	private Long goodsId;
	private Integer goodsType;
	private String goodsName;
	private String goodsImg;
	/**
	 * Boxed count; null until set.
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

	@Column(name = "ticket_id")
	public Long getTicketId()
	{
		return ticketId;
	}

	public void setTicketId(Long ticketId)
	{
		this.ticketId = ticketId;
	}

	@Column(name = "ticket_name")
	public String getTicketName()
	{
		return ticketName;
	}

	public void setTicketName(String ticketName)
	{
		this.ticketName = ticketName;
	}

	@Column(name = "ticket_bgurl")
	public String getTicketBgurl()
	{
		return ticketBgurl;
	}

	public void setTicketBgurl(String ticketBgurl)
	{
		this.ticketBgurl = ticketBgurl;
	}

	@Column(name = "ticket_start_time")
	public Long getTicketStartTime()
	{
		return ticketStartTime;
	}

	public void setTicketStartTime(Long ticketStartTime)
	{
		this.ticketStartTime = ticketStartTime;
	}

	@Column(name = "ticket_end_time")
	public Long getTicketEndTime()
	{
		return ticketEndTime;
	}

	public void setTicketEndTime(Long ticketEndTime)
	{
		this.ticketEndTime = ticketEndTime;
	}

	@Column(name = "goods_id")
	public Long getGoodsId()
	{
		return goodsId;
	}

	public void setGoodsId(Long goodsId)
	{
		this.goodsId = goodsId;
	}

	@Column(name = "goods_type")
	public Integer getGoodsType()
	{
		return goodsType;
	}

	public void setGoodsType(Integer goodsType)
	{
		this.goodsType = goodsType;
	}

	@Column(name = "goods_name")
	public String getGoodsName()
	{
		return goodsName;
	}

	public void setGoodsName(String goodsName)
	{
		this.goodsName = goodsName;
	}

	@Column(name = "goods_img")
	public String getGoodsImg()
	{
		return goodsImg;
	}

	public void setGoodsImg(String goodsImg)
	{
		this.goodsImg = goodsImg;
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
