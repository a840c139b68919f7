/*
 * Maps a t_weixin_account row that holds the two ids of one WeChat account. IWeixinAccountService
 * looks accounts up by either id.
 */
package com.obbedex.walnut.basicservice.module.wechat.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 微信公众号账号; weixinId is the app id, originId the original (gh_) id
 */
@Entity
@Table(name = "t_weixin_account")
public class WeixinAccountEntity extends AutoIdEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Both ids are Strings compared exactly as stored; the entity neither trims nor checks them.
	 */
	private String weixinId;
	private String originId;

	@Column(name = "weixin_id")
	public String getWeixinId() {
		return weixinId;
	}

	public void setWeixinId(String weixinId) {
		this.weixinId = weixinId;
	}

	@Column(name = "origin_id")
	public String getOriginId() {
		return originId;
	}

	public void setOriginId(String originId) {
		this.originId = originId;
	}
}
