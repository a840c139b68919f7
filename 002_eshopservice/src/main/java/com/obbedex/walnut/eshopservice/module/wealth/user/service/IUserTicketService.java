package com.obbedex.walnut.eshopservice.module.wealth.user.service;

import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.entity.OrgTicketEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.entity.UserTicketEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.log.UserTicketLogEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

import java.util.List;

/**
 * Mirrors IUserCouponService for tickets, but the method names are cased differently here.
 */
public interface IUserTicketService extends IEntityDataService<UserTicketEntity>
{

	/**
	 * Redeclared from IEntityDataService. The parameter is a ticket despite its name.
	 */
	@Override
	void delFromCache(UserTicketEntity user);

	UserTicketLogEntity createTicketLog(OrgTicketEntity ticket);

	UserTicketLogEntity savelog(UserTicketLogEntity log);

	UserTicketLogEntity getLog(long id);

	UserTicketLogEntity getUserTicketLog(long userId, int type, long id, int phase, int status, String userOrderNo);

	UserTicketEntity getUserTicket(long userId, int type, long ticktId, int use, long expireDate);

	List<UserTicketEntity> getUserTicketList(WeixinUserInfoEntity user, long ticktId, int use, Integer StartIndex, Integer MaxNum);

	/**
	 * Unlike getCanPickupCoupons, this method takes no paging arguments.
	 */
	List<UserTicketLogEntity> getCanPickupTickets(WeixinUserInfoEntity user, long ticktId, int orgType);

	UserTicketEntity pickupTicket(long id, WeixinUserInfoEntity user, long orgId, int phase) throws Exception;

	/**
	 * The buy and cancel calls carry the user order number and a count, either addNum or
	 * cancelNum.
	 */
	UserTicketEntity buyTicket(long userId, int type, String userOrderNo, WeixinUserInfoEntity user, OrgTicketEntity ticket, int addNum) throws Exception;

	UserTicketEntity cancelBuyTicket(long userId, int type, String userOrderNo, long ticktId, int cancelNum, OrgTicketEntity ticket) throws Exception;

	UserTicketEntity cancelDeductibleTicket(long userId, int type, String userOrderNo, long ticktId, int cancelNum, OrgTicketEntity ticket) throws Exception;
}
