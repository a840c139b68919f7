/*
 * Guice provider for the named SMS resource service. Each call to get builds a fresh loader over
 * the @ServiceSms group and a Redis client looked up by group name, then wraps that loader in
 * CommonNameResourceServiceImpl. The binding's scope decides how many such services exist.
 */
package com.obbedex.walnut.basicservice.module.sms.provider;

import com.google.common.collect.ImmutableMap;
import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.name.Named;
import com.obbedex.walnut.basicservice.common.annotation.ServiceSms;
import com.obbedex.walnut.basicservice.module.sms.ISMS;
import com.obbedex.walnut.basicservice.module.sms.config.xml.SmsGroup;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.common.CommonNameResourceServiceImpl;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.utils.CacheUtils;

public class SmsServiceProvider implements Provider<INameResourceService<ISMS>> {

    @Inject
    @ServiceSms
    private SmsGroup servers;

    /**
     * Because the injection is optional, Guice leaves this null when no "APP.GLOBAL.CONF" map is
     * bound.
     */
    @Inject(optional = true)
    @Named("APP.GLOBAL.CONF")
    private ImmutableMap<String, String> conf;

    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> cacheService;

    /**
     * This is the same Redis group as in ShortUrlServiceImpl, so verification codes share that
     * cache with short URL entries.
     */
    private final String cacheServiceName = "core_cache_group_entity_0";

    @Override
    public INameResourceService<ISMS> get() {
        // The Redis client is resolved on each call, when the loader is built, not when the
        // provider is injected.
        SmsServiceLoaderImpl smsServiceLoader = new SmsServiceLoaderImpl(this.servers, getCacheClient());
        return new CommonNameResourceServiceImpl<>(smsServiceLoader);
    }

    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(this.cacheService, cacheServiceName);
    }

}
