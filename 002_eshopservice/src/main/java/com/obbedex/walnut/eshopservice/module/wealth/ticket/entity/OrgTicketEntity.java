/*
 * Maps one row of t_org_ticket: a ticket owned by an org. It has display data (name, head image,
 * background URL), a unit, specs, a price and a count, and the goods it is tied to by id, type,
 * name and image. It also has a start/end time pair. Columns are bound through the @Column on each
 * getter. The id is inherited from AutoIdEntity, and OrderServicesTest sets it directly before
 * passing a ticket to the order log.
 */
package com.obbedex.walnut.eshopservice.module.wealth.ticket.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "t_org_ticket")
public class OrgTicketEntity extends AutoIdEntity
{
	private static final long serialVersionUID = 1L;

	private Long orgId;
	private Integer orgType;
	private String name;
	private String headImg;
	private String bgurl;
	private String perunit;
	private String specs;
	/**
	 * Boxed Long and Integer fields mean price and count read as null until set, not zero.
	 */
	private Long price;
	private Integer count;
	/**
	 * goodsId and goodsType form the goods reference. goodsName and goodsHeadImg are stored beside
	 * them as columns of this table, so they hold whatever was written here rather than being read
	 * from the goods row.
	 */
	private Long goodsId;
	private Integer goodsType;
	private String goodsName;
	private String goodsHeadImg;
	/**
	 * Start and end times are stored as raw Long values; no unit or ordering is enforced here.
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

	@Column(name = "perunit")
	public String getPerunit()
	{
		return perunit;
	}

	public void setPerunit(String perunit)
	{
		this.perunit = perunit;
	}

	@Column(name = "specs")
	public String getSpecs()
	{
		return specs;
	}

	public void setSpecs(String specs)
	{
		this.specs = specs;
	}

	@Column(name = "price")
	public Long getPrice()
	{
		return price;
	}

	public void setPrice(Long price)
	{
		this.price = price;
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

	@Column(name = "goods_head_img")
	public String getGoodsHeadImg()
	{
		return goodsHeadImg;
	}

	public void setGoodsHeadImg(String goodsHeadImg)
	{
		this.goodsHeadImg = goodsHeadImg;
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
