/*
 * Declares the data-access interface for shop orders, adding one count query to the generic IDao
 * operations.
 */
package com.obbedex.walnut.eshopservice.module.order.dao;

import com.obbedex.walnut.eshopservice.module.order.entity.ShopOrderEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;
import com.my.dal.db.annotation.Sql;
import com.my.dal.db.annotation.SqlParam;
import com.my.dal.db.annotation.SqlType;

@Dao(entityClass = ShopOrderEntity.class)
public interface IShopOrderDao  extends IDao<ShopOrderEntity> {

	/**
	 * Counts the orders of one shop_id in one progress_status whose create_time lies strictly
	 * between the two bounds.
	 */
	@Sql(type = SqlType.QUERY_COUNT, columns = "count(*)as count", condition = "  where shop_id=:shopId  and progress_status=:progressStatus "
			+ "and create_time>:begindTime and create_time <:endTime ")
	int getCourierOrderCount(@SqlParam(value = "shopId") Long shopId, @SqlParam(value = "progressStatus") Integer progressStatus,
			 @SqlParam(value = "begindTime") Long begindTime, @SqlParam(value = "endTime")Long endTime);
	
}
