/*
 * Small working replacement for the speed-test server that the measurement SDK's SpeedTestTransfer
 * and LatencyProbe talk to (plain HTTP on this machine). It serves:
 * - GET  /nvelocity/fileUpload/download: a stream of data to download (DOWNLOAD_BYTES a request);
 * - POST /nvelocity/fileUpload/fileUpload: takes an upload of any length and answers the bytes read;
 * - GET  /nvelocity/fileUpload/downloadForLetency: a few bytes, for the HTTP latency probe;
 * - GET  /assets/joker.jpg: a small JPEG picture, for the connection check.
 * The SDK reaches it through the nearest-server answer (NearestServerStandIn) or the SDK's
 * "Passive_SpeedTest_Settings" preference "HTTP" ("host,port").
 */
package server.speedtest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

public class SpeedTestServerStandIn {
    public static final int DOWNLOAD_BYTES = 4 * 1024 * 1024;
    public final AtomicLong bytesSent = new AtomicLong();
    public final AtomicLong bytesReceived = new AtomicLong();
    private final byte[] block = new byte[64 * 1024];
    private byte[] picture;
    private HttpServer server;

    public static void main(String[] args) throws Exception {
        SpeedTestServerStandIn speedTestServer = new SpeedTestServerStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Speed-test server stand-in at " + speedTestServer.hostAndPort());
    }

    public SpeedTestServerStandIn start(int port) throws Exception {
        new Random().nextBytes(block);
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        picture = jpeg.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/nvelocity/fileUpload/download", this::download);
        server.createContext("/nvelocity/fileUpload/downloadForLetency", exchange -> answer(exchange, 200, "text/plain", "pong".getBytes(StandardCharsets.UTF_8)));
        server.createContext("/nvelocity/fileUpload/fileUpload", this::upload);
        server.createContext("/assets/joker.jpg", exchange -> answer(exchange, 200, "image/jpeg", picture));
        server.createContext("/", exchange -> answer(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8)));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** "127.0.0.1:port", the form the SDK keeps as its speed-test host. */
    public String hostAndPort() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    private void download(HttpExchange exchange) {
        try (OutputStream out = exchange.getResponseBody()) {
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, DOWNLOAD_BYTES);
            for (int sent = 0; sent < DOWNLOAD_BYTES; sent += block.length) {
                out.write(block, 0, Math.min(block.length, DOWNLOAD_BYTES - sent));
                bytesSent.addAndGet(Math.min(block.length, DOWNLOAD_BYTES - sent));
            }
        } catch (Exception e) {
            // the client stops reading when its download phase ends
        } finally {
            exchange.close();
        }
    }

    private void upload(HttpExchange exchange) {
        long read = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = exchange.getRequestBody()) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                read += n;
                bytesReceived.addAndGet(n);
            }
            answer(exchange, 200, "text/plain", String.valueOf(read).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // the client drops the connection when its upload phase ends
            exchange.close();
        }
    }

    private static void answer(HttpExchange exchange, int status, String type, byte[] body) {
        try (OutputStream out = exchange.getResponseBody()) {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, body.length);
            out.write(body);
        } catch (Exception e) {
            exchange.close();
        }
    }
}
