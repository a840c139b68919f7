/*
 * Builds a single Guice injector from the framework module and the listed database and service
 * module constants of BasicModuleFactory and TtsCenterModule. The injector is created once, when
 * the class is first loaded, and every test in the package shares it. get and uid are the two
 * helpers those tests call.
 */
package com.obbedex.walnut.basicservice.core;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.my.basicservcie.intergration.guice.FrameworkModule;
import com.obbedex.walnut.basicservice.guice.BasicModuleFactory;
import com.obbedex.walnut.basicservice.module.tts.TtsCenterModule;

/** The injector a caller of the core services builds, shared by the tests of this package. */
final class CoreInjector {

    /**
     * Because this runs in the static initializer, a failure in any binding surfaces as an
     * initialization error in the first test class that touches CoreInjector.
     */
    static final Injector INJECTOR = Guice.createInjector(new FrameworkModule(),
            BasicModuleFactory.BASIC_MODULE_CORE_DB, BasicModuleFactory.BASIC_MODULE_CORE_SERVICE,
            BasicModuleFactory.BASIC_MODULE_USER_DB, BasicModuleFactory.BASIC_MODULE_USER_SERVICE,
            BasicModuleFactory.BASIC_MODULE_SMS_CONF, BasicModuleFactory.BASIC_MODULE_MSG_SERVICE,
            BasicModuleFactory.BASIC_MODULE_PRODUCT_DB, BasicModuleFactory.BASIC_MODULE_PRODUCT_SERVICE,
            BasicModuleFactory.BASIC_MODULE_QR_DB, BasicModuleFactory.BASIC_MODULE_QR_SERVICE,
            BasicModuleFactory.BASIC_MODULE_KF_DB, BasicModuleFactory.BASIC_MODULE_KF_SERVICE,
            BasicModuleFactory.BASIC_MODULE_EVENT_SERVICE, BasicModuleFactory.BASIC_MODULE_IPREGION,
            TtsCenterModule.DB_MODULE_DAO, TtsCenterModule.DB_MODULE_SERVICE);

    private CoreInjector() {
    }

    /**
     * Whether repeated calls return the same instance depends on each binding's scope.
     */
    static <T> T get(Class<T> type) {
        return INJECTOR.getInstance(type);
    }

    /** A value no other test run uses. */
    static long uid() {
        // Callers build names, ids and types from this value so that rows left in the shared
        // stores by other runs do not match their queries.
        return System.nanoTime();
    }
}
