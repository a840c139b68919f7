/*
 * Serves ticket entities through BaseEntityDataService, which gets the primary key template and
 * cache time at construction, and the DAO and one secondary key per ticket through overridden
 * hooks. Redis is taken from the cache group that the coupon and gift bag services also use. The
 * static toOrderProduct builds a postage-free, virtual-pickup order line from a ticket, and
 * delFromCache defers to the base.
 */
package com.obbedex.walnut.eshopservice.module.wealth.ticket.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.constants.GoodsTypeEnum;
import com.obbedex.walnut.basicservice.common.constants.PickupWayEnum;
import com.obbedex.walnut.eshopservice.common.constants.ExpressWayEnum;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.dao.IOrgTicketDao;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.entity.OrgTicketEntity;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.service.IOrgTicketService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

public class OrgTicketServiceImpl extends BaseEntityDataService<OrgTicketEntity> implements IOrgTicketService {

	/**
	 * Injected after the no-argument constructor runs; getDao is its only reader here.
	 */
	@Inject
	private IOrgTicketDao _dao;

	@Inject
	@ServiceRedis
	protected INameResourceService<IRedis> cacheService;

	/**
	 * This prefix differs from the coupon and gift bag prefixes, so keys in the shared cache group
	 * cannot clash across these services.
	 */
	private static final String VERSION = "rel.v1.2.6_";
	private static final String CACHE_KEY = VERSION + "org_ticket_cache_%s";
	private static final String CACHE_SUB_KEY = VERSION + "org_ticket_shopproduct_cache_%s_%s_%s";
	private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;

	private final String cacheServiceName = "core_cache_group_entity_0"; // 缓存分组cacheService

	@Inject
	public OrgTicketServiceImpl() {
		// Injected fields are not yet set here, so only constants go to the base.
		super(CACHE_KEY, CACHE_TIME, OrgTicketEntity.class);
	}

	/**
	 * 提供一个 sub_key
	 */
	@Override
	protected String[] getSubKeys(OrgTicketEntity entity) {
		// Org id and org type are made strings before filling CACHE_SUB_KEY with the name, e.g.
		// org 12, type 1, name Concert fill its three slots in that order.
		String key = CacheUtils.genCacheKey(CACHE_SUB_KEY, new Object[]{entity.getOrgId() + "",entity.getOrgType() + "",entity.getName()});
		return new String[]{key};
	}

	protected IRedis getCacheClient() {
		return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
	}

	@Override
	protected IDao<OrgTicketEntity> getDao() {
		return _dao;
	}

	/**
	 * Unlike the coupon version, per-unit and specs come from the ticket and the price from
	 * getPrice; count is used as given, brand and pickup address are 0, and region, weight and
	 * expiry are empty.
	 */
	public static OrderProductEntity toOrderProduct(OrgTicketEntity ticket,String orderCode,int count){
		OrderProductEntity orderProduct = new OrderProductEntity();
		orderProduct.setOrderCode(orderCode);
		orderProduct.setGoodsId(ticket.getId());
		orderProduct.setGoodsType(GoodsTypeEnum.ticket.getIndex());
		orderProduct.setGoodsName(ticket.getName());
		orderProduct.setGoodsHeadImg(ticket.getHeadImg());
		orderProduct.setBrandId(0L);;
		orderProduct.setPerunit(ticket.getPerunit());
		orderProduct.setSpecs(ticket.getSpecs());
		orderProduct.setProductRegion("");
		orderProduct.setWeight("");
		orderProduct.setExpiryDate("");
		orderProduct.setPrice(ticket.getPrice());
		orderProduct.setCourierPrice(0L); //不收邮费
		orderProduct.setCount(count);
		orderProduct.setExpressWay(ExpressWayEnum.NO_EXPRESS.getCode());
		orderProduct.setPickupWay(PickupWayEnum.virtual.getIndex());
		orderProduct.setIsRecycled(0);
		orderProduct.setPickupAddress(0L);
		return orderProduct;
	}

	/**
	 * Adds no behaviour: it passes the entity straight to the base eviction, and it is the
	 * concrete method behind IOrgTicketService's redeclaration.
	 */
	@Override
	public void delFromCache(OrgTicketEntity entity) {
		super.delFromCache(entity);
	}

}
