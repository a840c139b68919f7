package com.obbedex.walnut.basicservice.module.kf;

/**
 * 客服管理; bound in BasicModuleFactory, no member is called.
 */
public interface IKFUserAdviceMsgService {
}
