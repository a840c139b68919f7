/*
 * Implementation of IOrgActivityInfoService, which has no methods to implement.
 */
package com.obbedex.walnut.basicservice.module.activity.orgact.service.impl;

import com.obbedex.walnut.basicservice.module.activity.orgact.service.IOrgActivityInfoService;

public class OrgActivityInfoServiceImpl implements IOrgActivityInfoService {
}
