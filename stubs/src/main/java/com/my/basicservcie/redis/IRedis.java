/* Stand-in for the maker's framework (com.my.basicservcie.redis): the Redis client of a cache
 * group, with the members this project calls. The Object forms store Java-serialized values. */
package com.my.basicservcie.redis;

import java.util.List;
import java.util.Set;

public interface IRedis {

    String get(String key);

    byte[] get(byte[] key);

    void set(String key, String value, int seconds);

    void set(byte[] key, byte[] value);

    void set(byte[] key, byte[] value, int seconds);

    long del(String key);

    void expire(String key, int seconds);

    void sadd(String key, String member);

    Set<String> smembers(String key);

    void saddObject(String key, Object member);

    <T> Set<T> smembersObject(String key);

    void lpush(String key, String value);

    String lpop(String key);

    String rpop(String key);

    List<String> lrange(String key, long start, long end);

    long llen(String key);

    long lrem(String key, long count, String value);

    void hset(String key, String field, String value);

    String hget(String key, String field);
}
