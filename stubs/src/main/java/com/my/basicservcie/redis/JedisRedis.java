/* Stand-in for the maker's framework (com.my.basicservcie.redis): IRedis over a Jedis pool on the
 * Redis server named in redis.properties. */
package com.my.basicservcie.redis;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

public class JedisRedis implements IRedis {

    private final JedisPool pool;

    public JedisRedis(JedisPool pool) {
        this.pool = pool;
    }

    private <R> R call(Function<Jedis, R> command) {
        try (Jedis jedis = pool.getResource()) {
            return command.apply(jedis);
        }
    }

    @Override
    public String get(String key) {
        return call(j -> j.get(key));
    }

    @Override
    public byte[] get(byte[] key) {
        return call(j -> j.get(key));
    }

    @Override
    public void set(String key, String value, int seconds) {
        call(j -> j.setex(key, seconds, value));
    }

    @Override
    public void set(byte[] key, byte[] value) {
        call(j -> j.set(key, value));
    }

    @Override
    public void set(byte[] key, byte[] value, int seconds) {
        call(j -> j.setex(key, seconds, value));
    }

    @Override
    public long del(String key) {
        return call(j -> j.del(key));
    }

    @Override
    public void expire(String key, int seconds) {
        call(j -> j.expire(key, seconds));
    }

    @Override
    public void sadd(String key, String member) {
        call(j -> j.sadd(key, member));
    }

    @Override
    public Set<String> smembers(String key) {
        return call(j -> j.smembers(key));
    }

    @Override
    public void saddObject(String key, Object member) {
        call(j -> j.sadd(key.getBytes(StandardCharsets.UTF_8), serialize(member)));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Set<T> smembersObject(String key) {
        Set<T> members = new LinkedHashSet<>();
        for (byte[] bytes : call(j -> j.smembers(key.getBytes(StandardCharsets.UTF_8)))) {
            members.add((T) deserialize(bytes));
        }
        return members;
    }

    @Override
    public void lpush(String key, String value) {
        call(j -> j.lpush(key, value));
    }

    @Override
    public String lpop(String key) {
        return call(j -> j.lpop(key));
    }

    @Override
    public String rpop(String key) {
        return call(j -> j.rpop(key));
    }

    @Override
    public List<String> lrange(String key, long start, long end) {
        return call(j -> j.lrange(key, start, end));
    }

    @Override
    public long llen(String key) {
        return call(j -> j.llen(key));
    }

    @Override
    public long lrem(String key, long count, String value) {
        return call(j -> j.lrem(key, count, value));
    }

    @Override
    public void hset(String key, String field, String value) {
        call(j -> j.hset(key, field, value));
    }

    @Override
    public String hget(String key, String field) {
        return call(j -> j.hget(key, field));
    }

    public static byte[] serialize(Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static Object deserialize(byte[] bytes) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
