/* Stand-in for the maker's framework (com.my.comservice.utils): cache key building and the
 * lookup of a Redis group's client. */
package com.my.comservice.utils;

import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.redis.IRedis;

public class CacheUtils {

    /** Fills the %s slots of format with the given values. */
    public static String genCacheKey(String format, Object... values) {
        return String.format(format, values);
    }

    public static IRedis getRedisCacheClient(INameResourceService<IRedis> cacheService, String name) {
        IRedis client;
        try {
            client = cacheService.get(name);
        } catch (Exception e) {
            throw new IllegalStateException("no redis client for " + name, e);
        }
        if (client == null) {
            throw new IllegalStateException("no redis client for " + name);
        }
        return client;
    }
}
