/*
 * DAO contract for UserCouponLogEntity rows; it declares nothing itself, so every operation is
 * inherited from IDao.
 */
package com.obbedex.walnut.eshopservice.module.wealth.user.dao;

import com.obbedex.walnut.eshopservice.module.wealth.user.log.UserCouponLogEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass=UserCouponLogEntity.class)
public interface IUserCouponLogDao extends IDao<UserCouponLogEntity>
{

}
