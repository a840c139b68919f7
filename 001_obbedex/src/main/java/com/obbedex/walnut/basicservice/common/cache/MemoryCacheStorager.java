/*
 * Keeps cache entries in a thread-safe in-process map and serves each entry only until one minute
 * before its own expiry.
 */
package com.obbedex.walnut.basicservice.common.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 *  本地内存缓存
 */
public class MemoryCacheStorager<T extends MyCacheable> implements MyCacheStorager<T>{
    private final Map<String, T> CONMAP = new ConcurrentHashMap<>();

    @Override
    public T lookup(String cacheKey) {
        final T cache = CONMAP.get(cacheKey);
        if (cache == null)
            return null;
        //提前60秒过期
        if (cache.getCreateTime() + cache.getExpires() - CUTMS > System.currentTimeMillis()) {
            // Reached only while now < createTime + expires - CUTMS; e.g. created at 1000 ms with
            // expires 120000 ms, it is returned until 61000 ms.
            return cache;
        }
        return null;
    }

    @Override
    public void caching(String cacheKey, T cache) {
        CONMAP.put(cacheKey, cache);
    }

    @Override
    public T evict(String cacheKey) {
        return  CONMAP.remove(cacheKey);
    }

    @Override
    public void clear() {
        CONMAP.clear();
    }

}
