/*
 * Stores tip messages for each organisation in one Redis list per org type and org id, each entry
 * being the message serialised to JSON. push prepends a stamped message and refreshes the list's
 * expiry. popMsg takes the newest entry off the head. getMsgs reads a page from the head and
 * prunes old entries within that page. readMsg finds one message by id and removes it. Every
 * method builds the same key from CACHE_ORG_MSG_KEY and catches all exceptions, logging them and
 * returning null or an empty list instead of throwing.
 */
package com.obbedex.walnut.basicservice.module.msg.tipmsg.service.impl;

import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.msg.tipmsg.entity.TipMsgEntity;
import com.obbedex.walnut.basicservice.module.msg.tipmsg.service.ITipMsgService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.utils.CacheUtils;
import com.my.mycommon.utils.JSONUtil;
import com.my.mycommon.utils.TimeUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TipMsgServiceImpl implements ITipMsgService {

    protected static final Logger logger = LoggerFactory.getLogger(TipMsgServiceImpl.class);

    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> _cacheService;
    private static final String VERSION = "rel.v1.2.3_";
    private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;
    private final String _cacheServiceName = "core_cache_group_entity_0";
    /**
     * Every method fills the two %s slots with org type and then org id, and changing VERSION
     * makes the code read a fresh set of keys.
     */
    private static final String CACHE_ORG_MSG_KEY = VERSION + "org_TIP_MSG_subcache_%s_%s_cache";

    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(_cacheService, this._cacheServiceName);
    }

    @Override
    public void push(TipMsgEntity msg) {
        try {
            // A message lacking org type or org id has no key, so it is dropped without a log; a
            // null msg throws here and is only logged below.
            if (msg.getOrgType() == null || msg.getOrgId() == null){
                return;
            }

            if (msg.getMsgType() == null){
                return;
            }

            msg.setReadTime(0L);
            // The push time in milliseconds becomes the id that readMsg matches on, so two pushes
            // in the same millisecond share an id; createTime is read separately and can differ by
            // a millisecond.
            msg.setId(System.currentTimeMillis());
            msg.setCreateTime(System.currentTimeMillis());
            IRedis redis =  getCacheClient();
            String key = CacheUtils.genCacheKey(CACHE_ORG_MSG_KEY, msg.getOrgType()+"", msg.getOrgId()+"");

            redis.lpush(key, JSONUtil.obj2Json(msg));
            // Expiry is reset on each push, so the whole list lives CACHE_TIME after the latest
            // push.
            redis.expire(key, CACHE_TIME);

        }catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
    }


    @Override
    public TipMsgEntity popMsg(long orgId, int orgType) {
        try {
            IRedis redis =  getCacheClient();
            String key = CacheUtils.genCacheKey(CACHE_ORG_MSG_KEY, orgType+"", orgId+"");


            String dataJson = redis.lpop(key);
            // A missing or empty list yields null, the same result as a failure caught below.
            if (StringUtils.isEmpty(dataJson)){
                return null;
            }

            TipMsgEntity msg = JSONUtil.json2Obj(dataJson, TipMsgEntity.class);
            return msg;
        }catch (Exception e) {
            logger.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * 获取该机构的所有消息
     * @param orgId
     * @param orgType
     * @param pageNo
     * @param pageSize
     * @return
     */
    @Override
    public List<TipMsgEntity> getMsgs(long orgId, int orgType, Integer pageNo, Integer pageSize) {

        try {
            // The first ten entries are the default unless both pageNo and pageSize are given;
            // e.g. pageNo 2 and pageSize 10 give from 20, and with 25 entries end is min(29, 24) =
            // 24.
            int from = 0;
            int size = 10;
            if (pageNo != null && pageSize != null){
                from = pageNo * pageSize;
                size = pageSize;
            }

            IRedis redis =  getCacheClient();
            String key = CacheUtils.genCacheKey(CACHE_ORG_MSG_KEY, orgType+"", orgId+"");

            //  需要计算得到总数
            long listSize = redis.llen(key);
            if (listSize < 1) {
                return Lists.newArrayList();
            }
            if (from >= listSize && listSize > 0){
                return Lists.newArrayList();
            }
            long end = Math.min(from + size - 1, listSize - 1);

            List<TipMsgEntity> msgList  = Lists.newArrayList();
            List<String> msgStringList = redis.lrange(key,from, end);
            //把过期的都删除吧
            List<String> deleteMsgList = Lists.newArrayList();
            long timeNow = System.currentTimeMillis();
            for (String dataJson : msgStringList) {
                TipMsgEntity msg;
                try{
                    msg = JSONUtil.json2Obj(dataJson, TipMsgEntity.class);
                    msgList.add(msg);
                    // Old messages are still returned by this call and are only removed from Redis
                    // afterwards; entries that fail to parse are logged and are neither returned
                    // nor removed.
                    if (timeNow - msg.getCreateTime() > TimeUtils.HOUR){
                        deleteMsgList.add(dataJson);
                    }
                }catch (Exception ex){
                    logger.error(ex.getMessage(), ex);
                }
            }
            //redis 删除失效的
            try{
                for (String dataJson : deleteMsgList) {
                    // Removes one copy matching the exact stored JSON; a failure here is ignored,
                    // so the page read above is still returned.
                    redis.lrem(key, 1L, dataJson);
                }
            }catch (Exception ex){

            }


            return msgList;
        }catch (Exception e) {
            logger.error(e.getMessage(), e);
            return Lists.newArrayList();
        }

    }

    @Override
    public void readMsg(long orgId, int orgType, long msgId) {
        try {
            IRedis redis =  getCacheClient();
            String key = CacheUtils.genCacheKey(CACHE_ORG_MSG_KEY, orgType+"", orgId+"");

            long listSize = redis.llen(key);
            if (listSize < 1) {
                return;
            }
            int from = 0;
            while (from < listSize) {
                boolean isfind = false;
                // Scans 50 entries at a time, e.g. 120 entries are read as 0-49, 50-99 and
                // 100-119, stopping at the first id match.
                long end = Math.min(from + 50 - 1, listSize - 1);
                List<String> msgStringList = redis.lrange(key,from, end);
                for (String dataJson : msgStringList) {
                    try{
                        TipMsgEntity msg = JSONUtil.json2Obj(dataJson, TipMsgEntity.class);
                        if (msg.getId() == msgId){
                            // Only the first match is removed, and leaving the loop at once avoids
                            // reading entries whose positions shifted after the removal.
                            redis.lrem(key, 1L,dataJson);
                            isfind = true;
                            break;
                        }
                    }catch (Exception ex){
                        logger.error(ex.getMessage(), ex);
                    }

                }
                // Moves on by the chunk size, so a list that shrank meanwhile still ends the scan.
                from += 50;
                if(isfind || from >= listSize){
                    break;
                }
            }

        }catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
    }

}
