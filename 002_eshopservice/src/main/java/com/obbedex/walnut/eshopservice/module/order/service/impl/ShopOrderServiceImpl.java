/*
 * Reads and writes shop orders through the inherited entity cache of BaseEntityDataService, backed
 * by IShopOrderDao. getSubKeys gives each order two lookup keys, one by order code and one by
 * third-party id plus third-party order, and getOrderByCode and getByThirdParty build the same
 * keys to find orders through getByIndex. Lookups by out-trade number and paged lists go straight
 * to the database. Cancelling picks a final or pending status from the corp configuration before
 * saving.
 */
package com.obbedex.walnut.eshopservice.module.order.service.impl;

import com.google.common.base.Preconditions;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.constants.OrderProgressEnum;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpConfigEntity;
import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.obbedex.walnut.eshopservice.module.order.dao.IShopOrderDao;
import com.obbedex.walnut.eshopservice.module.order.entity.ShopOrderEntity;
import com.obbedex.walnut.eshopservice.module.order.service.IShopOrderService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import java.util.List;

public class ShopOrderServiceImpl extends BaseEntityDataService<ShopOrderEntity> implements IShopOrderService {
	@Inject
	private IShopOrderDao _eshopOrderDao;

	@Inject
	@ServiceRedis
	protected INameResourceService<IRedis> cacheService;

	private static final String VERSION = "rel.V1.5.6_";

	private static final String CACHE_KEY = VERSION + "shop_order_cache_%s";

	private static final String CACHE_SUB_KEY = VERSION+"shop_order_ordercode_cache_%s";

	private static final String CACHE_THIRDPARTY_KEY = VERSION+"shop_order_thirdparty_%s_cache_%s";

	/**
	 * Two hours; passed with CACHE_KEY to the base class constructor.
	 */
	private static final int CACHE_TIME = TimeUtils.SECONDS_HOUR * 2;

	private final String cacheServiceName = "core_cache_group_entity_0";

	@Inject
	public ShopOrderServiceImpl() {
		super(CACHE_KEY, CACHE_TIME, ShopOrderEntity.class);
	}

	@Override
	protected String[] getSubKeys(ShopOrderEntity order) {
		// These key formats must match the ones built in getOrderByCode and getByThirdParty, or
		// lookups miss the cache; thirdpartyId is turned into text by string concatenation, so id
		// 7 gives "7".
		String key = CacheUtils.genCacheKey(CACHE_SUB_KEY, order.getCode());
		String key2 = CacheUtils.genCacheKey(CACHE_THIRDPARTY_KEY, order.getThirdpartyId()+"", order.getThirdpartyOrder());
		return new String[]{key,key2};
	}

	protected IRedis getCacheClient() {
		return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
	}

	protected IDao<ShopOrderEntity> getDao() {
		return _eshopOrderDao;
	}

	@Override
	public void addEshopOrder(ShopOrderEntity order) {
		add(order);
	}

	@Override
	public ShopOrderEntity getOrderByCode(String orderCode) {
		String subkey = CacheUtils.genCacheKey(CACHE_SUB_KEY, orderCode); 
		ShopOrderEntity param = new ShopOrderEntity();
		param.setCode(orderCode);
		ShopOrderEntity entity = getByIndex(param, subkey);
		return entity;

	}


	@Override
	public ShopOrderEntity getByThirdParty(long thirdpartyId, String ordercode) {
		String subkey = CacheUtils.genCacheKey(CACHE_THIRDPARTY_KEY, thirdpartyId+"", ordercode);
		ShopOrderEntity param = new ShopOrderEntity();
		param.setThirdpartyId(thirdpartyId);
		param.setThirdpartyOrder(ordercode);
		ShopOrderEntity entity = getByIndex(param, subkey);
		return entity;
	}



	@Override
	public ShopOrderEntity getOrderByOutTrade(String outTrade) {
		ShopOrderEntity param = new ShopOrderEntity();
		param.setOutTrade(outTrade);

		// Up to four rows are fetched only to detect duplicates: none returns null, and more than
		// one makes checkArgument throw IllegalArgumentException.
		List<ShopOrderEntity> list = _eshopOrderDao.find(param, 0, 4);
		if(list == null || list.size() < 1) {
			return null;
		}
		Preconditions.checkArgument(list.size() < 2);
		return list.get(0);
	}

	@Override
	public List<ShopOrderEntity> findOrders(ShopOrderEntity param, Integer pageNum, Integer pageSize) {
		// Pages are zero-based: pageNum 2 with pageSize 20 reads 20 rows from offset 40, newest id
		// first; if either argument is null the first 10 rows are returned.
		Integer from = 0;
		Integer size = 10;
		if(pageNum != null && pageSize != null) {
			from = pageNum * pageSize;
			size = pageSize;
		}
		List<ShopOrderEntity> list = _eshopOrderDao.find2(param, "id desc", from, size);
		return list;
	}

	@Override
	public void cancleOrder(WeixinUserInfoEntity user, ShopOrderEntity order, CorpConfigEntity corpConfig) {
		// A missing config, or an OrderCancel4Audit of null or 0, cancels at once; any other value
		// sets the request-cancel status so the order waits for merchant review. The update time
		// is stamped before update saves the change.
		if(corpConfig == null || corpConfig.getOrderCancel4Audit() == null || corpConfig.getOrderCancel4Audit()==0) {//非商家审计,直接取消
			order.setProgressStatus(OrderProgressEnum.CANCLE.getCode());
		} else {
			order.setProgressStatus(OrderProgressEnum.ReqCANCLE.getCode());
		}
		order.setUpdateTime(System.currentTimeMillis());
		update(order);
	}

	@Override
	public void updateEshopOrder(ShopOrderEntity order) {
		update(order);
	}

	@Override
	public void delFromCache(ShopOrderEntity entity) {
		super.delFromCache(entity);
	}

}
