/*
 * Maps a t_weixin_auth_link row that pairs a component app id with a WeChat app id.
 * IWeixinAuthLinkService.getAuthLink finds a row by that pair.
 */
package com.obbedex.walnut.basicservice.module.wechat.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 连接地址信息: a WeChat app authorised to a component app
 */
@Entity
@Table(name = "t_weixin_auth_link")
public class WeixinAuthLinkEntity extends AutoIdEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * The field, getter and column all spell componet as written, so queries must use
	 * componet_app_id.
	 */
	private String componetAppId;
	private String weixinAppId;

	@Column(name = "componet_app_id")
	public String getComponetAppId() {
		return componetAppId;
	}

	public void setComponetAppId(String componetAppId) {
		this.componetAppId = componetAppId;
	}

	@Column(name = "weixin_app_id")
	public String getWeixinAppId() {
		return weixinAppId;
	}

	public void setWeixinAppId(String weixinAppId) {
		this.weixinAppId = weixinAppId;
	}
}
