/* Stand-in for what the maker's framework gives its caller: the infrastructure bindings that the
 * project's modules need. The DAOs' DataSource reads jdbc.properties; the @ServiceRedis resource
 * service gives every cache group a client of the Redis server in redis.properties; the app's
 * global conf, which no class here reads a key of, is empty. */
package com.my.basicservcie.intergration.guice;

import com.google.common.collect.ImmutableMap;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.common.CommonNameResourceServiceImpl;
import com.my.basicservcie.common.ServiceLoader;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.basicservcie.redis.JedisRedis;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.Properties;

import javax.sql.DataSource;

import org.mariadb.jdbc.MariaDbPoolDataSource;

import redis.clients.jedis.JedisPool;

public class FrameworkModule extends AbstractModule {

    public static Properties settings(String resource) {
        Properties properties = new Properties();
        try (InputStream in = FrameworkModule.class.getClassLoader().getResourceAsStream(resource)) {
            properties.load(in);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
        return properties;
    }

    @Provides
    @Singleton
    DataSource dataSource() throws SQLException {
        Properties jdbc = settings("jdbc.properties");
        MariaDbPoolDataSource dataSource = new MariaDbPoolDataSource();
        dataSource.setUser(jdbc.getProperty("jdbc.user"));
        dataSource.setPassword(jdbc.getProperty("jdbc.password"));
        dataSource.setUrl(jdbc.getProperty("jdbc.url"));
        return dataSource;
    }

    @Provides
    @Singleton
    @ServiceRedis
    INameResourceService<IRedis> redisService() {
        Properties redis = settings("redis.properties");
        JedisPool pool = new JedisPool(redis.getProperty("redis.host"), Integer.parseInt(redis.getProperty("redis.port")));
        IRedis client = new JedisRedis(pool);
        return new CommonNameResourceServiceImpl<>(new ServiceLoader<IRedis>() {
            @Override
            public IRedis load(String name) {
                return client;
            }
        });
    }

    @Provides
    @Named("APP.GLOBAL.CONF")
    ImmutableMap<String, String> globalConf() {
        return ImmutableMap.of();
    }
}
