package com.standin;

import java.util.Map;

/** Test code only: the payer has paid an order of the WeChat Pay stand-in. */
public class PaidOrders {

    public static void markPaid(String outTradeNo, int totalFee) {
        Map<String, String> order = WechatPayStandIn.order(outTradeNo);
        order.put("trade_state", "SUCCESS");
        order.put("total_fee", String.valueOf(totalFee));
        order.put("transaction_id", "42" + System.nanoTime());
    }
}
