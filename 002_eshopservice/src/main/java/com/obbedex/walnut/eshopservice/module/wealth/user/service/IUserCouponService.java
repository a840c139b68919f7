package com.obbedex.walnut.eshopservice.module.wealth.user.service;

import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.obbedex.walnut.eshopservice.module.wealth.coupon.entity.OrgCouponEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.entity.UserCouponEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.log.UserCouponLogEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

import java.util.List;

/**
 * Per-user coupon operations. Basic entity access comes from IEntityDataService.
 */
public interface IUserCouponService extends IEntityDataService<UserCouponEntity>
{
	UserCouponLogEntity savelog(UserCouponLogEntity log);

	UserCouponLogEntity getLog(long id);

	UserCouponLogEntity createCouponLog(OrgCouponEntity ticket);

	UserCouponLogEntity getUserCouponLog(long userId, int type, long id, int phase, int status, String userOrderNo);

	/**
	 * The coupon lookups use the parameter name ticktId for the coupon id.
	 */
	UserCouponEntity getUserCoupon(long userId, int type, long ticktId, int use, long expireDate);

	List<UserCouponEntity> getUserCouponList(WeixinUserInfoEntity user, long ticktId, int use, Integer StartIndex, Integer MaxNum);

	/**
	 * StartIndex and MaxNum are boxed, so callers may pass null. The ticket counterpart takes no
	 * paging.
	 */
	List<UserCouponLogEntity> getCanPickupCoupons(WeixinUserInfoEntity user, long ticktId, int orgType, Integer StartIndex, Integer MaxNum);

	/**
	 * The state-changing operations all declare Exception, so callers must handle failures.
	 */
	UserCouponEntity pickupCoupon(long id, WeixinUserInfoEntity user, long orgId, int phase) throws Exception;

	@Override
	void delFromCache(UserCouponEntity user);

	UserCouponEntity buyCoupon(long userId, int type, String userOrderNo, WeixinUserInfoEntity user, OrgCouponEntity ticket, int addNum)
			throws Exception;

	UserCouponEntity CancelBuyCoupon(long userId, int type, String userOrderNo, long couponId, int cancelNum, OrgCouponEntity coupon)
			throws Exception;

	UserCouponEntity CancelDeductibeCoupon(long userId, int type, String userOrderNo, long couponId, int cancelNum, OrgCouponEntity coupon)
			throws Exception;
}
