/*
 * Bridges orders to the WeChat pay service: every method wraps the order's outTrade in an IdQuery
 * of type TRADENO and passes it, with the order's weixinAppid, to WechatPayService, returning its
 * WechatResponse unchanged. The class holds no state beyond the injected service, and checked
 * exceptions from the refund calls reach the caller.
 */
package com.obbedex.walnut.eshopservice.module.pay.impl;

import com.foxinmy.weixin4j.type.IdQuery;
import com.foxinmy.weixin4j.type.IdType;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.obbedex.walnut.basicservice.module.wechat.config.WechatResponse;
import com.obbedex.walnut.basicservice.module.wechat.service.WechatPayService;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderBaseEntity;
import com.obbedex.walnut.eshopservice.module.pay.IWechatPayLogic;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 *  微信支付Logic层逻辑
 *
 */
@Singleton
public class WechatPayLogicImpl implements IWechatPayLogic {
    protected static final Logger logger = LoggerFactory.getLogger(WechatPayLogicImpl.class);
    @Inject protected WechatPayService _wechatPayService;

    @Override
    public WechatResponse queryWeixinOrder(OrderBaseEntity order) {
        IdQuery idQuery = new IdQuery(order.getOutTrade(), IdType.TRADENO);
        WechatResponse result = _wechatPayService.queryWeixinOrder(idQuery, order.getWeixinAppid());
        return result;
    }

    @Override
    public WechatResponse refoundOrder(OrderBaseEntity order) throws Exception {
        // The stored payment becomes a Double by dividing by 100 after longValue drops any
        // fraction, e.g. 1999 becomes 19.99.
        Double payment = order.getPayment().longValue() / 100.00;
        IdQuery idQuery = new IdQuery(order.getOutTrade(), IdType.TRADENO);
        // outTrade goes in twice: inside the IdQuery and again as the separate third argument.
        WechatResponse result  = _wechatPayService.refoundOrder(order.getWeixinAppid(), idQuery,
                order.getOutTrade(), payment);
        return result;
    }

    @Override
    public WechatResponse queryRefoundOrder(OrderBaseEntity order) throws Exception {
        IdQuery idQuery = new IdQuery(order.getOutTrade(), IdType.TRADENO);
        WechatResponse result = _wechatPayService.queryRefoundOrder(order.getWeixinAppid(),
                idQuery);
        return result;
    }
}
