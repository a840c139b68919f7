/*
 * Empty implementation of IKFUserAdviceMsgService; it declares no members.
 */
package com.obbedex.walnut.basicservice.module.kf.impl;

import com.obbedex.walnut.basicservice.module.kf.IKFUserAdviceMsgService;

public class KFUserAdviceMsgServiceImpl implements IKFUserAdviceMsgService {
}
