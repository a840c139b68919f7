/*
 * Manages driver accounts, lookup by mobile number and random login tokens. Driver rows go through
 * the inherited cached data service with one secondary key per mobile, which getDriverByMobile
 * reads through. generateToken stores a Redis mapping from token to driver id for thirty days.
 * getDriverByToken reads it back and loads the driver by id, returning null on empty input, a
 * missing mapping or any exception.
 */
package com.obbedex.walnut.basicservice.module.user.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.constants.CoreLoggers;
import com.obbedex.walnut.basicservice.module.user.dao.IDriverUserDao;
import com.obbedex.walnut.basicservice.module.user.entity.DriverUserEntity;
import com.obbedex.walnut.basicservice.module.user.service.IDriverUserService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import org.apache.commons.lang3.StringUtils;

import java.math.BigInteger;
import java.security.SecureRandom;

public class DriverUserServiceImpl extends BaseEntityDataService<DriverUserEntity> implements IDriverUserService {
    /**
     * One shared SecureRandom instance supplies the random part of every driver token.
     */
    private static final SecureRandom TOKEN_RANDOM = new SecureRandom();

    @Inject
    private IDriverUserDao _dao;

    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> _cacheService;

    private final String _cacheServiceName = "core_cache_group_entity_0";

    private static final String VERSION = "rel.v1.0.2_";
    private static final String CACHE_TEL_SUB_KEY = VERSION + "org_driveruser_cache_telephone_%s_sub";
    /**
     * Same "courier_user_cache_%s" text as CourierUserServiceImpl, but the different VERSION
     * prefix keeps the resulting keys apart.
     */
    private static final String CACHE_KEY = VERSION + "courier_user_cache_%s",
            CACHE_TOKEN_KEY = VERSION + "driver_user_cache_token_%s";
    private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;
    private int cache_time_token = TimeUtils.DAY_SECONDS * 30;

    @Inject
    public DriverUserServiceImpl() {
        super(CACHE_KEY, CACHE_TIME, DriverUserEntity.class);
    }

    @Override
    protected IDao<DriverUserEntity> getDao() {
        return _dao;
    }

    @Override
    protected String[] getSubKeys(DriverUserEntity t) {
        // The key depends on mobile alone, so the index treats a mobile number as identifying one
        // driver regardless of organisation.
        String tkey = CacheUtils.genCacheKey(CACHE_TEL_SUB_KEY,t.getMobile());
        return new String[]{tkey};
    }

    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(_cacheService, _cacheServiceName);
    }

    @Override
    public void delFromCache(DriverUserEntity entity) {
        super.delFromCache(entity);
    }

    @Override
    public String generateToken(Long driverId ){
        IRedis redis= getCacheClient();
         // A random 130-bit value printed in base 32 gives at most 26 characters, followed by the
         // driver id in decimal, e.g. id 42 makes the token end in "42".
         String token=new BigInteger(130, TOKEN_RANDOM).toString(32)+driverId;
           String tokenKey= CacheUtils.genCacheKey(CACHE_TOKEN_KEY, token);
           redis.set(tokenKey,driverId+"", cache_time_token);
           return token;
    }

       @Override
    public DriverUserEntity getDriverByToken(String token){
           // Empty or null tokens return before any Redis call.
           if(StringUtils.isEmpty(token)){
               return null;
           }
           IRedis redis= getCacheClient();

        String tokenKey= CacheUtils.genCacheKey(CACHE_TOKEN_KEY, token);
           try {
               String userId =redis.get(tokenKey);
               if(userId ==null){
                   return null;
               }
                   return get(Long.parseLong(userId));
           }catch (Exception e)
           {
               // Redis errors and a stored value that parseLong cannot read land here; they are
               // logged and the method falls through to return null.
               CoreLoggers.app_Error.error(e.getMessage(), e);
           }
         return null;
       }

    @Override
    public DriverUserEntity getDriverByMobile(String mobile) {

        // Empty or null mobiles return null without building a key.
        if (StringUtils.isEmpty(mobile)) {
            return null;
        }


        String subkey = CacheUtils.genCacheKey(
                CACHE_TEL_SUB_KEY, mobile);
        DriverUserEntity user = new DriverUserEntity();
        user.setMobile(mobile);
        return getByIndex(user, subkey);

    }
}
