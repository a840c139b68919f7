/* Stand-in for the maker's framework: a module that binds a named resource service
 * (INameResourceService<type>) under an annotation to the provider that builds it. */
package com.my.basicservcie.intergration.guice;

import com.google.inject.AbstractModule;
import com.google.inject.Provider;
import com.google.inject.Singleton;
import com.google.inject.TypeLiteral;
import com.google.inject.util.Types;
import com.my.basicservcie.INameResourceService;

import java.lang.annotation.Annotation;

public abstract class BasicServiceModule extends AbstractModule {

    @SuppressWarnings("unchecked")
    protected <T> void bindBasicService(Class<? extends Annotation> annotation, Class<T> type,
            Class<? extends Provider<? extends INameResourceService<T>>> provider) {
        TypeLiteral<INameResourceService<T>> key = (TypeLiteral<INameResourceService<T>>) TypeLiteral
                .get(Types.newParameterizedType(INameResourceService.class, type));
        bind(key).annotatedWith(annotation).toProvider(provider).in(Singleton.class);
    }
}
