package com.obbedex.walnut.basicservice.user;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.TypeLiteral;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.FrameworkModule;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.obbedex.walnut.basicservice.guice.BasicModuleFactory;

/** The injector a caller of the user services builds: the framework plus the user modules. */
final class UserModules {

    static final Injector INJECTOR = newInjector();

    private UserModules() {
    }

    static Injector newInjector() {
        return Guice.createInjector(new FrameworkModule(), BasicModuleFactory.BASIC_MODULE_USER_DB,
                BasicModuleFactory.BASIC_MODULE_USER_SERVICE);
    }

    static <T> T get(Class<T> type) {
        return INJECTOR.getInstance(type);
    }

    /** The Redis client of the cache group the user services use. */
    static IRedis redis() throws Exception {
        return INJECTOR.getInstance(Key.get(new TypeLiteral<INameResourceService<IRedis>>() {
        }, ServiceRedis.class)).get("core_cache_group_entity_0");
    }

    static String unique(String prefix) {
        return prefix + System.nanoTime();
    }

    static long uniqueId() {
        return System.nanoTime() % 1000000000000L;
    }
}
