/*
 * Service contract that extends the generic entity data service for UserTicketEntity with ticket
 * log handling and per-user ticket operations. Logs are created from an OrgTicketEntity, saved,
 * and looked up by id or by org, user, action code and order code. Ticket lookups use org id and
 * type plus user id and type, and list calls take a WeixinUserInfoEntity. pickupTicket works from
 * a log id, and the tickets open for pickup are returned as log entities.
 */
package com.obbedex.walnut.eshopservice.module.wealth.user.service;

import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.entity.OrgTicketEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.entity.UserTicketEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.log.UserTicketLogEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

import java.util.List;

public interface IUserTicketService extends IEntityDataService<UserTicketEntity>
{

	/**
	 * Redeclared from IEntityDataService.
	 */
	@Override
	void delFromCache(UserTicketEntity entity);

	UserTicketLogEntity createTicketLog(OrgTicketEntity ticket);

	UserTicketLogEntity savelog(UserTicketLogEntity log);

	UserTicketLogEntity getLog(long id);

	/**
	 * Every key except orderCode is a primitive, so only orderCode can be null when matching a
	 * log.
	 */
	UserTicketLogEntity getUserTicketLog(long orgId, int orgType, long userId, int userType, int userDoType, String orderCode);

	UserTicketEntity getUserTicket(long orgId, int orgType, long userId, int userType, long ticketId);

	/**
	 * Paging arguments are boxed Integer, so null is accepted for either.
	 */
	List<UserTicketEntity> getUserTicketList(WeixinUserInfoEntity user, long orgId, int orgType, Integer pageNo, Integer pageSize);

	/**
	 * Unlike the ticket list above, this call takes no page number or page size.
	 */
	List<UserTicketLogEntity> getCanPickupTickets(WeixinUserInfoEntity user, long orgId, int orgType);

	UserTicketEntity pickupTicket(long logId, WeixinUserInfoEntity user, long orgId, int orgType) throws Exception;

	/**
	 * The buy and cancel calls carry the user's order code.
	 */
	UserTicketEntity buyTicket(long orgId, int orgType, String orderCode, WeixinUserInfoEntity user, OrgTicketEntity ticket, int count) throws Exception;

	/**
	 * Both cancel calls identify the user by raw id and type instead of a WeixinUserInfoEntity,
	 * take no count, and declare throws Exception.
	 */
	UserTicketEntity cancelBuyTicket(long orgId, int orgType, String orderCode, long userId, int userType, OrgTicketEntity ticket) throws Exception;

	UserTicketEntity cancelDeductibleTicket(long orgId, int orgType, String orderCode, long userId, int userType, OrgTicketEntity ticket) throws Exception;
}
