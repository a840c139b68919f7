/*
 * DAO contract for UserTicketEntity; the @Dao annotation binds the entity class and IDao supplies
 * every operation.
 */
package com.obbedex.walnut.eshopservice.module.wealth.user.dao;

import com.obbedex.walnut.eshopservice.module.wealth.user.entity.UserTicketEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass=UserTicketEntity.class)
public interface IUserTicketDao extends IDao<UserTicketEntity>
{

}
