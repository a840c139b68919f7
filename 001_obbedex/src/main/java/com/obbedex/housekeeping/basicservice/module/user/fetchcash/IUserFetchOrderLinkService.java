/*
 * Declares the service that stores links between cash-withdrawal log records and orders. On top of
 * the generic entity operations, it adds one call that removes the links of a given withdrawal
 * log.
 */
package com.obbedex.housekeeping.basicservice.module.user.fetchcash;

import com.obbedex.housekeeping.basicservice.module.user.entity.fetchcash.UserFetchOrderLinkEntity;
import com.my.comservice.service.core.dataservice.IEntityDaoService;

public interface IUserFetchOrderLinkService extends IEntityDaoService<UserFetchOrderLinkEntity> {

	/**
	 * 删除提现记录关联的订单链接，ID为空时不做处理并返回0
	 * 
	 * @param fetchCashLogId 提现记录ID
	 */
	int resetFetchCashe(Long fetchCashLogId);
}
