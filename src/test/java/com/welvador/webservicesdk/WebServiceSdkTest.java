package com.welvador.webservicesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.welvador.webservicesdk.expose.CommonEnumValues;
import com.welvador.webservicesdk.expose.MultipartDataHolder;
import com.welvador.webservicesdk.expose.ResponseCallback;
import com.welvador.webservicesdk.expose.ResponseFromServer;
import com.welvador.webservicesdk.expose.WebApiConfig;
import com.welvador.webservicesdk.expose.WebServiceApiBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import server.RouterStandIn;

/** Each request kind of the SDK against a server on this machine that echoes what it got. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceSdkTest {
    private HttpServer server;
    private String url;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String echo = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + exchange.getRequestHeaders().getFirst("X-Test") + "\n" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = echo.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private WebApiConfig config(CommonEnumValues.MethodName method, CommonEnumValues.DataTypeToUpload type) {
        WebApiConfig config = new WebApiConfig();
        config.setApiCallName("test");
        config.setMethodName(method);
        config.setDataTypeToUpload(type);
        config.setValidateForCertificate(true);
        config.setToResetOkHttpClientInstance(true);
        return config;
    }

    private ResponseFromServer send(String path, WebApiConfig config, String body, String contentType, Map<String, String> form,
                                    java.util.List<MultipartDataHolder> parts, ResponseCallback callback) {
        return WebServiceApiBuilder.init(context).sendHttpRequest(context, url + path, config, Collections.singletonMap("X-Test", "yes"),
                body, contentType, form, parts, null, callback);
    }

    @Test
    public void jsonBodyAndHeadersArrive() {
        ResponseFromServer response = send("/json", config(CommonEnumValues.MethodName.POST, CommonEnumValues.DataTypeToUpload.JSON),
                "{\"a\":1}", "application/json", null, null, null);
        assertEquals(200, response.getStatusCode());
        assertEquals("POST application/json; charset=utf-8 yes\n{\"a\":1}", response.getResult());
    }

    @Test
    public void formAndGetAndErrorStatus() {
        ResponseFromServer form = send("/form", config(CommonEnumValues.MethodName.POST, CommonEnumValues.DataTypeToUpload.FORM_BODY),
                null, null, Collections.singletonMap("city", "Tokyo Bay"), null, null);
        assertTrue(form.getResult().endsWith("\ncity=Tokyo%20Bay"));

        ResponseFromServer get = send("/missing", config(CommonEnumValues.MethodName.GET, null), null, null, null, null, null);
        assertEquals(404, get.getStatusCode());
        assertTrue(get.getResult().startsWith("GET null yes"));
    }

    @Test
    public void multipartCarriesFileAndJson() throws Exception {
        File file = File.createTempFile("upload", ".csv");
        Files.write(file.toPath(), "1,2,3".getBytes(StandardCharsets.UTF_8));
        MultipartDataHolder part = new MultipartDataHolder();
        part.setFile(file);
        part.setFileKey("file");
        part.setFileNameKey("fileName");
        part.setMediaType("text/csv");
        part.setJson("{\"k\":\"v\"}");
        part.setJsonKey("json");
        ResponseFromServer response = send("/upload", config(CommonEnumValues.MethodName.POST, CommonEnumValues.DataTypeToUpload.MULTIPART),
                null, null, null, Collections.singletonList(part), null);
        assertTrue(response.getResult().startsWith("POST multipart/form-data"));
        assertTrue(response.getResult().contains("1,2,3"));
        assertTrue(response.getResult().contains("{\"k\":\"v\"}"));
    }

    @Test
    public void withoutCertificateValidationTheHostNameIsStillChecked() throws Exception {
        // A self-signed certificate is taken without validation, but only for the name it was issued for.
        assertEquals(200, getOverHttps("ip:127.0.0.1"));
        assertEquals(0, getOverHttps("dns:other.invalid"));
    }

    private int getOverHttps(String subjectAltName) throws Exception {
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(RouterStandIn.sslContext(subjectAltName)));
        https.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        https.start();
        try {
            WebApiConfig config = config(CommonEnumValues.MethodName.GET, null);
            config.setValidateForCertificate(false);
            return WebServiceApiBuilder.init(context).sendHttpRequest(context, "https://127.0.0.1:" + https.getAddress().getPort() + "/",
                    config, null, null, null, null, null, null, null).getStatusCode();
        } finally {
            https.stop(0);
        }
    }

    @Test
    public void asyncRequestReportsToCallback() throws Exception {
        WebApiConfig config = config(CommonEnumValues.MethodName.POST, CommonEnumValues.DataTypeToUpload.JSON);
        config.setRequestType(CommonEnumValues.RequestType.ASYNC);
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<ResponseFromServer> result = new AtomicReference<>();
        ResponseFromServer immediate = send("/async", config, "x", "text/plain", null, null, new ResponseCallback() {
            public void onFailure(ResponseFromServer response) { done.countDown(); }
            public void onResponse(ResponseFromServer response) { result.set(response); done.countDown(); }
            public void onAlias(String taskId, boolean selectedAlias) { }
        });
        assertNull(immediate.getResult());
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNotNull(result.get());
        assertTrue(result.get().getResult().endsWith("\nx"));
    }
}
