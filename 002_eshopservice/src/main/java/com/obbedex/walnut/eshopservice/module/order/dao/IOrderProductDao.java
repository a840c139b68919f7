/*
 * Declares the data-access interface for order product rows, with each query assembled from its
 * @Sql annotation. Two courier queries share one filter, and one count is taken by goods and user
 * action type. One column update is keyed by order code.
 */
package com.obbedex.walnut.eshopservice.module.order.dao;

import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;
import com.my.dal.db.annotation.Sql;
import com.my.dal.db.annotation.SqlParam;
import com.my.dal.db.annotation.SqlType;

import java.util.List;

@Dao(entityClass = OrderProductEntity.class)
public interface IOrderProductDao  extends IDao<OrderProductEntity> {
	/**
	 * Only products already attached to a courier order (courier_orderid > 0) are included, and
	 * both time bounds are exclusive. The quantities of the rows are summed.
	 */
	@Sql(type = SqlType.QUERY_COUNT, columns = "sum(count)as count"
			, condition = " where courier_id=:courierId and courier_orderid>0 and courier_time>:begindTime and courier_time <:endTime ")
	Integer getCourierProductCount(@SqlParam(value = "courierId") Long courierId, 
			@SqlParam(value = "begindTime") Long begindTime, 
			@SqlParam(value = "endTime") Long endTime);

	/**
	 * Returns the rows whose quantities getCourierProductCount sums, using the same filter and
	 * open time interval.
	 */
	@Sql(type = SqlType.QUERY_ENTITY
			, condition = "  where courier_id=:courierId and courier_orderid>0 and courier_time>:begindTime and courier_time <:endTime ")
	List<OrderProductEntity> getCourierProductList(@SqlParam(value = "courierId") Long courierId,
			@SqlParam(value = "begindTime") Long begindTime, @SqlParam(value = "endTime") Long endTime);

	/**
	 * Counts matching rows with count(*), so a row with a quantity of 3 adds 1 here, unlike the
	 * sum used by getCourierProductCount.
	 */
	@Sql(type = SqlType.QUERY_COUNT, columns = "count(*)as count"
			, condition = " where goods_id=:goodsId and goods_type=:goodsType and user_do_type=:userDoType")
	int getProductCount( @SqlParam("goodsId") Long goodsId,
			@SqlParam("goodsType") Integer goodsType, 
			@SqlParam("userDoType") Integer userDoType);

	/**
	 * Writes user_do_type on every row with the given order_code, so all products of one order
	 * change in a single call.
	 */
	@Sql(type = SqlType.UPDATE_COLUMNS, columns = "user_do_type=:userDoType"
			, condition = " where order_code=:orderCode")
	int setUserDoType(@SqlParam("orderCode") String orderCode,
			@SqlParam("userDoType") Integer userDoType);
}
