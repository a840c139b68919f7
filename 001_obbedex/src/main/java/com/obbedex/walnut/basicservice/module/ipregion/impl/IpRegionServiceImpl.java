/*
 * Empty implementation of IipRegionService; it declares no members.
 */
package com.obbedex.walnut.basicservice.module.ipregion.impl;

import com.obbedex.walnut.basicservice.module.ipregion.IipRegionService;

public class IpRegionServiceImpl implements IipRegionService {
}
