/*
 * Service contract that extends the generic entity data service for UserCouponEntity with coupon
 * log handling and per-user coupon operations. A log can be built from an OrgCouponEntity, saved,
 * and read back by id. Single lookups are keyed by org id and type plus user id and type, while
 * list calls take a WeixinUserInfoEntity. pickupCoupon is addressed by a log id, and the coupons
 * open for pickup come back as log entities.
 */
package com.obbedex.walnut.eshopservice.module.wealth.user.service;

import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.obbedex.walnut.eshopservice.module.wealth.coupon.entity.OrgCouponEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.entity.UserCouponEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.log.UserCouponLogEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

import java.util.List;

public interface IUserCouponService extends IEntityDataService<UserCouponEntity>
{
	UserCouponLogEntity savelog(UserCouponLogEntity log);

	UserCouponLogEntity getLog(long id);

	UserCouponLogEntity createCouponLog(OrgCouponEntity coupon);

	/**
	 * This matches a log on org, user, the userDoType value and orderCode. Every key except
	 * orderCode is a primitive, so only orderCode can be null.
	 */
	UserCouponLogEntity getUserCouponLog(long orgId, int orgType, long userId, int userType, int userDoType, String orderCode);

	UserCouponEntity getUserCoupon(long orgId, int orgType, long userId, int userType, long couponId);

	/**
	 * pageNo and pageSize are boxed Integer, so null can be passed for either.
	 */
	List<UserCouponEntity> getUserCouponList(WeixinUserInfoEntity user, long orgId, int orgType, Integer pageNo, Integer pageSize);

	/**
	 * pageNo and pageSize are boxed, so callers may pass null. The ticket counterpart takes no
	 * paging.
	 */
	List<UserCouponLogEntity> getCanPickupCoupons(WeixinUserInfoEntity user, long orgId, int orgType, Integer pageNo, Integer pageSize);

	UserCouponEntity pickupCoupon(long logId, WeixinUserInfoEntity user, long orgId, int orgType) throws Exception;

	@Override
	void delFromCache(UserCouponEntity entity);

	/**
	 * buyCoupon takes the whole user and a count. The two cancel calls below take the raw user id
	 * and type and no count. All three carry the order code and declare throws Exception, so
	 * callers must handle checked failures.
	 */
	UserCouponEntity buyCoupon(long orgId, int orgType, String orderCode, WeixinUserInfoEntity user, OrgCouponEntity coupon, int count)
			throws Exception;

	UserCouponEntity CancelBuyCoupon(long orgId, int orgType, String orderCode, long userId, int userType, OrgCouponEntity coupon)
			throws Exception;

	UserCouponEntity CancelDeductibeCoupon(long orgId, int orgType, String orderCode, long userId, int userType, OrgCouponEntity coupon)
			throws Exception;
}
