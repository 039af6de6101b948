package app.network.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.crypto.AesCipher;
import app.network.model.BodyType;
import app.network.model.HttpMethod;
import app.network.model.RequestConfig;
import app.network.model.ServerResponse;
import server.RouterStandIn;

/**
 * The SDK's HTTP client against a server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpSenderTest {

    private static final String KEY = "AES/GCM/NoPadding";
    private HttpServer server;
    private String baseUrl;
    private volatile String receivedBody;
    private volatile String receivedApiKey;

    @Before
    public void startServer() throws Exception {
        // The client is a process-wide singleton that keeps its first OkHttp client; earlier tests
        // may have left one that speaks TLS only.
        Field instance = HttpSender.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/rest/servers/nearestservers", exchange -> {
            receivedApiKey = exchange.getRequestHeaders().getFirst("X-API-Key");
            reply(exchange, 200, "{\"ip\":\"127.0.0.1:8080\"}");
        });
        // Decrypts the body the client encrypted and answers encrypted, like the SDK server.
        server.createContext("/rest/sync/active", exchange -> {
            receivedBody = AesCipher.decrypt(read(exchange.getRequestBody()), KEY);
            reply(exchange, 200, AesCipher.encrypt("{\"result\":\"success\"}", KEY));
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getReturnsStatusAndBodyAndSendsHeaders() {
        RequestConfig config = new RequestConfig();
        config.setMethod(HttpMethod.GET);
        ServerResponse response = HttpSender.getInstance(context()).sendRequest(context(), baseUrl + "/rest/servers/nearestservers?latitude=1",
                config, Collections.singletonMap("X-API-Key", "key-1"), null, null, null, null, null, null);

        assertEquals(200, response.getStatusCode());
        assertEquals("{\"ip\":\"127.0.0.1:8080\"}", response.getResult());
        assertEquals("key-1", receivedApiKey);
    }

    @Test
    public void postEncryptsTheBodyAndDecryptsTheReply() {
        RequestConfig config = new RequestConfig();
        config.setMethod(HttpMethod.POST);
        config.setBodyType(BodyType.JSON);
        config.setUrl(KEY);
        config.setFollowRedirects(true);
        config.setVerbose(true);
        ServerResponse response = HttpSender.getInstance(context()).sendRequest(context(), baseUrl + "/rest/sync/active",
                config, null, "row-1\nrow-2", "text/plain", null, null, null, null);

        assertEquals("row-1\nrow-2", receivedBody);
        assertEquals(200, response.getStatusCode());
        assertEquals("{\"result\":\"success\"}", response.getResult());
    }

    @Test
    public void unreachableServerGivesNoStatusAndAnExceptionMessage() {
        server.stop(0);
        RequestConfig config = new RequestConfig();
        config.setMethod(HttpMethod.GET);
        ServerResponse response = HttpSender.getInstance(context()).sendRequest(context(), baseUrl + "/rest/servers/nearestservers",
                config, null, null, null, null, null, null, null);

        assertEquals(0, response.getStatusCode());
        assertNull(response.getResult());
        assertTrue(response.toString().contains("exceptionMessage='Exception : "));
    }

    @Test
    public void clientWithoutCertificateValidationStillChecksTheHostName() throws Exception {
        // No stored configuration asks for certificate validation, so the client checks only the
        // validity dates of a self-signed certificate, and the name it was issued for.
        assertEquals(200, getOverHttps("ip:127.0.0.1"));
        assertEquals(0, getOverHttps("dns:other.invalid"));
    }

    @Test
    public void failedClientCertificateLookupIsReportedAndNothingIsSent() throws Exception {
        RequestConfig plain = new RequestConfig();
        plain.setMethod(HttpMethod.GET);
        assertEquals(200, HttpSender.getInstance(context()).sendRequest(context(), baseUrl + "/rest/servers/nearestservers",
                plain, null, null, null, null, null, null, null).getStatusCode());

        // Mutual TLS with a client certificate from the device's key chain, under an alias that the
        // key chain can't give out. The SDK sends from a background thread.
        RequestConfig config = new RequestConfig();
        config.setMethod(HttpMethod.GET);
        config.setCacheEnabled(true);
        config.setProxyHost("client-certificate");
        ExecutorService sender = Executors.newSingleThreadExecutor();
        ServerResponse response;
        try {
            response = sender.submit(() -> HttpSender.getInstance(context()).sendRequest(context(),
                    baseUrl + "/rest/servers/nearestservers", config, Collections.singletonMap("X-API-Key", "key-2"),
                    null, null, null, null, null, null)).get(60, TimeUnit.SECONDS);
        } finally {
            sender.shutdownNow();
        }

        assertEquals(0, response.getStatusCode());
        assertNull(receivedApiKey);
        assertTrue(response.toString().contains("exceptionMessage='Exception : "));
    }

    private int getOverHttps(String subjectAltName) throws Exception {
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(RouterStandIn.sslContext(subjectAltName)));
        https.createContext("/rest/servers/nearestservers", exchange -> reply(exchange, 200, "{}"));
        https.start();
        try {
            RequestConfig config = new RequestConfig();
            config.setMethod(HttpMethod.GET);
            return HttpSender.getInstance(context()).sendRequest(context(), "https://127.0.0.1:" + https.getAddress().getPort()
                    + "/rest/servers/nearestservers", config, null, null, null, null, null, null, null).getStatusCode();
        } finally {
            https.stop(0);
        }
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, int code, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
