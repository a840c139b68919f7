/*
 * Caches a weixin4j Token under a unique key and reads it back. It checks that the key is listed
 * in the weixin4j_cache_keys set and has a Redis lifetime one minute short of the token's, then
 * evicts the key. The TTL is read through a raw Jedis connection built from redis.properties.
 */
package com.obbedex.walnut.basicservice.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.foxinmy.weixin4j.model.Token;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.TypeLiteral;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.FrameworkModule;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.obbedex.walnut.basicservice.module.wechat.cache.RedisCacheImpl;

import org.junit.Test;

import redis.clients.jedis.Jedis;

/** weixin4j tokens cached in Redis by RedisCacheImpl. */
public class RedisCacheImplTest {

    @Test
    public void tokenIsCachedOneMinuteShortOfItsExpiryThenEvicted() throws Exception {
        Injector injector = Guice.createInjector(new FrameworkModule());
        // The TypeLiteral is needed because the cache type is generic.
        RedisCacheImpl<Token> cache = injector.getInstance(Key.get(new TypeLiteral<RedisCacheImpl<Token>>() {}));
        String key = "weixin4j_test_token_" + System.nanoTime();
        cache.caching(key, new Token("token-" + key, 7200 * 1000L));

        assertEquals("token-" + key, cache.lookup(key).getAccessToken());
        IRedis redis = injector.getInstance(Key.get(new TypeLiteral<INameResourceService<IRedis>>() {}, ServiceRedis.class))
                .get("core_cache_group_entity_0");
        assertTrue(redis.smembers("weixin4j_cache_keys").contains(key));
        try (Jedis jedis = new Jedis(FrameworkModule.settings("redis.properties").getProperty("redis.host"),
                Integer.parseInt(FrameworkModule.settings("redis.properties").getProperty("redis.port")))) {
            long ttl = jedis.ttl(key);
            // The token lasts 7200 * 1000 ms, which is 7200 s; one minute less is 7140 s. The
            // lower bound of 7130 leaves ten seconds for the time between caching and this read.
            assertTrue("ttl " + ttl, ttl > 7130 && ttl <= 7140);
        }

        assertEquals("token-" + key, cache.evict(key).getAccessToken());
        assertNull(cache.lookup(key));
        // evict returns the removed token the first time and null once the key is gone.
        assertNull(cache.evict(key));
    }
}
