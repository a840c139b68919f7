/*
 * Declares the data-access interface for courier order rows: one count query and two paged listing
 * queries, each built from its @Sql annotation. Each named parameter in a condition is filled from
 * the @SqlParam argument of the same name. All three queries restrict courier_time to an open
 * interval, so rows stamped exactly at begindTime or endTime are left out.
 */
package com.obbedex.walnut.eshopservice.module.order.dao;

import com.obbedex.walnut.eshopservice.module.order.entity.CourierOrderEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;
import com.my.dal.db.annotation.Sql;
import com.my.dal.db.annotation.SqlParam;
import com.my.dal.db.annotation.SqlType;

import java.util.List;

@Dao(entityClass = CourierOrderEntity.class)
public interface ICourierOrderDao  extends IDao<CourierOrderEntity> {

	/**
	 * Counts one courier's orders for one organisation, identified by org_id and org_type
	 * together, in one nstatus; all filters are joined with AND.
	 */
	@Sql(type = SqlType.QUERY_COUNT, columns = "count(*)as count", condition = "  where org_id=:orgId and org_type=:orgType "
			+ "and courier_id=:courierId and nstatus=:nstatus and courier_time>:begindTime and courier_time <:endTime ")
	int getCourierOrderCount(@SqlParam(value = "orgId") Long orgId, @SqlParam(value = "orgType") Integer orgType,
			 @SqlParam(value = "courierId")Long courierId, @SqlParam(value = "nstatus") Integer nstatus,
			 @SqlParam(value = "begindTime") Long begindTime, @SqlParam(value = "endTime")Long endTime);

	/**
	 * The nstate argument is matched against the nstatus column. Paging uses limit offset,count,
	 * so pagefrom is a row offset, not a page number: pagefrom 20 with pageSize 10 returns the
	 * 21st to 30th rows, newest id first.
	 */
	@Sql(type = SqlType.QUERY_ENTITY, columns = "", condition = "  where courier_id=:courierId and nstatus=:nstate "
			+ "and receipt_audit=:receiptAudit and courier_time>:begindTime and courier_time <:endTime "
			+ "order by id desc limit :pagefrom,:pageSize ")
	public List<CourierOrderEntity> findOrders(@SqlParam(value = "courierId") Long courierId
			, @SqlParam(value = "nstate")  Integer nstate
			, @SqlParam(value = "receiptAudit") Integer receiptAudit
			, @SqlParam(value = "begindTime") Long begindTime
			, @SqlParam(value = "endTime") Long endTime
			, @SqlParam(value = "pagefrom") Integer pagefrom
			, @SqlParam(value = "pageSize") Integer pageSize);

	/**
	 * Same query as findOrders without the receipt_audit filter, so orders in every audit state
	 * are returned.
	 */
	@Sql(type = SqlType.QUERY_ENTITY, columns = "", condition = "  where courier_id=:courierId and nstatus=:nstate "
			+ "and courier_time>:begindTime and courier_time <:endTime "
			+ "order by id desc limit :pagefrom, :pageSize ")
	public List<CourierOrderEntity> findOrders2(@SqlParam(value = "courierId") Long courierId
			, @SqlParam(value = "nstate")  Integer nstate
			, @SqlParam(value = "begindTime") Long begindTime
			, @SqlParam(value = "endTime") Long endTime
			, @SqlParam(value = "pagefrom") Integer pagefrom
			, @SqlParam(value = "pageSize") Integer pageSize);
	
}
