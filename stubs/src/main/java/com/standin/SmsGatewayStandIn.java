/* Stand-in for the QQ SMS gateway's send call (POST /v3/tlssmssvr/sendsms?sdkappid=..&random=..
 * with a JSON body). It checks the signature, MD5 of the account's app key and the phone, records
 * each message it accepts and answers in the gateway's JSON: result 0 when sent. */
package com.standin;

import com.alibaba.fastjson.JSONObject;
import com.my.mycommon.utils.MD5;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SmsGatewayStandIn implements HttpHandler {

    private static final Map<String, List<String>> MESSAGES = new ConcurrentHashMap<>();

    /** app key by sdkappid */
    private final Map<String, String> appKeys;

    SmsGatewayStandIn(Map<String, String> appKeys) {
        this.appKeys = appKeys;
    }

    /** The texts sent to phone, oldest first. */
    public static List<String> messages(String phone) {
        return MESSAGES.getOrDefault(phone, List.of());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JSONObject request = JSONObject.parseObject(StandInServer.body(exchange));
        String appKey = appKeys.get(StandInServer.query(exchange).get("sdkappid"));
        String phone = request.getJSONObject("tel").getString("phone");
        JSONObject answer = new JSONObject();
        if (appKey == null || !MD5.stringToMD5(appKey + phone).equals(request.getString("sig"))) {
            answer.put("result", 1001);
            answer.put("errmsg", "sig verify fail");
        } else {
            MESSAGES.computeIfAbsent(phone, k -> new ArrayList<>()).add(request.getString("msg"));
            answer.put("result", 0);
            answer.put("errmsg", "OK");
            answer.put("ext", request.getString("ext"));
            answer.put("sid", UUID.randomUUID().toString().replace("-", ""));
            answer.put("fee", 1);
        }
        StandInServer.answer(exchange, 200, "application/json", answer.toJSONString());
    }
}
