/* Stand-in for the maker's framework (com.my.mycommon.service): a module that binds service
 * interfaces to their implementations, one instance each. */
package com.my.mycommon.service;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

public abstract class ServiceModule extends AbstractModule {

    protected <T> void bindService(Class<T> service, Class<? extends T> impl) {
        bind(service).to(impl).in(Singleton.class);
    }
}
