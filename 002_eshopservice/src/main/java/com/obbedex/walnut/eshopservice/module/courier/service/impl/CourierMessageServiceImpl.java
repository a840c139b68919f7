/*
 * Stores courier messages through the shared entity data service and keeps, per courier, a Redis
 * list of message ids that works as an inbox. addMessage saves the entity and pushes its id onto
 * the list head; getCourierOrderMsgByPop drains ids from the tail, oldest first, while
 * getMessageList reads them without removing any. removeMessage and the cleanup step in
 * getMessageList drop ids with lrem, all under the COURIER_CACHE_KEY pattern.
 */
package com.obbedex.walnut.eshopservice.module.courier.service.impl;

import com.beust.jcommander.internal.Lists;
import com.google.common.collect.Maps;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.user.entity.CourierUserEntity;
import com.obbedex.walnut.eshopservice.module.courier.dao.ICourierMessageDao;
import com.obbedex.walnut.eshopservice.module.courier.entity.CourierMessageEntity;
import com.obbedex.walnut.eshopservice.module.courier.service.ICourierMessageService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.JacksonUtil;
import com.my.mycommon.utils.TimeUtils;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CourierMessageServiceImpl extends BaseEntityDataService<CourierMessageEntity> implements ICourierMessageService{
	protected static final Logger logger = LoggerFactory.getLogger(CourierMessageServiceImpl.class);
	@Inject
	private ICourierMessageDao _courierMessageDao;
	@Inject
	@ServiceRedis
	protected INameResourceService<IRedis> cacheService;
	
	private static final String VERSION = "rel.v1.2.2_";
	private static final String CACHE_KEY = VERSION+"courier_app_message_cache_%s";//配送点对应的信息id
	private static final String COURIER_CACHE_KEY = VERSION+"courier_%s_app_message_cache";//配送员自身对应的信息id
	private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;//缓存时间一天`
	@Inject
	public CourierMessageServiceImpl() {
		super(CACHE_KEY, CACHE_TIME, CourierMessageEntity.class);
	}
	protected IDao<CourierMessageEntity> getDao() {
		return this._courierMessageDao;
	}
	@Override
	protected String[] getSubKeys(CourierMessageEntity entity) {
		return new String[0];
	}
	private final String cacheServiceName = "core_cache_group_entity_0";
	protected IRedis getCacheClient(){
		return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
	}
	/**
	 * 添加消息，并且通知阵地
	 */
	@Override
	public void addMessage(CourierMessageEntity entity) {
		add(entity);
		String key = CacheUtils.genCacheKey(COURIER_CACHE_KEY, entity.getCourierId());
		IRedis cacheClient = getCacheClient();
		// The id goes in as text; a null id becomes the string null, which both readers later fail
		// to parse.
		cacheClient.lpush(key, entity.getId() + "");
	}
	@Override
	public List<CourierMessageEntity> getCourierOrderMsgByPop(CourierUserEntity courier, int max){
		List<CourierMessageEntity> msgList = Lists.newArrayList();
		try {
			String key = CacheUtils.genCacheKey(COURIER_CACHE_KEY, courier.getId());
			IRedis cacheClient = getCacheClient();
			for (int i = 0; i < max; i++) {
				// rpop removes the id from Redis even if the entity is skipped below, so skipped
				// ids are never retried; an id whose load fails goes back on the list.
				String id = cacheClient.rpop(key);
				if(id == null){
					return msgList;
				}
				if(StringUtils.isNotEmpty(id)){
					CourierMessageEntity entity = null;
					try {
						entity = get(Long.valueOf(id));
					} catch (NumberFormatException e) {
					} catch (Exception e) {
						logger.error(e.getMessage(), e);
						// lpush puts it at the head, the far end from rpop, so it comes back only
						// after every id already queued.
						cacheClient.lpush(key, id);
					}
					if(entity!=null){
						// Only a null or zero status is returned; any other status is logged with
						// the entity as JSON.
						if(entity.getNstatus() == null || entity.getNstatus() == 0){
							msgList.add(entity);							
						}else{
							logger.error("订单消息，状态有问题:"+JacksonUtil.toJson(entity));
						}
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return msgList;
	}
	@Override
	public void removeMessage(CourierUserEntity courier, String id){
		try {
			String key = CacheUtils.genCacheKey(COURIER_CACHE_KEY, courier.getId());
			IRedis redisClient = getCacheClient();
			redisClient.lrem(key, 0, id);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}
	@Override
	public List<CourierMessageEntity> getMessageList(CourierUserEntity courier, int max){
		List<CourierMessageEntity> msgList = Lists.newArrayList();
		Map<Long, Long> msgIdList = Maps.newHashMap();
		List<String> errorList = Lists.newArrayList();
		try {
			String key = CacheUtils.genCacheKey(COURIER_CACHE_KEY, courier.getId());
			IRedis redisClient = getCacheClient();
			List<String> idstringList = redisClient.lrange(key, 0, -1); 
			Long id;
			int index = 0;
			for (String idstring : idstringList) {
				try {
					id = Long.valueOf(idstring);
					if(id != null){
						msgIdList.put(id, id);
						// index counts parsed ids, repeats included, while the map keeps each id
						// once; e.g. list 7, x, 7, 9 with max 2 parses 7, fails on x, parses 7
						// again and stops, yielding one message and queuing x for removal.
						index++;
					}else{
						errorList.add(idstring);
					}
				} catch (Exception e) {
					errorList.add(idstring);
				}
				// Checked after each entry, so a max of 0 or less still examines exactly one
				// entry.
				if(index>=max){
					break;
				}
			}
			// Results follow HashMap iteration order, not the order of the Redis list.
			for (Map.Entry<Long, Long>  entry: msgIdList.entrySet()) {
				CourierMessageEntity entity = null;
				try {
					entity = get(entry.getKey());
					if(entity == null){
						logger.error("消息获取不到,message id:" + entry.getKey());
						errorList.add(entry.getKey() + "");
					}
				} catch (Exception e) {
					// A load exception skips the message but, unlike a null result, leaves its id
					// in the list.
					entity = null;
				}
				if(entity!=null){
					msgList.add(entity);
				}
			}
			// 清理无效的消息id
			try {
				// Cleanup errors are ignored so the loaded messages are still returned.
				for (String errorId : errorList) {
					redisClient.lrem(key, 0, errorId);
				}
			} catch (Exception e) {
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return msgList;
	}
}
