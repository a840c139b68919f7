/*
 * Service contract for OrgTicketEntity; it only redeclares the inherited delFromCache, so it
 * offers the same generic entity operations.
 */
package com.obbedex.walnut.eshopservice.module.wealth.ticket.service;

import com.obbedex.walnut.eshopservice.module.wealth.ticket.entity.OrgTicketEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

public interface IOrgTicketService extends IEntityDataService<OrgTicketEntity>{

	@Override
	void delFromCache(OrgTicketEntity entity);

}
