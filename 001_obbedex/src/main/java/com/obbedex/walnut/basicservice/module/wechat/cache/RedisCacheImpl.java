/*
 * Stores weixin4j cache entries in Redis, serialized to bytes under the UTF-8 form of their key.
 * Every key written is also added to the ALLKEY set so that clear can find it. caching sets a
 * Redis expiry from the entry's own expires value. lookup deserializes entries and logs those
 * close to expiry. evict returns the current value before deleting the key.
 */
package com.obbedex.walnut.basicservice.module.wechat.cache;

import com.foxinmy.weixin4j.cache.CacheStorager;
import com.foxinmy.weixin4j.cache.Cacheable;
import com.foxinmy.weixin4j.util.Consts;
import com.foxinmy.weixin4j.util.SerializationUtils;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.utils.CacheUtils;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 基于redis的默认缓存存储
 */
@Singleton
public class RedisCacheImpl<T extends Cacheable> implements CacheStorager<T> {

	private final static Logger LOGGER = LoggerFactory
			.getLogger(RedisCacheImpl.class);

	@Inject
	@ServiceRedis
	protected INameResourceService<IRedis> _cacheService;

	private final String _cacheServiceName = "core_cache_group_entity_0";

	private static final int TIMEOUT = 5000;

	@Inject
	public RedisCacheImpl() {
	}

	@Override
	public T lookup(String key) {
		try {
			byte[] value = getCacheClient().get(key.getBytes(Consts.UTF_8));
			T t = value != null ? SerializationUtils.deserialize(value) : null;
			// log entries that are within one minute of expiring
			if (t != null
					&& t.getCreateTime() + t.getExpires() - CUTMS <= System
							.currentTimeMillis()) {
				LOGGER.error("key:{}  createTime:{}, expires:{}", key,
						t.getCreateTime(), t.getExpires());
			}
			return t;
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
			return null;
		}
	}

	@Override
	public void caching(String key, T cache) {
		IRedis redis=getCacheClient();
		byte[] cacheKey = key.getBytes(Consts.UTF_8);
		// 存缓存用key的UTF-8格式
		byte[] valueBytes = SerializationUtils.serialize(cache);
		// An expires of zero or less stores the entry with no Redis expiry.
		if (cache.getExpires() > 0) {
			// expires is in milliseconds, since lookup adds it to createTime and compares the sum
			// with currentTimeMillis. CUTMS is taken off so Redis drops the entry before its own
			// expiry, and the rest is turned into seconds.
			int timeout = (int) (cache.getExpires() - CUTMS) / 1000;
			redis.set(cacheKey, valueBytes, timeout);
		} else {
			redis.set(cacheKey, valueBytes);
		}
		redis.sadd(ALLKEY, key);
	}

	@Override
	public T evict(String key) {
		// The value is read first because it is returned after the key is deleted.
		T cache = lookup(key);
		IRedis redis=getCacheClient();
		redis.del(key);
		return cache;
	}

	public void clear() {
		IRedis redis =getCacheClient();
		Set<String> cacheKeys = redis.smembers(ALLKEY);
		if (!cacheKeys.isEmpty()) {
			// The index set is added so that it is deleted along with the entries it lists; an
			// empty set leaves Redis untouched.
			cacheKeys.add(ALLKEY);
			for (String key : cacheKeys) {
				redis.del(key);
			}
		}
	}
	
	protected IRedis getCacheClient() {
		return CacheUtils.getRedisCacheClient(_cacheService, _cacheServiceName);
	}
}
