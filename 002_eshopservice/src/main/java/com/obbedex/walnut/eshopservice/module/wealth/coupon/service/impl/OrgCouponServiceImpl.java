/*
 * Serves coupon entities through BaseEntityDataService, which receives the primary key template
 * and cache time at construction, and the DAO and one secondary key per coupon through overridden
 * hooks. The Redis client comes from a cache group that the gift bag and ticket services also use.
 * The static toOrderProduct turns a coupon into a postage-free, virtual-pickup order line.
 */
package com.obbedex.walnut.eshopservice.module.wealth.coupon.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.constants.GoodsTypeEnum;
import com.obbedex.walnut.basicservice.common.constants.PickupWayEnum;
import com.obbedex.walnut.eshopservice.common.constants.ExpressWayEnum;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;
import com.obbedex.walnut.eshopservice.module.wealth.coupon.dao.IOrgCouponDao;
import com.obbedex.walnut.eshopservice.module.wealth.coupon.entity.OrgCouponEntity;
import com.obbedex.walnut.eshopservice.module.wealth.coupon.service.IOrgCouponService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

public class OrgCouponServiceImpl extends BaseEntityDataService<OrgCouponEntity> implements IOrgCouponService {

	@Inject
	private IOrgCouponDao _dao;

	@Inject
	@ServiceRedis
	protected INameResourceService<IRedis> cacheService;

	/**
	 * Every key here starts with this prefix, so changing it makes lookups miss entries stored
	 * under the old prefix.
	 */
	private static final String VERSION = "rel.v1.2.5_";
	private static final String CACHE_KEY = VERSION + "org_coupon_cache_%s";
	private static final String CACHE_SUB_KEY = VERSION + "org_coupon_OrgCouponServiceImpl_cache_%s_%s_%s";
	private static final int CACHE_TIME = 1 * TimeUtils.DAY_SECONDS;

	private final String cacheServiceName = "core_cache_group_entity_0"; // 缓存分组cacheService

	@Inject
	public OrgCouponServiceImpl() {
		// Only hands the key template, cache time and entity class to the base; Guice sets the
		// injected fields after this runs.
		super(CACHE_KEY, CACHE_TIME, OrgCouponEntity.class);
	}

	/**
	 * Copies id, name and image from the coupon and takes the unit price from getMoney; brand and
	 * pickup address are 0, per-unit and specs null, and region, weight and expiry empty.
	 */
	public static OrderProductEntity toOrderProduct(OrgCouponEntity coupon,String orderCode,int count) {
		OrderProductEntity orderProduct = new OrderProductEntity();
		orderProduct.setOrderCode(orderCode);
		orderProduct.setGoodsId(coupon.getId());
		orderProduct.setGoodsType(GoodsTypeEnum.coupon.getIndex());
		orderProduct.setGoodsName(coupon.getName());
		orderProduct.setGoodsHeadImg(coupon.getHeadImg());
		orderProduct.setBrandId(0L);;
		orderProduct.setPerunit(null);
		orderProduct.setSpecs(null);
		orderProduct.setProductRegion("");
		orderProduct.setWeight("");
		orderProduct.setExpiryDate("");
		orderProduct.setPrice(coupon.getMoney());
		orderProduct.setCourierPrice(0L); //不收邮费
		orderProduct.setCount(count * 1);
		orderProduct.setExpressWay(ExpressWayEnum.NO_EXPRESS.getCode());
		orderProduct.setPickupWay(PickupWayEnum.virtual.getIndex());
		orderProduct.setIsRecycled(0);
		orderProduct.setPickupAddress(0L);
		return orderProduct;
	}

	@Override
	protected String[] getSubKeys(OrgCouponEntity entity) {
		// Org id and org type become strings and fill CACHE_SUB_KEY's three slots with the name,
		// e.g. org 7, type 2, name Gold; coupons equal in all three share a key.
		String key = CacheUtils.genCacheKey(CACHE_SUB_KEY, new Object[]{entity.getOrgId() + "",entity.getOrgType() + "",entity.getName()});
		return new String[]{key};
	}


	protected IRedis getCacheClient() {
		return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
	}

	@Override
	protected IDao<OrgCouponEntity> getDao() {
		return _dao;
	}


}
