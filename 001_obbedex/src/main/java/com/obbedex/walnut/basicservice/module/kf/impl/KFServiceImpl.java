/*
 * Empty implementation of IKFService; it declares no members.
 */
package com.obbedex.walnut.basicservice.module.kf.impl;

import com.obbedex.walnut.basicservice.module.kf.IKFService;

public class KFServiceImpl implements IKFService {
}
