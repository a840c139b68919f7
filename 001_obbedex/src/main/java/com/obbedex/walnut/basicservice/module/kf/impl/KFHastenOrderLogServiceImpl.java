/*
 * Empty implementation of IKFHastenOrderLogService; it declares no members.
 */
package com.obbedex.walnut.basicservice.module.kf.impl;

import com.obbedex.walnut.basicservice.module.kf.IKFHastenOrderLogService;

public class KFHastenOrderLogServiceImpl implements IKFHastenOrderLogService {
}
