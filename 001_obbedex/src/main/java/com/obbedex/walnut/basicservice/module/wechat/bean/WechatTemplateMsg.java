package com.obbedex.walnut.basicservice.module.wechat.bean;

import java.util.Map;

/**
 * 微信模版消息: the link, the head and tail lines and the keyword items of a template message.
 */
public class WechatTemplateMsg {

	private String url;
	private String head;
	private String tail;
	private Map<String, String> itemMap;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public String getTail() {
		return tail;
	}

	public void setTail(String tail) {
		this.tail = tail;
	}

	public Map<String, String> getItemMap() {
		return itemMap;
	}

	public void setItemMap(Map<String, String> itemMap) {
		this.itemMap = itemMap;
	}
}
