/*
 * Caches courier orders in Redis on top of the shared entity data service and runs the paged
 * delivery queries. Besides the base primary and per-code keys, it keeps one Redis set per parent
 * order code holding that order's non-cancelled courier orders. getCourierOrderListFromCache fills
 * that set from the DAO when it is empty. Each add, update and eviction path here calls cleanCache
 * to drop it. Paged queries go straight to the DAO, and orderComplete also writes the courier onto
 * the order's product rows through the order-product service.
 */
package com.obbedex.walnut.eshopservice.module.order.service.impl;

import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.obbedex.walnut.eshopservice.common.constants.Order4LogisticsProgressEnum;
import com.obbedex.walnut.eshopservice.module.order.dao.ICourierOrderDao;
import com.obbedex.walnut.eshopservice.module.order.entity.CourierOrderEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;
import com.obbedex.walnut.eshopservice.module.order.service.ICourierOrderService;
import com.obbedex.walnut.eshopservice.module.order.service.IOrderProductService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CourierOrderServiceImpl extends
		BaseEntityDataService<CourierOrderEntity> implements
		ICourierOrderService {
	protected final static Logger logger = LoggerFactory
			.getLogger(CourierOrderServiceImpl.class);

	@Inject
	private ICourierOrderDao _eshopCourierOrderDao;

	@Inject
	private IOrderProductService _eshopOrderProductService;

	@ServiceRedis
	@Inject
	protected INameResourceService<IRedis> cacheService;

	private static final String VERSION = "rel.v1.4.5_";
	// cache keys
	private final static String CACHE_SUB_KEY = VERSION + "courier_order_%s_sub_cache";
	private final static String CACHE_KEY = VERSION + "courier_order_cache_%s";
	/**
	 * Key of the per-order-code set. cleanCache deletes it on every add, update and eviction, so
	 * the next read rebuilds it.
	 */
	private final static String ORDER_CODE_CACHE_KEY = VERSION +  "eshop_order_courier_orders_%s_cache";
	// const
	private final static int CACHE_TIME=TimeUtils.DAY_SECONDS;
	// cache serverName
	private final String cacheServiceName = "core_cache_group_entity_0";

	@Inject
	public CourierOrderServiceImpl() {
		super(CACHE_KEY, CACHE_TIME, CourierOrderEntity.class);
	}

	protected IDao<CourierOrderEntity> getDao() {
		return this._eshopCourierOrderDao;
	}

	@Override
	protected String[] getSubKeys(CourierOrderEntity entity) {
		// Keyed by the courier order's own code, and getOrderByCode must build the same key.
		String key = CacheUtils.genCacheKey(
				CACHE_SUB_KEY, entity.getCode());
		return new String[] { key };
	}


	protected IRedis getCacheClient(){
		return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
	}


	/**
	 * Deletes the set named by the entity's parent order code. A null entity is ignored, and any
	 * cache error is swallowed, so a failed delete never fails the write that called it.
	 */
	private void cleanCache(CourierOrderEntity orderEntity) {
		if (orderEntity == null){
			return;
		}
		try {
			String key = CacheUtils.genCacheKey(ORDER_CODE_CACHE_KEY, orderEntity.getOrderCode());
			this.getCacheClient().del(key);
		} catch (Exception e) {
		}

	}

	@Override
	public CourierOrderEntity getOrderByCode(String orderCode) {
		String subkey = CacheUtils.genCacheKey(CACHE_SUB_KEY, orderCode);
		CourierOrderEntity param = new CourierOrderEntity();
		param.setCode(orderCode);
		CourierOrderEntity entity = this.getByIndex(param, subkey);
		if (entity != null) {
			this.validateCourierOrder(entity);
		}
		return entity;
	}

	@Override
	public List<CourierOrderEntity> getCourierOrderListFromCache(String orderCode) {
		// 首先从缓存获取，如果缓存中没有，就从数据库获取并且加入到缓存中
		try {
			List<CourierOrderEntity> orderList = Lists.newArrayList();
			IRedis redis = this.getCacheClient();
			String key = CacheUtils.genCacheKey(ORDER_CODE_CACHE_KEY, orderCode);
			// The set is read first, and a null or empty result falls through to the database load
			// below.
			Set<CourierOrderEntity> orderSets = redis.smembersObject(key);
			if (orderSets != null && !orderSets.isEmpty()) {
				orderList = Lists.newArrayList(orderSets);
			}
			// 如果集合为空,（上面的方法并没有报错
			if (orderList.isEmpty()) {
				// 从数据库中获取所有的订单
				CourierOrderEntity param = new CourierOrderEntity();
				param.setOrderCode(orderCode);
				List<CourierOrderEntity> alllist = this._eshopCourierOrderDao
						.find(param, null, null);
				// 增加一些数据校验
				if (alllist != null && alllist.size() > 0) {
					for (CourierOrderEntity entity : alllist) {
						// Rows with no status or a cancelled status are neither returned nor
						// cached, so if every row is cancelled the set stays empty and each call
						// goes back to the database.
						if (entity.getNstatus() == null) {
							continue;
						}
						// 如果状态已经取消了，不纳入计算范围之内
						if (entity.getNstatus() == Order4LogisticsProgressEnum.cancel
								.getIndex()) {
							continue;
						}
						orderList.add(entity);
						// 数据存入redis
						redis.saddObject(key, entity);
					}
				}
				// 设置过期时间
				redis.expire(key, CACHE_TIME);
			}
			return orderList;
		} catch (Exception e) {
			// Any failure from Redis or the DAO yields null rather than an empty list, so callers
			// must tell the two apart.
			return null;
		}
	}

	@Override
	public List<CourierOrderEntity> findOrders(CourierOrderEntity param,
			Integer pageNum, Integer pageSize) {

		Integer from = null;
		Integer max = null;
		// Pages are zero-based: pageNum 2 with pageSize 10 gives from 20 and max 10. If either
		// argument is null, both stay null and are passed to the DAO as they are.
		if (pageNum != null && pageSize != null) {
			from = pageNum * pageSize;
			max = pageSize;
		}
		List<CourierOrderEntity> list = this._eshopCourierOrderDao
				.find2(param, " id desc", from, max);
		for (CourierOrderEntity entity : list) {
			this.validateCourierOrder(entity);
		}
		return list;
	}

	@Override
	public List<CourierOrderEntity> findOrders(Long courierId, Integer nstate,
			Integer receiptAudit, int pageNum, int limit) {
		// 设置查询参数
		CourierOrderEntity param = new CourierOrderEntity();
		param.setCourierId(courierId);
		param.setNstatus(nstate);
		param.setReceiptAudit(receiptAudit);

		// The int page arguments box to non-null Integers, so this overload is always paged.
		return this.findOrders(param, pageNum, limit);
	}

	@Override
	public List<CourierOrderEntity> findOrders(Long courierId, Integer nstate,
			int pageNum, int limit) {
		// 计算分页
		int from = pageNum * limit;

		// 设置查询参数
		Long timeNow = System.currentTimeMillis();
		// Restricts the query to today's window, from the start of the current day up to now. For
		// example, pageNum 1 with limit 20 skips the first 20 rows of that window.
		Long daybegin = TimeUtils.getBeginOfDay(timeNow);
		List<CourierOrderEntity> list = this._eshopCourierOrderDao
				.findOrders2(courierId, nstate, daybegin, timeNow, from, limit);
		// 校验数据
		for (CourierOrderEntity entity : list) {
			this.validateCourierOrder(entity);
		}
		return list;

	}

	private void validateCourierOrder(CourierOrderEntity entity) {

	}

	@Override
	public void orderComplete(CourierOrderEntity entity) {
		// The status is set before update, so the saved row carries the finished state.
		entity.setNstatus(Order4LogisticsProgressEnum.finished.getIndex());
		// 更新订单状态
		this.update(entity);

		// 更新订单-商品表 的配送员
		List<OrderProductEntity> products = _eshopOrderProductService
				.findProductsByCourierOrderId(entity.getId());
		for (OrderProductEntity product : products) {
			product.setCourierId(entity.getCourierId());
			product.setCourierOrderId(entity.getId());
			// 更新配送员ID
			_eshopOrderProductService.updateOrderProduct(product);
		}
	}

	@Override
	public void updateOrder(CourierOrderEntity order) {
		// update already clears the per-order-code set before saving, and this second cleanCache
		// clears it again after the save.
		update(order);
		cleanCache(order);
	}

	@Override
	public boolean update(CourierOrderEntity orderEntity) {
		// The set is dropped before the base update runs.
		this.cleanCache(orderEntity);
		return super.update(orderEntity);
	}

	@Override
	public void delFromCache(CourierOrderEntity corder) {
		// The per-order-code set is a separate key from the ones the base evicts, so it is dropped
		// here as well.
		super.delFromCache(corder);
		cleanCache(corder);
	}

	@Override
	public void addCourierOrder(CourierOrderEntity courierOrder) {
		// Cleared after the insert so the next read rebuilds the set with the new order.
		this.add(courierOrder);
		cleanCache(courierOrder);
	}

	@Override
	public int getCourierOrderCount(
			Long orgId, Integer orgType, Long courierId,
			Integer nstatus, Long begindTime, Long endTime) {
		return this._eshopCourierOrderDao.getCourierOrderCount(orgId, orgType, courierId,nstatus, begindTime, endTime);
	}


	@Override
	public CourierOrderEntity getLastCourierOrder(Long orgId, Integer orgType, Long courierId) {
		try {
			CourierOrderEntity find = new CourierOrderEntity();
			find.setOrgId(orgId);
			find.setOrgType(orgType);
			find.setCourierId(courierId);
			// Only status 0 orders are considered. With "id asc" and a limit of 1, the result is
			// the lowest-id match for this org and courier, or null if there is none.
			find.setNstatus(0);

			// find search
			List<CourierOrderEntity> lists = this._eshopCourierOrderDao.find2(find, "id asc", 0, 1);
			if(lists == null || lists.size()<1){
				return null;
			} else {
				return lists.get(0);
			}


		} catch (Exception e) {
			// Errors are logged and reported as null, the same result as no match.
			logger.error(e.getMessage(),e);
			return null;
		}
	}
}
