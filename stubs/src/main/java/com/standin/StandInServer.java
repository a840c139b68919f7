/* Stand-in for the outside servers that the project calls and that cannot be reached here: the
 * QQ SMS gateway (SmsGatewayStandIn), the WeChat Pay merchant API (WechatPayStandIn) and the
 * WeChat MP API (WechatMpStandIn), as one small HTTP server on 127.0.0.1. The shipped settings
 * (sms/sms-servers.xml, and weixin4j's URL settings in this folder's resources) point at
 * 127.0.0.1:PORT. Tests and the example start it with start(PORT) and end it with stop(). */
package com.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class StandInServer {

    /** The port that the shipped settings name. */
    public static final int PORT = 18089;

    private static HttpServer server;

    private StandInServer() {
    }

    /**
     * Starts the stand-in on 127.0.0.1:port, unless it already runs in this JVM. While another
     * process holds the port, it waits for it for up to a minute.
     */
    public static synchronized void start(int port) throws IOException, InterruptedException {
        if (server != null) {
            return;
        }
        HttpServer s = null;
        for (int tries = 0; s == null; tries++) {
            try {
                s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (BindException e) {
                if (tries >= 120) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
        s.createContext("/v3/tlssmssvr/sendsms", new SmsGatewayStandIn(settings("sms/sms-servers.xml", "appId", "appKey")));
        WechatPayStandIn pay = new WechatPayStandIn(settings("wechat/wechatpay-servers.xml", "mchId", "paySignKey"));
        s.createContext("/pay/", pay);
        s.createContext("/secapi/pay/", pay);
        s.createContext("/mmpaymkttransfers/", pay);
        s.createContext("/cgi-bin/", new WechatMpStandIn());
        s.start();
        server = s;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The value of valueTag by the value of keyTag, for each server element of a settings file. */
    static Map<String, String> settings(String resource, String keyTag, String valueTag) {
        Map<String, String> map = new HashMap<>();
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                return map;
            }
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            NodeList servers = doc.getElementsByTagName("server");
            for (int i = 0; i < servers.getLength(); i++) {
                Element e = (Element) servers.item(i);
                map.put(text(e, keyTag), text(e, valueTag));
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
        return map;
    }

    private static String text(Element e, String tag) {
        NodeList list = e.getElementsByTagName(tag);
        return list.getLength() == 0 ? null : list.item(0).getTextContent().trim();
    }

    static String body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> map = new HashMap<>();
        String q = exchange.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    static void answer(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
