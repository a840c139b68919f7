/*
 * An empty implementation of IWechatLogic, which declares no methods.
 */
package com.obbedex.walnut.basicservice.module.wechat.logic.impl;

import com.obbedex.walnut.basicservice.module.wechat.logic.IWechatLogic;

public class WechatLogicImpl implements IWechatLogic {
}
