/*
 * Constant holder for a cache key prefix and a cache group name.
 */
package com.obbedex.walnut.basicservice.common.constants;

/**
 *  缓存常量
 */
public class CacheConst {
	public static final String PRE_CACHE_KEY = "rel." ;
	public static final String CACHE_DB_GROUP_ENTITY_0 = "core_cache_group_entity_0" ;
	
}
