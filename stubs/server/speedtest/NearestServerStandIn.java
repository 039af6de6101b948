/*
 * Small working replacement for the nearest-server answer of the measurement SDK's backend
 * (GET <upload base URL>/rest/servers/nearestservers?latitude=..&longitude=..&cellId=..&mnc=..&mcc=..
 * &apn=..&technology=.., called by NearestServerFinder through SpeedTestApi). It keeps a list of
 * speed-test servers and answers the one nearest to the given position (great-circle distance) as
 * the JSON that NearestServerHolder reads: ip ("host:port"), hostUrl, location, latitude, longitude.
 * With no server listed it answers 204 and an empty body, so the SDK falls back to its "HTTP"
 * preference. It is mounted in the SDK backend stand-in (server.SdkBackendStandIn, HTTPS), which
 * the SDK reaches through its base URL setting (ServerConfigDatabase.updateBaseUrls).
 */
package server.speedtest;

import com.sun.net.httpserver.HttpExchange;
import server.SdkBackendStandIn;

import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class NearestServerStandIn {
    public static final String PATH = "/rest/servers/nearestservers";
    private final List<String[]> servers = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws Exception {
        SpeedTestServerStandIn speedTestServer = new SpeedTestServerStandIn().start(args.length > 1 ? Integer.parseInt(args[1]) : 8090);
        NearestServerStandIn nearest = new NearestServerStandIn();
        nearest.addServer(speedTestServer.hostAndPort(), "This machine", 35.44, 139.64);
        SdkBackendStandIn backend = new SdkBackendStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 8481);
        backend.mount(PATH, nearest::handle);
        System.out.println("SDK backend stand-in with the nearest-server answer at " + backend.baseUrl() + ", speed-test server at " + speedTestServer.hostAndPort());
    }

    /** Lists a speed-test server at "host:port", with the name and position of its site. */
    public void addServer(String hostAndPort, String location, double latitude, double longitude) {
        servers.add(new String[]{hostAndPort, location, String.valueOf(latitude), String.valueOf(longitude)});
    }

    public void handle(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        double latitude = number(query.get("latitude"));
        double longitude = number(query.get("longitude"));
        String[] nearest = null;
        double best = Double.MAX_VALUE;
        for (String[] candidate : servers) {
            double distance = distanceKm(latitude, longitude, Double.parseDouble(candidate[2]), Double.parseDouble(candidate[3]));
            if (distance < best) {
                best = distance;
                nearest = candidate;
            }
        }
        String body = nearest == null ? "" : String.format(Locale.ROOT,
                "{\"ip\":\"%s\",\"hostUrl\":\"http://%s\",\"location\":\"%s\",\"latitude\":%s,\"longitude\":%s}",
                nearest[0], nearest[0], nearest[1], nearest[2], nearest[3]);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        try (OutputStream out = exchange.getResponseBody()) {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(nearest == null ? 204 : 200, nearest == null ? -1 : bytes.length);
            out.write(bytes);
        } catch (Exception e) {
            exchange.close();
        }
    }

    private static double number(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
