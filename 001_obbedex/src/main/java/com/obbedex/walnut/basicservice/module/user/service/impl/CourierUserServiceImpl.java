/*
 * Manages courier accounts and their login tokens. Courier rows go through the inherited cached
 * data service with a secondary key per organisation id, organisation type and mobile, which
 * getCourierByTelephone reads through. generateToken stores a Redis mapping from token to courier
 * id for thirty days, and getCourierByToken resolves it and loads the courier by id. Both token
 * methods build the Redis key from the token plus _addition_token_key, so they must see the same
 * suffix.
 */
package com.obbedex.walnut.basicservice.module.user.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.user.dao.ICourierUserDao;
import com.obbedex.walnut.basicservice.module.user.entity.CourierUserEntity;
import com.obbedex.walnut.basicservice.module.user.service.ICourierUserService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.Base64Util;
import com.my.mycommon.utils.TimeUtils;
import com.my.mycommon.utils.TokenUtils;

import java.util.List;

public class CourierUserServiceImpl extends
        BaseEntityDataService<CourierUserEntity> implements ICourierUserService {
    @Inject
    private ICourierUserDao _courierUserDao;

    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> cacheService;

    private static final String VERSION = "rel.v1.6.4_";
    //org_id+org_type+mobile
    private static final String CACHE_TEL_SUB_KEY = VERSION + "courier_user_org_%s_%s_telephone_%s_sub_cache";
    private static final String
            CACHE_KEY = VERSION + "courier_user_cache_%s",
            CACHE_TOKEN_KEY = VERSION + "courier_user_cache_token_%s_%s";
    private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;
    /**
     * Thirty times the one-day constant used for entity caching.
     */
    private int cache_time_token = TimeUtils.DAY_SECONDS * 30;
    /**
     * Starts empty, is set to "11" by the constructor and can be replaced through init. Changing
     * it makes tokens issued under the old suffix unresolvable, because the lookup key no longer
     * matches.
     */
    private String _addition_token_key = "";
    ;


    private final String cacheServiceName = "core_cache_group_entity_0";

    @Inject
    public CourierUserServiceImpl() {
        super(CACHE_KEY, CACHE_TIME, CourierUserEntity.class);
        _addition_token_key = "11";
    }

    @Override
    protected IDao<CourierUserEntity> getDao() {
        return _courierUserDao;
    }

    @Override
    protected String[] getSubKeys(CourierUserEntity t) {
        // 商家下手机号唯一
        String tkey = CacheUtils.genCacheKey(CACHE_TEL_SUB_KEY, t.getOrgId() + "", t.getOrgType() + "", t.getMobile());
        return new String[]{tkey};
    }

    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
    }

    @Override
    public void init(String key) {
        _addition_token_key = key;
    }

    @Override
    public void delFromCache(CourierUserEntity courierUserEntity) {
        super.delFromCache(courierUserEntity);
    }

    @Override
    public CourierUserEntity getCourierByTelephone(Long orgId, Integer orgType, String telephone) {
        String phoneKey = CacheUtils.genCacheKey(CACHE_TEL_SUB_KEY,
                orgId + "", orgType + "", telephone);
        CourierUserEntity param = new CourierUserEntity();
        param.setMobile(telephone);
        param.setOrgId(orgId);
        param.setOrgType(orgType);
        return getByIndex(param, phoneKey);
    }

    @Override
    public void addCourier(CourierUserEntity courier) {
        add(courier);
    }

    @Override
    public CourierUserEntity getCourier(long userId) {
        return get(userId);
    }

    @Override
    public String generateToken(Long courierId) {

        IRedis redis = getCacheClient();

        // The current millisecond timestamp, paired with the courier id, is the input to
        // TokenUtils.getToken.
        String token = System.currentTimeMillis() + "";

        byte[] tokenBytes = TokenUtils.getToken(courierId + "", token);
        token = Base64Util.encode(tokenBytes);
        // Replaces '=' with '_' and '+' with '-', e.g. "ab+c==" becomes "ab-c__". The Redis key is
        // built from this altered form, so callers must send it back unchanged.
        token = token.replace("=", "_").replace("+", "-");
        String tokenKey = CacheUtils.genCacheKey(CACHE_TOKEN_KEY, token, _addition_token_key);
        redis.set(tokenKey, courierId + "", cache_time_token);
        return token;
    }

    @Override
    public CourierUserEntity getCourierByToken(String token) {
        IRedis redis = getCacheClient();

        String tokenKey = CacheUtils.genCacheKey(CACHE_TOKEN_KEY, token, _addition_token_key);
        String userId =redis.get(tokenKey);
       // A token with no stored mapping yields null; a stored value that is not a number would
       // make parseLong throw.
       if(userId ==null){
           return null;
       }
        return get(Long.parseLong(userId));
    }

    @Override
    public List<CourierUserEntity> findCourier(CourierUserEntity courier) {
        // Passes 0 and 100 as the paging arguments, so results are capped by that call.
        return _courierUserDao.find(courier,0,100);
    }

    @Override
    public void updateCourier(CourierUserEntity courier) {
        update(courier);
    }

}
