// Stand-in for the remote config server (the real one can't be had here): a small HTTP server on
// 127.0.0.1 that serves the sample config in stubs/configserver/config.json, with {base} filled
// in with its own address, and the images under stubs/configserver/images/.
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ConfigServer {
    public static final File folder = new File("stubs/configserver");
    public final HttpServer server;
    public final String base;
    /** The body served at /config.json; callers may replace it. */
    public String config;

    public ConfigServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        config = new String(Files.readAllBytes(new File(folder, "config.json").toPath()), StandardCharsets.UTF_8)
                .replace("{base}", base);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url(String path) {
        return base + "/" + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        if (path.equals("/config.json")) {
            body = config.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
        } else {
            File file = new File(folder, path.substring(1));
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().add("Content-Type", "image/png");
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
