/*
 * DAO contract for UserGiftBagEntity; the @Dao annotation names the entity class and IDao supplies
 * every operation.
 */
package com.obbedex.walnut.eshopservice.module.wealth.user.dao;

import com.obbedex.walnut.eshopservice.module.wealth.user.entity.UserGiftBagEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass=UserGiftBagEntity.class)
public interface IUserGiftBagDao extends IDao<UserGiftBagEntity>
{

}
