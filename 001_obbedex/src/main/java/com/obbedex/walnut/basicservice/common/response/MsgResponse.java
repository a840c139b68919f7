package com.obbedex.walnut.basicservice.common.response;

/**
 * 消息返回: a result code and its message.
 */
public class MsgResponse {

	private Long code;

	private String msg;

	public Long getCode() {
		return code;
	}

	public void setCode(Long code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
