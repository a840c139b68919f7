/*
 * Turns an account id into an ISMS sender by looking it up in the configured SmsGroup. Every
 * sender it creates shares the Redis client passed in at construction.
 */
package com.obbedex.walnut.basicservice.module.sms.provider;

import com.google.common.base.Preconditions;
import com.obbedex.walnut.basicservice.module.sms.ISMS;
import com.obbedex.walnut.basicservice.module.sms.config.SmsAccount;
import com.obbedex.walnut.basicservice.module.sms.config.xml.SmsElement;
import com.obbedex.walnut.basicservice.module.sms.config.xml.SmsGroup;
import com.obbedex.walnut.basicservice.module.sms.impl.SmsQQServiceImpl;
import com.my.basicservcie.common.ServiceLoader;
import com.my.basicservcie.redis.IRedis;

public class SmsServiceLoaderImpl extends ServiceLoader<ISMS> {

    private SmsGroup servers;
    private IRedis redis;

    public SmsServiceLoaderImpl(SmsGroup servers, IRedis redis) {
        Preconditions.checkNotNull(servers, "servers");
        // The group and its map are checked once here, so load can call get on the map without a
        // null check.
        Preconditions.checkNotNull(servers.getServers(), "servers.getServers");
        this.servers = servers;
        this.redis = redis;
    }

    @Override
    public ISMS load(String accountId) throws Exception {
        // An unknown account id yields null here and fails with NullPointerException "server is
        // null".
        SmsElement server = servers.getServers().get(accountId);
        Preconditions.checkNotNull(server, "server is null");

        SmsAccount account = new SmsAccount(server.getType(), server.getCallUrl(), server.getAppKey(),
                server.getAppId());
        // The comparison is case-sensitive, so only type "qq" gets an implementation. Any other
        // type, including "QQ", makes load return null.
        if ("qq".equals(account.getType())) {
            return new SmsQQServiceImpl(account, redis);
        }
        return null;
    }
}
