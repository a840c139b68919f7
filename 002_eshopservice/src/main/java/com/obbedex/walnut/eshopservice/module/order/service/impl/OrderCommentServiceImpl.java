/*
 * Caches order comments in Redis on top of the shared entity data service, with a second key built
 * from the commented order's code. The constructor gives the base class the primary key pattern
 * and lifetime, and the accessors supply the DAO and the Redis client. getSubKeys builds the
 * order-code key, and getComment rebuilds it to find the comment for an order.
 */
package com.obbedex.walnut.eshopservice.module.order.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.eshopservice.module.order.dao.IOrderCommentDao;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderCommentEntity;
import com.obbedex.walnut.eshopservice.module.order.service.IOrderCommentService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

public class OrderCommentServiceImpl extends BaseEntityDataService<OrderCommentEntity>
		implements IOrderCommentService {
	@Inject
	private IOrderCommentDao _dao;
	@ServiceRedis
	@Inject
	protected INameResourceService<IRedis> cacheService;

	private static final String VERSION = "rel.v1.3.1_";
	private final static String CACHE_KEY = VERSION + "eshop_order_comment_cache_%s";
	private final static String CACHE_SUB_KEY = VERSION + "eshop_order_comment_sub_cache_%s";
	private final static int CACHE_TIME=TimeUtils.DAY_SECONDS;
	private final String cacheServiceName = "core_cache_group_entity_0";


	@Inject
	public OrderCommentServiceImpl() {
		super(CACHE_KEY, CACHE_TIME, OrderCommentEntity.class);
	}


	@Override
	protected String[] getSubKeys(OrderCommentEntity entity) {
		// Only one key exists per order code, so getComment can reach a single comment per order.
		// getComment must build the key in the same format.
		String key = CacheUtils.genCacheKey(CACHE_SUB_KEY, entity.getOrderCode());

		return new String[] { key };
	}


	protected IRedis getCacheClient(){
		return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
	}

	protected IDao<OrderCommentEntity> getDao() {
		return _dao;
	}

	@Override
	public void addComment(OrderCommentEntity comment) {
		this.add(comment);
	}

	@Override
	public OrderCommentEntity getComment(String orderCode) {
		String key = CacheUtils.genCacheKey(CACHE_SUB_KEY, orderCode);
		// The probe carries only the order code, matching the value the key is built from.
		OrderCommentEntity param = new OrderCommentEntity();
		param.setOrderCode(orderCode);
		return getByIndex(param,key);
	}





}
