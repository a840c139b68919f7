package com.obbedex.walnut.eshopservice.module.pay;

import com.obbedex.walnut.basicservice.module.wechat.config.WechatResponse;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderBaseEntity;

/**
 * <p>
 *  微信支付相关
 *
 */
public interface IWechatPayLogic {

    /**
     * <p>
     *     支付订单查询
     *
     * @param payWater
     * @return
     */
    public WechatResponse queryWeixinOrder(OrderBaseEntity payWater);

    /**
     * <p>
     *     退款申请
     *
     * @param payWater
     * @return
     */
    public WechatResponse refoundOrder(OrderBaseEntity payWater) throws Exception;

    /**
     * <p>
     *     退款查询
     *
     * @param payWater
     * @return
     */
    public WechatResponse queryRefoundOrder(OrderBaseEntity payWater) throws Exception;
}
