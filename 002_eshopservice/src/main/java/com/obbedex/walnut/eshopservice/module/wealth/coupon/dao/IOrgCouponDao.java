/*
 * Data-access interface for OrgCouponEntity; @Dao names the entity, and every operation is
 * inherited from IDao.
 */
package com.obbedex.walnut.eshopservice.module.wealth.coupon.dao;

import com.obbedex.walnut.eshopservice.module.wealth.coupon.entity.OrgCouponEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = OrgCouponEntity.class)
public interface IOrgCouponDao extends IDao<OrgCouponEntity>{
}
