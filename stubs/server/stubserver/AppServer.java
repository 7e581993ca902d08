// Stand-in for the app's own login and VIP server, which is not rebuilt: a plain HTTP server on this machine
// that keeps its users in memory and answers JSON {code, msg, obj} as the app reads it.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppServer {

    private final Map<String, Map<String, Object>> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();

    /** Serves on 127.0.0.1 at the port, until the process ends. */
    public static void start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        AppServer app = new AppServer();
        server.createContext("/api/", app::handle);
        server.start();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        String name = form.get("username");
        Map<String, Object> user = users.get(name);
        Object answer;
        switch (exchange.getRequestURI().getPath()) {
            case "/api/doRegister":
                if (user != null) {
                    answer = reply(1, "账号已存在", null);
                    break;
                }
                user = new LinkedHashMap<>();
                user.put("username", name);
                user.put("nickName", form.get("nickName"));
                user.put("loginType", form.get("loginType"));
                user.put("isVip", 0);
                users.put(name, user);
                passwords.put(name, form.get("pwd"));
                answer = reply(200, "注册成功", user);
                break;
            case "/api/dologin":
                answer = user != null && passwords.get(name).equals(form.get("pwd"))
                        ? reply(200, "登录成功", user) : reply(2, "账号或密码错误", null);
                break;
            case "/api/queryVipPriceByKey":
                answer = reply(200, "", List.of(goods("永久会员", 68, 198), goods("年度会员", 30, 98), goods("月度会员", 12, 30)));
                break;
            case "/api/updateVip":
                if (user == null || !passwords.get(name).equals(form.get("psw"))) {
                    answer = reply(2, "账号或密码错误", null);
                    break;
                }
                user.put("isVip", 1);
                user.put("vipType", Integer.parseInt(form.get("vipType")));
                user.put("orderNo", form.get("orderNo"));
                answer = reply(200, "会员开通成功", user);
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> reply(int code, String msg, Object obj) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("obj", obj);
        return reply;
    }

    private static Map<String, String> goods(String name, int price, int originalPrice) {
        return Map.of("productName", name, "productPrice", String.valueOf(price),
                "productOriginalPrice", String.valueOf(originalPrice));
    }
}
