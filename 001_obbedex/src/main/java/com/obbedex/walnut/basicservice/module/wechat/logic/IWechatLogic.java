package com.obbedex.walnut.basicservice.module.wechat.logic;

/**
 * 微信逻辑; bound in BASIC_MODULE_WEIXIN_SERVICE, with no member yet.
 */
public interface IWechatLogic {
}
