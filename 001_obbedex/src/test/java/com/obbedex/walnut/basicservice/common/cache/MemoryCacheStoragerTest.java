/*
 * Checks that MemoryCacheStorager hands back a cached MyCacheable only while more than a minute is
 * left before its expiry and returns null for unknown keys. It also checks that evict returns the
 * removed entry and drops it from the cache.
 */
package com.obbedex.walnut.basicservice.common.cache;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class MemoryCacheStoragerTest {

    /**
     * Builds an anonymous MyCacheable with fixed times, in milliseconds. The expiry is counted
     * from createTime, as the stale case shows: now - 7150000 + 7200000 leaves 50000 ms.
     */
    private static MyCacheable token(long createTime, long expires) {
        return new MyCacheable() {
            @Override
            public long getExpires() {
                return expires;
            }

            @Override
            public long getCreateTime() {
                return createTime;
            }
        };
    }

    @Test
    public void lookupAnswersUntilOneMinuteBeforeExpiryThenEvictRemoves() {
        MemoryCacheStorager<MyCacheable> storager = new MemoryCacheStorager<>();
        long now = System.currentTimeMillis();
        MyCacheable fresh = token(now, 7200000L);
        storager.caching("fresh", fresh);
        // 50 s left: already inside the one-minute margin
        storager.caching("stale", token(now - 7150000L, 7200000L));

        assertSame(fresh, storager.lookup("fresh"));
        assertNull(storager.lookup("stale"));
        assertNull(storager.lookup("missing"));

        assertSame(fresh, storager.evict("fresh"));
        assertNull(storager.lookup("fresh"));
    }
}
