/*
 * DAO contract for UserGiftBagLogEntity rows, declaring no methods of its own beyond those IDao
 * provides.
 */
package com.obbedex.walnut.eshopservice.module.wealth.user.dao;

import com.obbedex.walnut.eshopservice.module.wealth.user.log.UserGiftBagLogEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass=UserGiftBagLogEntity.class)
public interface IUserGiftBagLogDao extends IDao<UserGiftBagLogEntity>
{

}
