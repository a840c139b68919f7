/*
 * Manages the product lines of shop orders: toOrderProduct builds a line from a mall product, the
 * inherited add, update, delete and get calls write lines through the base entity cache, and Redis
 * sets keyed by order code and by courier order id hold whole lists of lines. The two find methods
 * read those sets and refill them from the database when they are empty. setUserDoType,
 * updateOrderProduct, delOrderProduct and delFromCache drop the matching sets so the next read
 * reloads them. Every key carries the VERSION prefix, so changing it starts a fresh key space.
 */
package com.obbedex.walnut.eshopservice.module.order.service.impl;

import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.constants.GoodsTypeEnum;
import com.obbedex.walnut.basicservice.common.constants.UserWealthDoTypeEnum;
import com.obbedex.walnut.basicservice.module.product.entity.OrgProductEntity;
import com.obbedex.walnut.eshopservice.module.order.dao.IOrderProductDao;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;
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

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrderProductServiceImpl extends BaseEntityDataService<OrderProductEntity> implements IOrderProductService {
	protected static final Logger logger = LoggerFactory.getLogger(OrderProductServiceImpl.class);

	@Inject
	private IOrderProductDao _dao;

	@Inject
	@ServiceRedis
	protected INameResourceService<IRedis> cacheService;

	private static final String VERSION = "rel.v1.4.3_";

	private static final String CACHE_KEY = VERSION + "order_product_cache_%s";

	/**
	 * One day in seconds, used both as the base cache lifetime and as the TTL renewed on each
	 * findOrderProducts read.
	 */
	private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;

	/**
	 * 根据订单id（订单号）查询商品
	 */
	private static final String CACHE_ORDER_PRODUCTS_KEY = VERSION + "order_product_order_cache_%s";

	private static final int CACHE_COURIERORDERID_TIME = TimeUtils.SECONDS_HOUR * 2;

	private static final String CACHE_COURIERORDERID_PRODUCTS_KEY = VERSION + "eshopproduct_courierOrderid_product_cache_%s";

	private final String cacheServiceName = "core_cache_group_entity_0";

	@Inject
	public OrderProductServiceImpl() {
		super(CACHE_KEY, CACHE_TIME, OrderProductEntity.class);
	}
	
	/**
	 * Copies a mall product into a new, unsaved order line for the given order code and quantity;
	 * the goods type is fixed to orgProduct and the product's carriage fee becomes the line's
	 * courier price.
	 */
	public static OrderProductEntity toOrderProduct(OrgProductEntity sp , String orderCode , int count) {
		OrderProductEntity orderProduct = new OrderProductEntity();
		orderProduct.setOrderCode(orderCode);
		orderProduct.setGoodsId(sp.getId());
		orderProduct.setGoodsType(GoodsTypeEnum.orgProduct.getIndex()); // mall product
	    orderProduct.setGoodsName(sp.getName());
	    orderProduct.setGoodsHeadImg(sp.getHeadImg());
	    orderProduct.setBrandId(sp.getBrandId());
	    orderProduct.setPerunit(sp.getPerunit());
	    orderProduct.setSpecs(sp.getSpecs());
	    orderProduct.setProductRegion(sp.getProductRegion());
	    orderProduct.setWeight(sp.getWeight());
	    orderProduct.setExpiryDate(sp.getExpiryDate());
	    orderProduct.setPrice(sp.getPrice());
	    
	    orderProduct.setCourierPrice(sp.getCarriageFee());
	    orderProduct.setCount(count);
	    
	    // org product
	    orderProduct.setExpressWay(sp.getExpressWay());
	    orderProduct.setPickupWay(sp.getPickupWay());
	    orderProduct.setIsRecycled(sp.getIsRecycled());
	    orderProduct.setPickupAddress(sp.getPickupAddress());
	    return orderProduct;
	}


	/**
	 * No sub keys: lines are looked up by order or courier id through the Redis sets below.
	 */
	@Override
	protected String[] getSubKeys(OrderProductEntity entity) {
		return new String[] {};
	}

	protected IRedis getCacheClient() {
		return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
	}

	protected IDao<OrderProductEntity> getDao() {
		return _dao;
	}

	@Override
	public void saveOrderProduct(List<OrderProductEntity> products) {
		// A failing add is logged and thrown to the caller; the lines before it stay saved. These
		// rows are not added to the order-code set.
		for (OrderProductEntity entity : products) {
			try {
				entity = add(entity);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				throw e;
			}
		}

	}

	@Override
	public void cancleOrder(String orderCode) {
		// A null or empty code returns without touching the database or cache.
		if(StringUtils.isEmpty(orderCode)) {
			return;
		}
		setUserDoType(orderCode, UserWealthDoTypeEnum.cancel.getIndex());
	}


	@Override
	public int getProductCount(long goodsId, int goodsType, int userDoType) {
		return _dao.getProductCount(goodsId, goodsType, userDoType);
	}

	@Override
	public int setUserDoType(String orderCode, Integer userDoType) {
		int count = _dao.setUserDoType(orderCode, userDoType);
		findOrderProducts(orderCode).forEach(this::delFromCache);
		return count;
	}

	@Override
	public void addEshopProduct(List<OrderProductEntity> products) {
		// Unlike saveOrderProduct, each saved line is also added to its order's set, so a set
		// already cached for that order includes it.
		IRedis cacheClient = getCacheClient();
		for (OrderProductEntity entity : products) {
			entity = add(entity);
			String key = CacheUtils.genCacheKey(CACHE_ORDER_PRODUCTS_KEY, entity.getOrderCode());
			cacheClient.saddObject(key, entity);
		}
	}

	@Override
	public List<OrderProductEntity> findOrderProducts(String orderCode) {
		String key = CacheUtils.genCacheKey(CACHE_ORDER_PRODUCTS_KEY, orderCode);
		IRedis cacheClient = getCacheClient();
		// Renews the TTL before reading; on a missing key this has no effect, so a set refilled
		// below gets its lifetime from the next read.
		cacheClient.expire(key, CACHE_TIME);
		Set<OrderProductEntity> sets = cacheClient.smembersObject(key);
		List<OrderProductEntity> lists = Lists.newArrayList(sets);
		// An empty set falls back to the database (at most 100 lines from offset 0) and refills
		// the set; an order with no lines leaves the key absent, so each call queries the database
		// again.
		if (lists == null || lists.isEmpty()) {
			OrderProductEntity param = new OrderProductEntity();
			param.setOrderCode(orderCode);
			lists = _dao.find(param, 0, 100);
			if(lists != null) {
				lists.forEach(item -> {
					cacheClient.saddObject(key, item);
				});
			}
		}
		return lists;
	}

	@Override
	public List<OrderProductEntity> findProductsByCourierOrderId(Long courierOrderId) {
		String key = CacheUtils.genCacheKey(CACHE_COURIERORDERID_PRODUCTS_KEY, courierOrderId+"");
		IRedis cacheClient = getCacheClient();
		// Same read-through as findOrderProducts, with a two-hour TTL and a 50-row limit.
		cacheClient.expire(key, CACHE_COURIERORDERID_TIME);
		Set<OrderProductEntity> sets = cacheClient.smembersObject(key);
		List<OrderProductEntity> lists = Lists.newArrayList(sets);

		if (lists == null || lists.isEmpty()) {
			OrderProductEntity param = new OrderProductEntity();
			param.setCourierOrderId(courierOrderId);
			lists = _dao.find(param, 0, 50);
			if(lists != null) {
				lists.forEach(item -> {
					cacheClient.saddObject(key, item);
				});
			}
		}
		return lists;
	}

	@Override
	public void delFromCache(OrderProductEntity entity) {
		try {
			super.delFromCache(entity);

			IRedis cacheClient = getCacheClient();
			String key = CacheUtils.genCacheKey(CACHE_ORDER_PRODUCTS_KEY, entity.getOrderCode());
			try {
				cacheClient.del(key);
			} catch (Exception e) {}
			if(entity.getCourierOrderId() != null) {
				key = CacheUtils.genCacheKey(CACHE_COURIERORDERID_PRODUCTS_KEY, entity.getCourierOrderId()+"");
				try {
					cacheClient.del(key);
				} catch (Exception e) {}
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	@Override
	public void updateOrderProduct(OrderProductEntity entity) {
		// Only the order-code set is dropped; the courier-order set keeps its entries until its
		// TTL ends or delFromCache runs.
		update(entity);
		String key = CacheUtils.genCacheKey(CACHE_ORDER_PRODUCTS_KEY, entity.getOrderCode());
		IRedis cacheClient = getCacheClient();
		cacheClient.del(key);
	}

	@Override
	public OrderProductEntity getOrderProduct(Long id) {
		return get(id);
	}

	@Override
	public void delOrderProduct(OrderProductEntity entity) {
		delete(entity);
		String key = CacheUtils.genCacheKey(CACHE_ORDER_PRODUCTS_KEY, entity.getOrderCode());
		IRedis cacheClient = getCacheClient();
		cacheClient.del(key);
	}

	@Override
	public Integer getCourierProductCount(Long courierId, Long begindTime, Long endTime) {
		return _dao.getCourierProductCount(courierId, begindTime, endTime);
	}

	@Override
	public List<OrderProductEntity> getCourierProductList(Long courierId, Long begindTime, Long endTime){
		// Database errors are logged and turned into null, so callers must handle null as well as
		// an empty list.
		try{
			List<OrderProductEntity> productList = _dao.getCourierProductList(courierId, begindTime, endTime);
			return productList;
		}catch (Exception e){
			logger.error(e.getMessage(), e);
			return null;
		}
	}

}
