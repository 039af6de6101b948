/*
 * Small working replacement for the measurement SDK's backend server (HTTPS on this machine, as
 * the SDK's client validates certificates; the SDK reaches it through its base URL setting,
 * ServerConfigDatabase.updateBaseUrls). The certificate is self-signed and made with keytool at
 * start; trustThisServer() points the JVM's trust store at it, a setting for runs and tests.
 * - device registration, a licence check: always refused;
 * - uploads (passive data files, speed-test rows, call-analytics zips, feedback, customer care):
 *   kept and acknowledged as the SDK expects;
 * - the notification acknowledgement: acknowledged.
 * Other paths (the nearest speed-test server, say) can be mounted from another stand-in.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SdkBackendStandIn {
    public static final String REFUSAL = "License Is Expired";
    /** Each received request as "path" + a line break + its body. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    private static final char[] PASS = "standin".toCharArray();
    private static KeyStore keyStore;
    private static SSLContext sslContext;
    private HttpsServer server;

    public static void main(String[] args) throws Exception {
        SdkBackendStandIn backend = new SdkBackendStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 8481);
        System.out.println("SDK backend stand-in at " + backend.baseUrl());
    }

    public SdkBackendStandIn start(int port) throws Exception {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void mount(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Makes this JVM's default trust store the certificate of this server. */
    public void trustThisServer() throws Exception {
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, PASS);
        trust.setCertificateEntry("sdk-backend", keyStore.getCertificate("sdk-backend"));
        File file = File.createTempFile("sdk-backend-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            trust.store(out, PASS);
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASS));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** One certificate for every instance in this JVM, so clients that keep a connection setup still trust it. */
    private static synchronized SSLContext sslContext() throws Exception {
        if (sslContext != null) {
            return sslContext;
        }
        File dir = Files.createTempDirectory("sdk-backend-standin").toFile();
        File store = new File(dir, "sdk-backend.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "sdk-backend", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", new String(PASS), "-keypass", new String(PASS))
                .redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, PASS);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore, PASS);
        sslContext = SSLContext.getInstance("TLS");
        sslContext.init(factory.getKeyManagers(), null, null);
        store.delete();
        dir.delete();
        return sslContext;
    }

    /** The bodies received on paths ending with the given suffix. */
    public List<String> bodies(String pathSuffix) {
        List<String> bodies = new CopyOnWriteArrayList<>();
        for (String request : received) {
            int end = request.indexOf('\n');
            if (request.substring(0, end).endsWith(pathSuffix)) {
                bodies.add(request.substring(end + 1));
            }
        }
        return bodies;
    }

    private void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            received.add(path + "\n" + body);
            String reply;
            if (path.endsWith("/deviceRegistration")) {
                reply = REFUSAL;
            } else if (path.endsWith("/updateNotificationForAcknowledgement")) {
                reply = "{\"message\":\"Success\"}";
            } else if (path.endsWith("/customerCare")) {
                reply = "Success";
            } else if ("POST".equals(exchange.getRequestMethod())) {
                reply = "{\"result\":\"success\"}";
            } else {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            exchange.close();
        }
    }
}
