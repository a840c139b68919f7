package com.obbedex.walnut.basicservice.module.ipregion;

/**
 * IP区域服务; bound in BasicModuleFactory, no member is called.
 */
public interface IipRegionService {
}
