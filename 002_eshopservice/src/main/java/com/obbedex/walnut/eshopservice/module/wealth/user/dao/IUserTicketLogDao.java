/*
 * DAO contract for UserTicketLogEntity rows; its body is empty, so all data access comes through
 * inherited IDao methods.
 */
package com.obbedex.walnut.eshopservice.module.wealth.user.dao;

import com.obbedex.walnut.eshopservice.module.wealth.user.log.UserTicketLogEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass=UserTicketLogEntity.class)
public interface IUserTicketLogDao extends IDao<UserTicketLogEntity>
{

}
