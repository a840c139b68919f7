/*
 * Maps a t_wechat_tip_tmpl_msg_link row: a WeChat app id, a tip message type and the template id
 * to use for that type. IWechatTipTmplMsgLinkService.getTemplateId reads these rows by type and
 * app.
 */
package com.obbedex.walnut.basicservice.module.wechat.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 微信模版信息配置: the template id of a tip message type for a WeChat app
 */
@Entity
@Table(name = "t_wechat_tip_tmpl_msg_link")
public class WechatTipTmplMsgLinkEntity extends AutoIdEntity {

	private static final long serialVersionUID = 1L;

	private String weixinId;
	/**
	 * tipMsgType is a free String rather than an enum, so a lookup matches only exactly the same
	 * text.
	 */
	private String tipMsgType;
	private String templateid;

	@Column(name = "weixin_id")
	public String getWeixinId() {
		return weixinId;
	}

	public void setWeixinId(String weixinId) {
		this.weixinId = weixinId;
	}

	@Column(name = "tip_msg_type")
	public String getTipMsgType() {
		return tipMsgType;
	}

	public void setTipMsgType(String tipMsgType) {
		this.tipMsgType = tipMsgType;
	}

	@Column(name = "templateid")
	public String getTemplateid() {
		return templateid;
	}

	public void setTemplateid(String templateid) {
		this.templateid = templateid;
	}
}
