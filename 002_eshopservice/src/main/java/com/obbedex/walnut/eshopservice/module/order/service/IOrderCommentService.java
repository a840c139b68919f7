/*
 * Declares the order comment service, which adds a comment and reads the comment of an order by
 * its order code, beside the generic entity operations.
 */
package com.obbedex.walnut.eshopservice.module.order.service;

import com.obbedex.walnut.eshopservice.module.order.entity.OrderCommentEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

/**
 * 订单数据用户评价
 */
public interface IOrderCommentService extends IEntityDataService<OrderCommentEntity> {

	public void addComment(OrderCommentEntity ordercomment);

	OrderCommentEntity getComment(String orderCode);
}
