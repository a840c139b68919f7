/*
 * Maps a t_wechat_menu row: the WeChat account it belongs to, a parent id, a menu type code, a
 * name, content and a position. The menu tree is stored flat, and a sub menu points at its parent
 * row through pid.
 */
package com.obbedex.walnut.basicservice.module.wechat.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 微信公众号菜单; a row with a pid of 1 or more is a sub menu of that row
 */
@Entity
@Table(name = "t_wechat_menu")
public class WechatMenuEntity extends AutoIdEntity {

	private static final long serialVersionUID = 1L;

	private String weixinid;
	/**
	 * Example: a row with pid 5 sits under row 5. pid is a boxed Long, so it can also be null, a
	 * case the class rule does not cover.
	 */
	private Long pid;
	private Integer menuType;
	private String menuName;
	private String menuContent;
	/**
	 * menuPos is an Integer position; this entity does not sort rows by it.
	 */
	private Integer menuPos;

	@Column(name = "weixinid")
	public String getWeixinid() {
		return weixinid;
	}

	public void setWeixinid(String weixinid) {
		this.weixinid = weixinid;
	}

	@Column(name = "pid")
	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	@Column(name = "menu_type")
	public Integer getMenuType() {
		return menuType;
	}

	public void setMenuType(Integer menuType) {
		this.menuType = menuType;
	}

	@Column(name = "menu_name")
	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	@Column(name = "menu_content")
	public String getMenuContent() {
		return menuContent;
	}

	public void setMenuContent(String menuContent) {
		this.menuContent = menuContent;
	}

	@Column(name = "menu_pos")
	public Integer getMenuPos() {
		return menuPos;
	}

	public void setMenuPos(Integer menuPos) {
		this.menuPos = menuPos;
	}
}
