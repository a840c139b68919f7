/*
 * Stores courier order receipts through the shared entity data service and adds two Redis lookups:
 * a set of receipts per org id, org type and courier code, and a sub key per order product id
 * handed to the base class. findReceiptByCode fills the set from the database on a miss; each add,
 * update, delete or cache eviction drops that set so the next lookup reloads it.
 */
package com.obbedex.walnut.eshopservice.module.courier.service.impl;

import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.obbedex.walnut.eshopservice.module.courier.dao.ICourierOrderReceiptDao;
import com.obbedex.walnut.eshopservice.module.courier.entity.CourierOrderReceiptEntity;
import com.obbedex.walnut.eshopservice.module.courier.service.ICourierOrderReceiptService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import java.util.List;
import java.util.Set;

public class CourierOrderReceiptServiceImpl extends BaseEntityDataService<CourierOrderReceiptEntity> implements ICourierOrderReceiptService{
	@Inject
	private ICourierOrderReceiptDao _courierOrderReceiptDao;
	@Inject
	@ServiceRedis
	protected INameResourceService<IRedis> cacheService;
	
	private static final String VERSION = "rel.v1.4.7_";
	private static final String CACHE_KEY = VERSION+"courier_order_receipt_cache_%s";
	private static final String CACHE_SUB_KEY = VERSION+"courier_order_receipt_sub_cache_%s";
	private static final String CACHE_ORDER_RECEIPT_KEY = VERSION+"courier_order_receipt_org_%s_%s_code_%s_cache";
	private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;//缓存时间一天`
	@Inject
	public CourierOrderReceiptServiceImpl() {
		super(CACHE_KEY, CACHE_TIME, CourierOrderReceiptEntity.class);
	}
	protected IDao<CourierOrderReceiptEntity> getDao() {
		return this._courierOrderReceiptDao;
	}
	@Override
	protected String[] getSubKeys(CourierOrderReceiptEntity entity) {
		// getReceiptByOrderProductId builds the same CACHE_SUB_KEY pattern; both must yield the
		// same string for a given order product id.
		String key = CacheUtils.genCacheKey(CACHE_SUB_KEY, entity.getOrderProductId());
		return new String[]{key};
	}
	private final String cacheServiceName = "core_cache_group_entity_0";
	protected IRedis getCacheClient(){
		return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
	}
	/**
	 * 先查缓存集合，没有则查库并写入缓存
	 */
	@Override
	public List<CourierOrderReceiptEntity> findReceiptByCode(Long orgId, Integer orgType, String code) {
		// Each part is turned into text first, so a null org id or type becomes the word null in
		// the key; org 5, type 2, code A gives one key for exactly that triple.
		String key = CacheUtils.genCacheKey(CACHE_ORDER_RECEIPT_KEY, orgId+"", orgType+"", code);
		IRedis cacheClient = getCacheClient();
		Set<CourierOrderReceiptEntity> sets = cacheClient.smembersObject(key);
		
		// An empty set counts as a miss, so a code with no receipts queries the database on every
		// call.
		if(sets!=null && !sets.isEmpty()){
			return Lists.newArrayList(sets);
		}else{
			CourierOrderReceiptEntity param = new CourierOrderReceiptEntity();
			param.setOrgId(orgId);
			param.setOrgType(orgType);
			param.setCourierCode(code);
			// Filters on the three fields set on param.
			List<CourierOrderReceiptEntity> lists = _courierOrderReceiptDao.find(param, null, null);
			if(lists != null){
				lists.forEach(item -> {
					cacheClient.saddObject(key, item);
				});
			}
			// On a miss the caller gets the DAO's list in its order; a cache hit returns the set's
			// order instead.
			return lists;
		}
	}
	@Override
	public CourierOrderReceiptEntity addReceipts(CourierOrderReceiptEntity entity) {
		add(entity);
		String key = CacheUtils.genCacheKey(CACHE_ORDER_RECEIPT_KEY, entity.getOrgId()+"", entity.getOrgType()+"", entity.getCourierCode());
		IRedis cacheClient = getCacheClient();
		// The code set is dropped; the next findReceiptByCode reloads it with the new receipt.
		cacheClient.del(key);
		return entity;
	}
	@Override
	public CourierOrderReceiptEntity getReceiptById(Long id) {
		return get(id);
	}
	@Override
	public void updateReceipt(CourierOrderReceiptEntity entity) {
		// The set dropped is the one for the entity's current org and code values; a set keyed by
		// any earlier values is left in place.
		update(entity);
		String key = CacheUtils.genCacheKey(CACHE_ORDER_RECEIPT_KEY, entity.getOrgId()+"", entity.getOrgType()+"", entity.getCourierCode());
		IRedis cacheClient = getCacheClient();
		cacheClient.del(key);
	}
	@Override
	public void deleteReceipt(CourierOrderReceiptEntity entity) {
		delete(entity);
		String key = CacheUtils.genCacheKey(CACHE_ORDER_RECEIPT_KEY, entity.getOrgId(), entity.getOrgType()+"", entity.getCourierCode());
		IRedis cacheClient = getCacheClient();
		cacheClient.del(key);
	}
	@Override
	public void delFromCache(CourierOrderReceiptEntity entity) {
		// Evicts the base-class cache entries for the receipt, then its code set.
		super.delFromCache(entity);
		String key = CacheUtils.genCacheKey(CACHE_ORDER_RECEIPT_KEY, entity.getOrgId(), entity.getOrgType()+"", entity.getCourierCode());
		IRedis cacheClient = getCacheClient();
		cacheClient.del(key);
	}
	/**
	 * 使用索引根据订单id，获取单据信息
	 */
	@Override
	public CourierOrderReceiptEntity getReceiptByOrderProductId(Long orderProductId) {
		String subkey = CacheUtils.genCacheKey(CACHE_SUB_KEY, orderProductId);
		CourierOrderReceiptEntity param = new CourierOrderReceiptEntity();
		param.setOrderProductId(orderProductId);
		// Looks up through the base-class index under the sub key, with param holding only the
		// order product id.
		CourierOrderReceiptEntity entity = getByIndex(param, subkey);
		return entity;
	}
}
