/*
 * Declares the courier order service on top of the generic entity data service. It offers lookups
 * by order code and three paged searches. It also has operations to add, update, complete and
 * count orders and to fetch a courier's last order. delFromCache and update are restated from the
 * parent interface.
 */
package com.obbedex.walnut.eshopservice.module.order.service;

import com.obbedex.walnut.eshopservice.module.order.entity.CourierOrderEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

import java.util.List;

/**
 * 慧配送订单service
 */
public interface ICourierOrderService extends IEntityDataService<CourierOrderEntity> {

	/**
	 * 根据订单号获取订单<br>
	 * <p>获取内容为缓存中的数据
	 * @param orderno
	 * @return
	 */
	CourierOrderEntity getOrderByCode(String orderno);

	/**
	 * Paged search driven by an example entity, with paging given as a page number and size.
	 */
	public List<CourierOrderEntity> findOrders(CourierOrderEntity order, Integer pageNum, Integer pageSize);

	List<CourierOrderEntity> getCourierOrderListFromCache(String orderCode);
	
	/**
	 * Takes the same filters as ICourierOrderDao.findOrders, but its paging argument is a page
	 * number rather than a row offset.
	 */
	public List<CourierOrderEntity> findOrders(Long courierId, Integer nstate, Integer receiptAudit, int pageNum, int pageSize);
	
	/**
	 * Filters like ICourierOrderDao.findOrders2, with no receipt audit condition.
	 */
	public List<CourierOrderEntity> findOrders(Long courierId, Integer nstate, int pageNum, int pageSize);

	void orderComplete(CourierOrderEntity courierOrder);

	void updateOrder(CourierOrderEntity courierOrder);

	@Override
	void delFromCache(CourierOrderEntity courierOrder);

	@Override
	boolean update(CourierOrderEntity courierOrder);

	void addCourierOrder(CourierOrderEntity courierOrder);

	int getCourierOrderCount(Long orgId, Integer orgType, Long courierId, Integer progressStatus, Long begindTime, Long endTime);

	CourierOrderEntity getLastCourierOrder(Long orgId, Integer orgType, Long courierId);
}
