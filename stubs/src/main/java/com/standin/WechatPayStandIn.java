/* Stand-in for the WeChat Pay merchant API calls that weixin4j's WeixinPayProxy makes for the
 * project: unified order, order query, close, refund, refund query and red packet, each an XML
 * POST signed with the merchant's key (MD5 of the sorted non-empty fields and &key=, upper case).
 * It checks the signature, records each request it accepts and answers in the API's signed XML.
 * An order never placed through unified order answers ORDERNOTEXIST; every placed order answers as
 * unpaid (NOTPAY), and a refund of an unpaid order is refused; nothing here marks an order paid:
 * only test code, in this package, may do so through order(). */
package com.standin;

import com.my.mycommon.utils.MD5;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WechatPayStandIn implements HttpHandler {

    /** by out_trade_no: trade_state, total_fee, transaction_id */
    private static final Map<String, Map<String, String>> ORDERS = new ConcurrentHashMap<>();

    /** by out_trade_no: the refunds accepted */
    private static final Map<String, List<Map<String, String>>> REFUNDS = new ConcurrentHashMap<>();

    /** by request path: the fields of each request accepted */
    private static final Map<String, List<Map<String, String>>> RECEIVED = new ConcurrentHashMap<>();

    private static final String REDPACK = "/mmpaymkttransfers/sendredpack";

    private static final List<String> SERVED = List.of("/pay/unifiedorder", "/pay/orderquery", "/pay/closeorder",
            "/secapi/pay/refund", "/pay/refundquery", REDPACK);

    /** pay sign key by mch_id */
    private final Map<String, String> keys;

    WechatPayStandIn(Map<String, String> keys) {
        this.keys = keys;
    }

    /** The fields of the requests accepted at path (such as /mmpaymkttransfers/sendredpack). */
    public static List<Map<String, String>> received(String path) {
        return RECEIVED.getOrDefault(path, List.of());
    }

    /** MD5 signature of the fields with key, as WeChat Pay signs. */
    public static String sign(Map<String, String> fields, String key) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) {
            if (!"sign".equals(e.getKey()) && e.getValue() != null && !e.getValue().isEmpty()) {
                text.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        return MD5.stringToMD5(text.append("key=").append(key).toString()).toUpperCase();
    }

    /** The state of the order outTradeNo placed through unified order (trade_state, total_fee,
     * transaction_id); null if none was placed. */
    static Map<String, String> order(String outTradeNo) {
        return outTradeNo == null ? null : ORDERS.get(outTradeNo);
    }

    /** The out_trade_no of the request's order, found by out_trade_no or transaction_id. */
    private static String outTradeNo(Map<String, String> request) {
        String outTradeNo = request.get("out_trade_no");
        if (outTradeNo == null && request.get("transaction_id") != null) {
            for (Map.Entry<String, Map<String, String>> e : ORDERS.entrySet()) {
                if (request.get("transaction_id").equals(e.getValue().get("transaction_id"))) {
                    outTradeNo = e.getKey();
                }
            }
        }
        if (outTradeNo == null) {
            for (Map.Entry<String, List<Map<String, String>>> e : REFUNDS.entrySet()) {
                for (Map<String, String> refund : e.getValue()) {
                    if (refund.get("out_refund_no").equals(request.get("out_refund_no"))
                            || refund.get("refund_id").equals(request.get("refund_id"))) {
                        outTradeNo = e.getKey();
                    }
                }
            }
        }
        return outTradeNo;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!SERVED.contains(path)) {
            StandInServer.answer(exchange, 404, "text/plain", "not served by the stand-in: " + path);
            return;
        }
        Map<String, String> request;
        try {
            request = parse(StandInServer.body(exchange));
        } catch (Exception e) {
            StandInServer.answer(exchange, 400, "text/plain", "not XML: " + e.getMessage());
            return;
        }
        Map<String, String> answer = new LinkedHashMap<>();
        String key = keys.get(request.get("mch_id"));
        // Only MD5 signatures are accepted here, whatever sign_type the request names, whereas
        // WeChat Pay also signs and checks with HMAC-SHA256 when a request asks for it.
        if (key == null || !sign(request, key).equals(request.get("sign"))) {
            answer.put("return_code", "FAIL");
            answer.put("return_msg", "签名错误");
            StandInServer.answer(exchange, 200, "text/xml", xml(answer));
            return;
        }
        // No merchant client certificate is asked for, not even at /secapi/pay/refund or the red
        // packet path, both of which WeChat Pay serves only over a certificate-authenticated
        // connection.
        RECEIVED.computeIfAbsent(path, k -> new ArrayList<>()).add(request);
        answer.put("return_code", "SUCCESS");
        answer.put("return_msg", "OK");
        answer.put("result_code", "SUCCESS");
        if (request.get("appid") != null) {
            answer.put("appid", request.get("appid"));
        }
        answer.put("mch_id", request.get("mch_id"));
        answer.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
        String outTradeNo = outTradeNo(request);
        if (path.equals("/pay/unifiedorder") && outTradeNo != null) {
            ORDERS.putIfAbsent(outTradeNo, new ConcurrentHashMap<>(Map.of("trade_state", "NOTPAY")));
        }
        Map<String, String> order = order(outTradeNo);
        switch (order == null && !path.equals(REDPACK) ? "" : path) {
            case "":
                fail(answer, "ORDERNOTEXIST", "此交易订单号不存在");
                break;
            case "/pay/unifiedorder":
                order.put("total_fee", request.get("total_fee"));
                answer.put("trade_type", request.get("trade_type"));
                answer.put("prepay_id", "wx" + System.nanoTime());
                break;
            case "/pay/orderquery":
                answer.put("out_trade_no", outTradeNo);
                answer.putAll(order);
                break;
            case "/pay/closeorder":
                if ("SUCCESS".equals(order.get("trade_state"))) {
                    fail(answer, "ORDERPAID", "订单已支付");
                } else {
                    order.put("trade_state", "CLOSED");
                }
                break;
            // The refund_fee is not checked against the order's total_fee or against earlier
            // refunds of the order, whereas WeChat Pay refuses a refund that would exceed what was
            // paid.
            case "/secapi/pay/refund":
                if (!"SUCCESS".equals(order.get("trade_state"))) {
                    fail(answer, "TRADE_STATE_ERROR", "订单状态错误");
                } else {
                    Map<String, String> refund = new HashMap<>();
                    refund.put("out_refund_no", request.get("out_refund_no"));
                    refund.put("refund_id", "50" + System.nanoTime());
                    refund.put("refund_fee", request.get("refund_fee"));
                    REFUNDS.computeIfAbsent(outTradeNo, k -> new ArrayList<>()).add(refund);
                    answer.put("transaction_id", order.get("transaction_id"));
                    answer.put("out_trade_no", outTradeNo);
                    answer.put("total_fee", order.get("total_fee"));
                    answer.put("cash_fee", order.get("total_fee"));
                    answer.putAll(refund);
                }
                break;
            case "/pay/refundquery":
                List<Map<String, String>> refunds = REFUNDS.get(outTradeNo);
                if (refunds == null) {
                    fail(answer, "REFUNDNOTEXIST", "退款订单查询失败");
                } else {
                    answer.put("transaction_id", order.get("transaction_id"));
                    answer.put("out_trade_no", outTradeNo);
                    answer.put("total_fee", order.get("total_fee"));
                    answer.put("cash_fee", order.get("total_fee"));
                    answer.put("refund_count", String.valueOf(refunds.size()));
                    for (int i = 0; i < refunds.size(); i++) {
                        for (Map.Entry<String, String> e : refunds.get(i).entrySet()) {
                            answer.put(e.getKey() + "_" + i, e.getValue());
                        }
                        // Every recorded refund answers SUCCESS at once, whereas WeChat Pay
                        // settles refunds asynchronously and can answer PROCESSING until a refund
                        // completes.
                        answer.put("refund_status_" + i, "SUCCESS");
                    }
                }
                break;
            case REDPACK:
                answer.put("wxappid", request.get("wxappid"));
                answer.put("mch_billno", request.get("mch_billno"));
                answer.put("re_openid", request.get("re_openid"));
                answer.put("total_amount", request.get("total_amount"));
                answer.put("send_listid", "100" + System.nanoTime());
                break;
            default:
                break;
        }
        answer.put("sign", sign(answer, key));
        StandInServer.answer(exchange, 200, "text/xml", xml(answer));
    }

    private static void fail(Map<String, String> answer, String errCode, String errCodeDes) {
        answer.put("result_code", "FAIL");
        answer.put("err_code", errCode);
        answer.put("err_code_des", errCodeDes);
    }

    private static Map<String, String> parse(String xml) throws Exception {
        Map<String, String> map = new HashMap<>();
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement()
                .getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node n = nodes.item(i);
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                map.put(n.getNodeName(), n.getTextContent());
            }
        }
        return map;
    }

    private static String xml(Map<String, String> fields) {
        StringBuilder xml = new StringBuilder("<xml>");
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (e.getValue() != null) {
                xml.append('<').append(e.getKey()).append("><![CDATA[").append(e.getValue()).append("]]></")
                        .append(e.getKey()).append('>');
            }
        }
        return xml.append("</xml>").toString();
    }
}
