/*
 * DAO contract for UserCouponEntity; it declares no methods, so every operation comes from IDao.
 */
package com.obbedex.walnut.eshopservice.module.wealth.user.dao;

import com.obbedex.walnut.eshopservice.module.wealth.user.entity.UserCouponEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass=UserCouponEntity.class)
public interface IUserCouponDao extends IDao<UserCouponEntity>
{

}
