package com.obbedex.walnut.basicservice.module.wechat.service.impl;

import com.foxinmy.weixin4j.exception.WeixinException;
import com.foxinmy.weixin4j.payment.WeixinPayProxy;
import com.foxinmy.weixin4j.payment.mch.MchPayPackage;
import com.foxinmy.weixin4j.payment.mch.MerchantResult;
import com.foxinmy.weixin4j.payment.mch.Order;
import com.foxinmy.weixin4j.payment.mch.PrePay;
import com.foxinmy.weixin4j.payment.mch.Redpacket;
import com.foxinmy.weixin4j.payment.mch.RedpacketSendResult;
import com.foxinmy.weixin4j.payment.mch.RefundRecord;
import com.foxinmy.weixin4j.payment.mch.RefundResult;
import com.foxinmy.weixin4j.type.IdQuery;
import com.obbedex.walnut.basicservice.module.wechat.service.IWechatPay;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 微信支付的实现类
 */
public class WechatPayImpl implements IWechatPay {
    protected static final Logger logger = LoggerFactory.getLogger(WechatPayImpl.class);


    /**
     * Every method below forwards its arguments unchanged to this proxy and lets WeixinException
     * propagate.
     */
    private WeixinPayProxy _weixinPayProxy;

    /**
     * The proxy is stored as given, so a null proxy only fails at the first call.
     */
    public WechatPayImpl(WeixinPayProxy weixinPayProxy) {
        this._weixinPayProxy = weixinPayProxy;
    }


    /**
     * 创建PrePay对象
     * @param payInfo	支付包
     * @return 预付订单对象
     * @throws WeixinException
     */
    @Override
    public PrePay createPrePay(MchPayPackage payInfo) throws WeixinException {
        return _weixinPayProxy.createPrePay(payInfo);
    }

    /**
     * 计算签名
     * @param payInfo	支付包
     * @return 签名后字符串
     */
    @Override
    public String getWeixinSignature(Object payInfo) {
        // The proxy's own signer computes the signature over the given object.
        return _weixinPayProxy.getWeixinSignature().sign(payInfo);
    }



    /**
     * 查询订单
     * @param idQuery	微信订单ID查询对象
     * @return 微信订单详情
     * @throws WeixinException
     */
    @Override
    public Order queryOrder(IdQuery idQuery) throws WeixinException {
        return _weixinPayProxy.queryOrder(idQuery);
    }

    /**
     * 关闭订单
     * @param outTradeNo	商家订单号
     * @return 商家操作结果对象
     * @throws WeixinException
     */
    @Override
    public MerchantResult closeOrder(String outTradeNo) throws WeixinException {
        return _weixinPayProxy.closeOrder(outTradeNo);
    }

    /**
     * 退款申请
     * @param idQuery	微信订单ID查询对象
     * @param outRefundNo	商户退款单号
     * @param totalFee	订单总金额
     * @return 退款结果
     * @throws WeixinException
     */
    @Override
    public RefundResult applyRefund(IdQuery idQuery, String outRefundNo, Double totalFee) throws WeixinException {
        // totalFee is passed through as received, with no conversion or rounding here.
        return _weixinPayProxy.applyRefund(idQuery, outRefundNo, totalFee);
    }

    /**
     * 退款查询
     * @param idQuery	微信订单ID查询对象
     * @return 微信退款对象
     * @throws WeixinException
     */
    @Override
    public RefundRecord queryRefund(IdQuery idQuery) throws WeixinException {
        return _weixinPayProxy.queryRefund(idQuery);
    }

    /**
     * 发送现金红包
     * @param redpacket	红包实体类
     * @return 发送结果
     * @throws WeixinException
     */
    @Override
    public RedpacketSendResult sendRedpack(Redpacket redpacket) throws WeixinException {
        // The send result is returned as the proxy produced it and is not inspected here.
        return _weixinPayProxy.sendRedpack(redpacket);
    }

}
