/*
 * Data-access interface for OrgTicketEntity; @Dao names the entity, and every operation is
 * inherited from IDao.
 */
package com.obbedex.walnut.eshopservice.module.wealth.ticket.dao;

import com.obbedex.walnut.eshopservice.module.wealth.ticket.entity.OrgTicketEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = OrgTicketEntity.class)
public interface IOrgTicketDao extends IDao<OrgTicketEntity>{
}
