/*
 * Declares the order log service, with one operation per order event: a cancellation, a user's
 * cancel request, a money refund, and ticket or coupon refunds. Each operation takes the acting
 * user and the order as an OrderBaseEntity, so any order type sharing that base can be passed.
 */
package com.obbedex.walnut.eshopservice.module.order.service;

import com.obbedex.walnut.basicservice.module.user.entity.UserBaseInfoEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderBaseEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderLogEntity;
import com.obbedex.walnut.eshopservice.module.wealth.coupon.entity.OrgCouponEntity;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.entity.OrgTicketEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

/**
 * 订单日志service
 */
public interface IOrderLogService extends IEntityDataService<OrderLogEntity> {


	void cancelOrder(UserBaseInfoEntity user, OrderBaseEntity order);

	void userReqCancel(UserBaseInfoEntity user, OrderBaseEntity order);

	void refundMoney(UserBaseInfoEntity user, OrderBaseEntity order);

	/**
	 * Ticket and coupon refunds also take the ticket or coupon entity being returned.
	 */
	void refundTicket(UserBaseInfoEntity user, OrderBaseEntity order, OrgTicketEntity ticket);
	void refundCoupon(UserBaseInfoEntity user, OrderBaseEntity order, OrgCouponEntity coupon);
}
