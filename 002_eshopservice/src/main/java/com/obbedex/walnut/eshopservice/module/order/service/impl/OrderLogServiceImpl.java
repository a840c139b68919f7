/*
 * Records an audit log row for each action taken on an order: cancellation, a user's cancel
 * request, and money, ticket or coupon refunds. Each public method has createLog fill in the time,
 * order and acting-user fields, then sets the action type and saves the row directly through the
 * DAO. Errors are logged and swallowed, so logging never breaks the caller's flow. The class sits
 * on the shared entity data service with no secondary cache keys. A nested task class binds
 * asynchronous work to an order's code.
 */
package com.obbedex.walnut.eshopservice.module.order.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.constants.OrgTypeEnum;
import com.obbedex.walnut.basicservice.module.user.constant.UserTypeEnum;
import com.obbedex.walnut.basicservice.module.user.entity.TelephoneUserInfoEntity;
import com.obbedex.walnut.basicservice.module.user.entity.UserBaseInfoEntity;
import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.obbedex.walnut.eshopservice.common.constants.OrderDoTypeEnum;
import com.obbedex.walnut.eshopservice.module.order.dao.IOrderLogDao;
import com.obbedex.walnut.eshopservice.module.order.entity.CorpOrderEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderBaseEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderLogEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.ShopOrderEntity;
import com.obbedex.walnut.eshopservice.module.order.service.IOrderLogService;
import com.obbedex.walnut.eshopservice.module.wealth.coupon.entity.OrgCouponEntity;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.entity.OrgTicketEntity;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.async.AbstractBindTaskOper;
import com.my.mycommon.utils.TimeUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrderLogServiceImpl extends BaseEntityDataService<OrderLogEntity>
		implements IOrderLogService {
	protected final static Logger logger = LoggerFactory
			.getLogger(OrderLogServiceImpl.class);

	@Inject
	private IOrderLogDao _dao;

	@ServiceRedis
	@Inject
	protected INameResourceService<IRedis> cacheService;

	// cache
	private static final String VERSION = "rel.V1.0.1_";
	private final static String CACHE_KEY = VERSION + "order_log_cache_%s";
	private final static int CACHE_TIME = TimeUtils.DAY_SECONDS;
	private final String cacheServiceName = "core_cache_group_entity_0";

	@Inject
	public OrderLogServiceImpl() {
		super(CACHE_KEY, CACHE_TIME, OrderLogEntity.class);
	}

	@Override
	protected String[] getSubKeys(OrderLogEntity entity) {
		// Log rows have no lookup key besides the primary one, so no sub-keys are returned.
		return new String[]{};
	}


	protected IRedis getCacheClient(){
		return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
	}

	protected IDao<OrderLogEntity> getDao() {
		return this._dao;
	}


	/**
	 * Builds an unsaved log row stamped with the current time in milliseconds. A null order throws
	 * here, and the calling method catches it.
	 */
	private OrderLogEntity createLog(UserBaseInfoEntity user,
			OrderBaseEntity order) {

		OrderLogEntity orderLog = new OrderLogEntity();
		orderLog.setLogTime(System.currentTimeMillis());
		orderLog.setOrderCode(order.getCode());
		orderLog.setOrgId(order.getOrgId());

		// Org type is set only for ShopOrderEntity and CorpOrderEntity, and any other
		// OrderBaseEntity subclass leaves it unset.
		if (order instanceof ShopOrderEntity) {
			orderLog.setOrgType(OrgTypeEnum.shop.getIndex());
		}else if (order instanceof CorpOrderEntity) {
			orderLog.setOrgType(OrgTypeEnum.corp.getIndex());
		}

		// A null user is allowed and leaves all acting-user fields empty. A user that is neither a
		// WeixinUserInfoEntity nor a TelephoneUserInfoEntity gets an id and nickname but no type.
		if (user != null) {
			orderLog.setDoUserId(user.getId());
			orderLog.setDoUserName(user.getNickName());

			if (user instanceof WeixinUserInfoEntity) {
				orderLog.setDoUserType(UserTypeEnum.weixin.getIndex());
			} else if (user instanceof TelephoneUserInfoEntity) {
				orderLog.setDoUserType(UserTypeEnum.tel.getIndex());
			}
		}
		return orderLog;
	}

	@Override
	public void cancelOrder(UserBaseInfoEntity user, OrderBaseEntity order) {
		try {
			OrderLogEntity orderLog = this.createLog(user, order);
			orderLog.setOrderDoType(OrderDoTypeEnum.cancel.getIndex());

			// Saved straight through the DAO rather than through the base add.
			this._dao.save(orderLog);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	@Override
	public void userReqCancel(UserBaseInfoEntity user, OrderBaseEntity order) {
		try {
			OrderLogEntity orderLog = this.createLog(user, order);
			orderLog.setOrderDoType(OrderDoTypeEnum.reqCancle.getIndex());

			this._dao.save(orderLog);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	@Override
	public void refundMoney(UserBaseInfoEntity user, OrderBaseEntity order) {
		try {

			OrderLogEntity orderLog = this.createLog(user, order);
			orderLog.setOrderDoType(OrderDoTypeEnum.refundMoney.getIndex());

			this._dao.save(orderLog);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	@Override
	public void refundTicket(UserBaseInfoEntity user, OrderBaseEntity order,
			OrgTicketEntity ticket) {
		try {

			OrderLogEntity orderLog = this.createLog(user, order);
			orderLog.setOrderDoType(OrderDoTypeEnum.refundTicket.getIndex());
			// The ticket id goes into doData1. A null ticket throws, the error is logged, and
			// nothing is saved.
			orderLog.setDoData1(ticket.getId());

			this._dao.save(orderLog);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	@Override
	public void refundCoupon(UserBaseInfoEntity user, OrderBaseEntity order,
			OrgCouponEntity coupon) {
		try {

			OrderLogEntity orderLog = this.createLog(user, order);
			orderLog.setOrderDoType(OrderDoTypeEnum.refundCoupon.getIndex());
			// As with tickets, the coupon id goes into doData1.
			orderLog.setDoData1(coupon.getId());

			this._dao.save(orderLog);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	/**
	 * Async task tied to one order. It uses the order's code as its bind task ID, so the order
	 * passed in must be non-null and have a code by the time the ID is read.
	 */
	public static class OrderLogAsyncImpl extends AbstractBindTaskOper {

		protected final static Logger logger = LoggerFactory.getLogger(OrderLogAsyncImpl.class);

		OrderBaseEntity _order;
		public OrderLogAsyncImpl(OrderBaseEntity order){
			this._order = order;
		}

		public String getBindTaskID() {
			return _order.getCode();
		}

		public int doIo() {
			// Returns 0 without doing any I/O.
			return 0;
		}
	}


}
