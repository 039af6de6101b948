/*
 * Small working replacement for the app's backend server (plain HTTP on this machine; the app's
 * ConfigConstant.BASE_URL points here through the casa.base.url property):
 * - device registration, a licence check: always refused;
 * - app update check: the APK record that was published here, or "No data found";
 * - uploads (speed-test results and other POSTs): kept and acknowledged in plain text.
 * The other replies are encoded the way the app decodes them: NewSecurity128 when the request carries
 * "Content-Encryption: 1", else Security128.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.welvador.casa.utils.NewSecurity128;
import com.welvador.casasecurity.Security128;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppBackendStandIn {
    public static final String REFUSAL = "License Is Expired";
    public final List<String> uploads = new CopyOnWriteArrayList<>();
    public final List<String> registrations = new CopyOnWriteArrayList<>();
    private volatile String publishedApk;
    private HttpServer server;

    public static void main(String[] args) throws Exception {
        AppBackendStandIn backend = new AppBackendStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 8480);
        System.out.println("App backend stand-in at " + backend.baseUrl());
    }

    public AppBackendStandIn start(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Publishes an APK record (the JSON of APKDetail) for the update check. */
    public void publishApk(String apkDetailJson) {
        publishedApk = apkDetailJson;
    }

    private void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String reply;
            boolean encode = true;
            if (path.endsWith("/deviceRegistration")) {
                registrations.add(body);
                reply = REFUSAL;
            } else if (path.endsWith("/apkDetailByName")) {
                reply = publishedApk != null ? publishedApk : "No data found for the given details";
            } else if ("POST".equals(exchange.getRequestMethod())) {
                uploads.add(body);
                reply = "SUCCESS";
                encode = false;
            } else {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            boolean gcm = "1".equals(exchange.getRequestHeaders().getFirst("Content-Encryption"));
            byte[] bytes = (!encode ? reply : gcm ? NewSecurity128.encode(reply) : Security128.encode(reply)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
                // the exchange is already answered
            }
        } finally {
            exchange.close();
        }
    }
}
