/* Stand-in for the maker's framework (com.my.dal): registers entity classes and binds each @Dao
 * interface to a JDBC implementation over the DataSource that FrameworkModule binds. */
package com.my.dal.intergration.guice;

import com.google.inject.Binder;
import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.Singleton;
import com.google.inject.multibindings.Multibinder;
import com.my.dal.jdbc.JdbcDao;

import java.lang.reflect.Proxy;

import javax.sql.DataSource;

public class DalShardModule {

    @SuppressWarnings("rawtypes")
    public static Multibinder<Class> createEntityClassMutilbinder(Binder binder) {
        return Multibinder.newSetBinder(binder, Class.class);
    }

    public static <T> void bindDao(Binder binder, Class<T> daoClass) {
        binder.bind(daoClass).toProvider(new DaoProvider<>(daoClass)).in(Singleton.class);
    }

    private static class DaoProvider<T> implements Provider<T> {

        private final Class<T> daoClass;

        @Inject
        private DataSource dataSource;

        DaoProvider(Class<T> daoClass) {
            this.daoClass = daoClass;
        }

        @Override
        public T get() {
            return daoClass.cast(Proxy.newProxyInstance(daoClass.getClassLoader(), new Class<?>[]{daoClass},
                    new JdbcDao(daoClass, dataSource)));
        }
    }
}
