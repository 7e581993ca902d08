// Stand-ins for two servers that are not rebuilt, as plain HTTP servers on this machine:
// - the app's own login and VIP server: users held in memory, answers JSON {code, msg, obj} as the app reads it;
// - the OSS video bucket: serves a folder; GET /?prefix=P lists the files under P as ListBucketResult XML,
//   GET /KEY returns the file.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StubServers {

    private static final Map<String, Map<String, Object>> USERS = new HashMap<>();
    private static final Map<String, String> PASSWORDS = new HashMap<>();

    private interface Handler {
        /** The answer's body, or null for 404. */
        byte[] answer(HttpExchange exchange) throws IOException;
    }

    /** Serves both on 127.0.0.1 until the process ends. */
    public static void start(int appPort, int ossPort, File bucket) throws IOException {
        serve(appPort, StubServers::api);
        Path root = bucket.toPath().toAbsolutePath();
        serve(ossPort, exchange -> oss(exchange, root));
    }

    private static void serve(int port, Handler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            byte[] body = handler.answer(exchange);
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body == null ? new byte[0] : body);
            }
        });
        server.start();
    }

    private static synchronized byte[] api(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length == 2 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String name = form.get("username");
        Map<String, Object> user = USERS.get(name);
        Map<String, Object> reply = new HashMap<>(Map.of("code", 200));
        switch (exchange.getRequestURI().getPath()) {
            case "/api/doRegister":
                if (user != null) {
                    reply.put("code", 1);
                    reply.put("msg", "账号已存在");
                    break;
                }
                user = new HashMap<>(Map.of("username", name, "loginType", form.get("loginType"), "isVip", 0));
                user.put("nickName", form.get("nickName"));
                USERS.put(name, user);
                PASSWORDS.put(name, form.get("pwd"));
                reply.put("obj", user);
                break;
            case "/api/dologin":
            case "/api/updateVip":
                if (user == null || !PASSWORDS.get(name).equals(form.getOrDefault("pwd", form.get("psw")))) {
                    reply.put("code", 2);
                    reply.put("msg", "账号或密码错误");
                    break;
                }
                if (form.containsKey("vipType")) {
                    user.put("isVip", 1);
                    user.put("vipType", Integer.parseInt(form.get("vipType")));
                    user.put("orderNo", form.get("orderNo"));
                }
                reply.put("obj", user);
                break;
            case "/api/queryVipPriceByKey":
                reply.put("obj", List.of(goods("永久会员", 68, 198), goods("年度会员", 30, 98), goods("月度会员", 12, 30)));
                break;
            default:
                return null;
        }
        return new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> goods(String name, int price, int originalPrice) {
        return Map.of("productName", name, "productPrice", "" + price, "productOriginalPrice", "" + originalPrice);
    }

    private static byte[] oss(HttpExchange exchange, Path root) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(1);
        Path file = root.resolve(key).normalize();
        if (!key.isEmpty()) {
            return file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        }
        String query = exchange.getRequestURI().getQuery();
        // Only a prefix query is read, and it is not URL-decoded. Marker, delimiter and max-keys
        // are ignored, and every matching key comes back in one answer with only its Key. OSS
        // pages its listing and adds size, ETag and last-modified time to each entry.
        String prefix = query != null && query.startsWith("prefix=") ? query.substring(7) : "";
        try (Stream<Path> files = Files.walk(root)) {
            return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListBucketResult><Prefix>" + prefix + "</Prefix>"
                    + files.filter(Files::isRegularFile).map(f -> root.relativize(f).toString().replace(File.separatorChar, '/'))
                    .filter(k -> k.startsWith(prefix)).sorted().map(k -> "<Contents><Key>" + k + "</Key></Contents>")
                    .collect(Collectors.joining()) + "</ListBucketResult>").getBytes(StandardCharsets.UTF_8);
        }
    }
}
