package com.obbedex.walnut.eshopservice.shop;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.my.basicservcie.intergration.guice.FrameworkModule;
import com.obbedex.walnut.basicservice.guice.BasicModuleFactory;
import com.obbedex.walnut.eshopservice.guice.EshopModuleFactory;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The injector a caller of the shop services builds: the framework's infrastructure, the shop
 * modules and the basic modules that the shop services reach (WeChat pay for the pay logic).
 */
final class EshopInjector {

    private static final AtomicLong SEQ = new AtomicLong(System.nanoTime());

    private static Injector shared;

    private EshopInjector() {
    }

    static Injector create() {
        return Guice.createInjector(new FrameworkModule(),
                BasicModuleFactory.BASIC_MODULE_WECHATPAY_CONF, BasicModuleFactory.BASIC_MODULE_WECHATPAY_SERVICE,
                EshopModuleFactory.BASIC_MODULE_CORE_DB, EshopModuleFactory.BASIC_MODULE_CORE_SERVICE);
    }

    static synchronized Injector get() {
        if (shared == null) {
            shared = create();
        }
        return shared;
    }

    /** A value no other test run uses: ids, org ids, codes. */
    static long uid() {
        return SEQ.incrementAndGet();
    }

    /** Runs both calls at once, on two threads; returns how many of them did not throw. */
    static int together(Callable<?> first, Callable<?> second) throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(2);
        CyclicBarrier start = new CyclicBarrier(2);
        try {
            int done = 0;
            List<Callable<Object>> calls = List.of(() -> {
                start.await();
                return first.call();
            }, () -> {
                start.await();
                return second.call();
            });
            for (Future<Object> run : pool.invokeAll(calls)) {
                try {
                    run.get();
                    done++;
                } catch (ExecutionException refused) {
                }
            }
            return done;
        } finally {
            pool.shutdown();
        }
    }
}
