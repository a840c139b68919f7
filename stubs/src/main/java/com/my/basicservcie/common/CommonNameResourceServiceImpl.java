/* Stand-in for the maker's framework (com.my.basicservcie.common): an INameResourceService that
 * asks its loader once per name and keeps what it built. */
package com.my.basicservcie.common;

import com.my.basicservcie.INameResourceService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CommonNameResourceServiceImpl<T> implements INameResourceService<T> {

    private final ServiceLoader<T> loader;

    private final Map<String, T> resources = new ConcurrentHashMap<>();

    public CommonNameResourceServiceImpl(ServiceLoader<T> loader) {
        this.loader = loader;
    }

    @Override
    public T get(String name) throws Exception {
        T resource = resources.get(name);
        if (resource == null) {
            resource = loader.load(name);
            if (resource != null) {
                resources.put(name, resource);
            }
        }
        return resource;
    }
}
