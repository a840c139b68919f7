/*
 * Cache contract over the weixin4j storager, restricted to entries that carry their own creation
 * time and lifetime.
 */
package com.obbedex.walnut.basicservice.common.cache;

import com.foxinmy.weixin4j.cache.CacheStorager;

public interface MyCacheStorager<T extends MyCacheable> extends CacheStorager<T> {
    /**
     * Early-expiry margin in milliseconds.
     */
    public static final long CUTMS = 60000;
    public static final String ALLKEY = "meitian_cache_keys";
    T lookup(String cacheKey);

    void caching(String cacheKey, T cache);

    T evict(String cacheKey);

    /**
     * 手动强制清空缓存
     */
    void clear();
}
