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

	public List<CourierOrderEntity> findOrders(CourierOrderEntity order, Integer pagefrom, Integer pageSize);

	/**
	 * The courier id is passed as a String here, unlike the Long used by the other lookups.
	 */
	List<CourierOrderEntity> getCourierOrderListFromCache(String courierId);
	
	/**
	 * The paging arguments are primitive here, so unlike the entity-based findOrders they cannot
	 * be null.
	 */
	public List<CourierOrderEntity> findOrders(Long courierId, Integer nstate, Integer receiptAudit, int pagefrom, int pageSize);
	
	public List<CourierOrderEntity> findOrders(Long courierId, Integer nstate, int pagefrom, int pageSize);

	void orderComplete(CourierOrderEntity courierOrder);

	void updateOrder(CourierOrderEntity courierOrder);

	@Override
	void delFromCache(CourierOrderEntity courierOrder);

	@Override
	boolean update(CourierOrderEntity courierOrder);

	void addCourierOrder(CourierOrderEntity courierOrder);

	/**
	 * The first argument is named userId but fills the organisation position of the count query.
	 */
	int getCourierOrderCount(Long userId, Integer orgType, Long courierId, Integer progressStatus, Long begindTime, Long endTime);

	/**
	 * orgId is an Integer here, while getCourierOrderCount takes a Long in that position.
	 */
	CourierOrderEntity getLastCourierOrder(Long userId, Integer orgId, Long courierId);
}
