/* Stand-in for the WeChat MP API call that the menu push makes: POST /cgi-bin/menu/create?
 * access_token=.. takes the menu of the app whose access token it is, records it and answers in
 * the MP API's JSON (errcode 40001 for a token it did not issue). weixin4j asks for access tokens
 * at a fixed address that no setting changes, so the stand-in does not serve that call: code
 * among the tests gets a token of an app with issueToken and caches it where weixin4j looks. */
package com.standin;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class WechatMpStandIn implements HttpHandler {

    /** app id by issued token */
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    private static final Map<String, JSONObject> MENUS = new ConcurrentHashMap<>();

    /** Test-side only: a new access token of appId. */
    public static String issueToken(String appId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, appId);
        return token;
    }

    /** The last menu pushed for appId (the JSON body of menu/create), or null. */
    public static JSONObject menu(String appId) {
        return MENUS.get(appId);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.equals("/cgi-bin/menu/create")) {
            StandInServer.answer(exchange, 404, "text/plain", "not served by the stand-in: " + path);
            return;
        }
        String token = StandInServer.query(exchange).get("access_token");
        String appId = token == null ? null : TOKENS.get(token);
        JSONObject answer = new JSONObject();
        if (appId == null) {
            answer.put("errcode", 40001);
            answer.put("errmsg", "invalid credential");
        } else {
            MENUS.put(appId, JSONObject.parseObject(StandInServer.body(exchange)));
            answer.put("errcode", 0);
            answer.put("errmsg", "ok");
        }
        StandInServer.answer(exchange, 200, "application/json", answer.toJSONString());
    }
}
