// Stand-in for the OSS video bucket, which can't be had: serves a folder as a bucket on this machine.
// GET /?prefix=P lists the files under P as ListBucketResult XML; GET /KEY returns the file.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

public class OssServer {

    /** Serves the folder on 127.0.0.1 at the port, until the process ends. */
    public static void start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Path root = folder.toPath().toAbsolutePath();
        server.createContext("/", exchange -> handle(exchange, root));
        server.start();
    }

    private static void handle(HttpExchange exchange, Path root) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String key = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        if (key.isEmpty()) {
            String prefix = query != null && query.startsWith("prefix=") ? query.substring(7) : "";
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListBucketResult><Prefix>")
                    .append(prefix).append("</Prefix>");
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(Files::isRegularFile).map(f -> root.relativize(f).toString().replace(File.separatorChar, '/'))
                        .filter(k -> k.startsWith(prefix)).sorted()
                        .forEach(k -> xml.append("<Contents><Key>").append(k).append("</Key></Contents>"));
            }
            body = xml.append("</ListBucketResult>").toString().getBytes(StandardCharsets.UTF_8);
        } else {
            Path file = root.resolve(key).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            body = Files.readAllBytes(file);
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
