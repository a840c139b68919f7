/*
 * Declares the order-message service interface; it declares no methods.
 */
package com.obbedex.walnut.eshopservice.module.order.service;

public interface IOrderMsgService {
}
