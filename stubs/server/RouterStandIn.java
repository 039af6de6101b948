/*
 * Stand-in for the home router (a device, not rebuilt): a small HTTPS server on this machine that
 * answers the app's JSON-RPC calls (login, get_all, foreach, get, set, section, add, delete,
 * commit, apply, user.setpasswd and exec of the router commands) and keeps what is set, so a
 * later read shows it. It answers by the request body; the session token is the last part of the
 * request path. Unknown or expired tokens get HTTP 403. The certificate is self-signed and made
 * with keytool at start.
 * Run: java ... server.RouterStandIn [port]; the app's "myPref" PREF_IPV4_ADD is then
 * "127.0.0.1:<port>/".
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class RouterStandIn {
    private static final char[] PASS = "standin".toCharArray();
    /** Config name, section name, option name, value (a String or a List of Strings). */
    private final Map<String, Map<String, Map<String, Object>>> uci = new LinkedHashMap<>();
    /** What each config held at its last commit, for the configs changed since; a reboot goes back to it. */
    private final Map<String, Map<String, Map<String, Object>>> committed = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final List<String> blockedWebsites = new ArrayList<>();
    private final Map<String, List<String>> clients = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpsServer server;
    private String adminUser = "admin";
    private String adminPassword = "admin";
    private String mode = "nat";
    private long tokenLifetimeMillis = 30 * 60 * 1000L;
    private int sectionCounter = 0x4a10;
    /** The last answer to the router's upgrade prompt: "yes", "no" or "delay <hours>". */
    public volatile String upgradeAnswer;

    public static void main(String[] args) throws Exception {
        RouterStandIn router = new RouterStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        System.out.println("Router stand-in at " + router.address());
    }

    public RouterStandIn() {
        reset();
    }

    public synchronized RouterStandIn start(int port) throws Exception {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext("ip:127.0.0.1")));
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The value for the app's router address setting. */
    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void setAdminPassword(String password) {
        adminPassword = password;
    }

    /** Ends every session, as the router does when its tokens time out. */
    public void expireTokens() {
        tokens.clear();
    }

    public synchronized String option(String config, String section, String option) {
        Map<String, Object> values = uci.getOrDefault(config, new LinkedHashMap<>()).get(section);
        Object value = values == null ? null : values.get(option);
        return value == null ? null : value.toString();
    }

    public synchronized List<String> sections(String config) {
        return new ArrayList<>(uci.getOrDefault(config, new LinkedHashMap<>()).keySet());
    }

    /** A device joins the network of this SSID, as a phone or tablet does; the section that it joined, or null. */
    public synchronized String join(String ssid, String mac) {
        for (Map.Entry<String, Map<String, Object>> section : uci.get("wireless").entrySet()) {
            if (ssid.equals(section.getValue().get("ssid"))) {
                clients.computeIfAbsent(section.getKey(), k -> new ArrayList<>()).add(mac);
                return section.getKey();
            }
        }
        return null;
    }

    public synchronized String mode() {
        return mode;
    }

    /** The configs changed by set, add, section or delete since their last commit. */
    public synchronized List<String> uncommitted() {
        return new ArrayList<>(committed.keySet());
    }

    private void changing(String config) {
        if (!committed.containsKey(config)) {
            Map<String, Map<String, Object>> copy = new LinkedHashMap<>();
            uci.getOrDefault(config, new LinkedHashMap<>()).forEach((name, values) -> copy.put(name, new LinkedHashMap<>(values)));
            committed.put(config, copy);
        }
    }

    /** A TLS context with a new self-signed certificate for the given subject alternative name, e.g. "ip:127.0.0.1". */
    public static SSLContext sslContext(String subjectAltName) throws Exception {
        File dir = Files.createTempDirectory("router-standin").toFile();
        File store = new File(dir, "router.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "router", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "SAN=" + subjectAltName, "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", new String(PASS), "-keypass", new String(PASS))
                .redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, PASS);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore, PASS);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        store.delete();
        dir.delete();
        return context;
    }

    /**
     * Factory state: one default SSID and key on both bands, the LAN and WAN, and the inventory. The inventory is
     * listed under the key that the app's login reads its serial number from (cfg026ff3), and its .name is the
     * model, which About device shows as the model number.
     */
    private synchronized void reset() {
        uci.clear();
        committed.clear();
        tokens.clear();
        blockedWebsites.clear();
        clients.clear();
        mode = "nat";
        section("wireless", "wifi-iface", "default_radio0", false, "device", "wifi0", "mode", "ap", "network", "lan", "ssid", "Home-Router",
                "encryption", "psk2", "key", "standin-wifi-key", "hidden", "0", "disabled", "0", "type", "default");
        section("wireless", "wifi-iface", "default_radio1", false, "device", "wifi1", "mode", "ap", "network", "lan", "ssid", "Home-Router",
                "encryption", "psk2", "key", "standin-wifi-key", "hidden", "0", "disabled", "0", "type", "default");
        section("network", "interface", "lan", false, "type", "bridge", "proto", "static", "ifname", "eth0", "ipaddr", "192.168.210.1",
                "netmask", "255.255.255.0", "ip6assign", "60", "macaddr", "02:00:00:00:00:01");
        section("network", "interface", "wan", false, "proto", "dhcp", "ifname", "eth1");
        section("ap_inventory", "ap_inventory", "cfg026ff3", false, ".name", "STANDIN-1", "Serial_number", "SN0000STANDIN", "Model_number", "STANDIN-1",
                "Part_number", "P-0001", "Board_revision", "A", "Hardware", "standin", "MemTotal", "262144 kB",
                "Build_Time", "2024-01-01 00:00:00", "RMN_Software_Version", "1.0.0_20240101");
        section("privacy_separation", "privacy_separation", "privacy_separation", false, "enabled", "0");
        clients.put("default_radio0", new ArrayList<>(List.of("02:00:00:00:10:01", "02:00:00:00:10:02")));
        clients.put("default_radio1", new ArrayList<>(List.of("02:00:00:00:20:01")));
    }

    private Map<String, Object> section(String config, String type, String name, boolean anonymous, String... options) {
        Map<String, Map<String, Object>> sections = uci.computeIfAbsent(config, k -> new LinkedHashMap<>());
        Map<String, Object> values = sections.get(name);
        if (values == null) {
            values = new LinkedHashMap<>();
            values.put(".anonymous", anonymous);
            values.put(".type", type);
            values.put(".name", name);
            values.put(".index", sections.size());
            sections.put(name, values);
        }
        for (int i = 0; i + 1 < options.length; i += 2) {
            values.put(options[i], options[i + 1]);
        }
        return values;
    }

    private void handle(HttpExchange exchange) {
        try {
            JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String method = request.get("method").getAsString();
            JsonArray params = request.has("params") ? request.getAsJsonArray("params") : new JsonArray();
            if (!"login".equals(method) && !validToken(exchange)) {
                exchange.sendResponseHeaders(403, -1);
                return;
            }
            Object result;
            synchronized (this) {
                result = call(method, params);
            }
            if (result == DROP) {
                return;
            }
            JsonObject response = new JsonObject();
            response.add("id", request.has("id") ? request.get("id") : null);
            response.add("result", gson.toJsonTree(result));
            response.add("error", null);
            byte[] body = gson.toJson(response).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            try {
                exchange.sendResponseHeaders(400, -1);
            } catch (Exception ignored) {
                // the exchange is already answered
            }
        } finally {
            exchange.close();
        }
    }

    /** Marks a command after which the router restarts its network and sends no answer. */
    private static final Object DROP = new Object();

    private boolean validToken(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String token = query != null && query.contains("auth=") ? query.substring(query.indexOf("auth=") + 5) : path.substring(path.lastIndexOf('/') + 1);
        Long expiry = tokens.get(token);
        return expiry != null && expiry > System.currentTimeMillis();
    }

    private String text(JsonArray params, int index) {
        return params.size() > index && !params.get(index).isJsonNull() ? params.get(index).getAsString() : null;
    }

    private Object call(String method, JsonArray params) {
        if (method.equals("set") || method.equals("add") || method.equals("section") || method.equals("delete")) {
            changing(String.valueOf(text(params, 0)));
        }
        Map<String, Map<String, Object>> config = uci.computeIfAbsent(String.valueOf(text(params, 0)), k -> new LinkedHashMap<>());
        switch (method) {
            case "login":
                if (adminUser.equals(text(params, 0)) && adminPassword.equals(text(params, 1))) {
                    byte[] bytes = new byte[16];
                    random.nextBytes(bytes);
                    StringBuilder token = new StringBuilder();
                    for (byte b : bytes) {
                        token.append(String.format("%02x", b));
                    }
                    tokens.put(token.toString(), System.currentTimeMillis() + tokenLifetimeMillis);
                    return token.toString();
                }
                return null;
            case "user.setpasswd":
                if (!adminUser.equals(text(params, 0)) || text(params, 1) == null || text(params, 1).isEmpty()) {
                    return 1;
                }
                adminPassword = text(params, 1);
                return 0;
            case "get_all":
                return params.size() > 1 ? config.get(text(params, 1)) : config;
            case "foreach": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> values : config.values()) {
                    if (values.get(".type").equals(text(params, 1))) {
                        list.add(values);
                    }
                }
                return list;
            }
            case "get": {
                Map<String, Object> values = config.get(text(params, 1));
                return values == null ? null : values.get(text(params, 2));
            }
            case "set":
                if (params.size() == 3) {
                    section(text(params, 0), text(params, 2), text(params, 1), false);
                } else if (config.containsKey(text(params, 1))) {
                    put(config.get(text(params, 1)), text(params, 2), value(params.get(3)));
                } else {
                    return false;
                }
                return true;
            case "add": {
                String name = "cfg" + Integer.toHexString(sectionCounter++) + "a0";
                section(text(params, 0), text(params, 1), name, true);
                return name;
            }
            case "section": {
                Map<String, Object> values = section(text(params, 0), text(params, 1), text(params, 2), false);
                for (Map.Entry<String, JsonElement> entry : params.get(3).getAsJsonObject().entrySet()) {
                    put(values, entry.getKey(), value(entry.getValue()));
                }
                return true;
            }
            case "delete":
                if (params.size() > 2) {
                    Map<String, Object> values = config.get(text(params, 1));
                    return values != null && values.remove(text(params, 2)) != null;
                }
                clients.remove(text(params, 1));
                return config.remove(text(params, 1)) != null;
            case "commit":
                committed.remove(text(params, 0));
                return true;
            case "apply":
                return true;
            case "exec":
                return exec(text(params, 0).trim().split("\\s+"));
            default:
                return null;
        }
    }

    /** As UCI does, an empty value removes the option. */
    private static void put(Map<String, Object> values, String option, Object value) {
        if ("".equals(value)) {
            values.remove(option);
        } else {
            values.put(option, value);
        }
    }

    private Object value(JsonElement element) {
        if (element.isJsonArray()) {
            List<String> list = new ArrayList<>();
            element.getAsJsonArray().forEach(e -> list.add(e.getAsString()));
            return list;
        }
        return element.getAsString();
    }

    private Object exec(String[] cmd) {
        if (cmd[0].equals("prepare_default_ssid")) {
            return "";
        }
        if (cmd[0].equals("cat") && cmd.length > 1 && cmd[1].equals("/tmp/internet_status")) {
            return "UP";
        }
        if (cmd[0].equals("firstboot")) {
            reset();
            return "Factory reset started";
        }
        if (!cmd[0].equals("Ap_Exec_Cmds") || cmd.length < 2) {
            return "command not found";
        }
        Map<String, Map<String, Object>> wireless = uci.get("wireless");
        switch (cmd[1]) {
            case "internet_status":
                return "UP\n";
            case "disable_wifi":
                wireless.values().forEach(values -> values.put("disabled", "1"));
                return "";
            case "get_mode":
                return mode;
            case "set_nat":
                mode = "nat";
                return DROP;
            case "set_bridge":
                mode = "bridge";
                return DROP;
            case "set_dslite":
                mode = "dslite";
                section("network", "interface", "wan", false, "proto", "dslite", "peeraddr", cmd.length > 2 ? cmd[2] : "");
                return "ds-lite set";
            case "set_pppoe":
                if (cmd.length < 4) {
                    return "usage: set_pppoe <user> <password>";
                }
                mode = "pppoe";
                section("network", "interface", "wan", false, "proto", "pppoe", "username", cmd[2], "password", cmd[3]);
                return "";
            case "privacy_separation":
                boolean on = cmd.length > 2 && cmd[2].equals("on");
                section("privacy_separation", "privacy_separation", "privacy_separation", false, "enabled", on ? "1" : "0");
                return "Privacy separation " + (on ? "on" : "off");
            case "get_ssid_count": {
                int count24 = 0;
                int count5 = 0;
                for (Map<String, Object> values : wireless.values()) {
                    if ("wifi0".equals(values.get("device"))) {
                        count24++;
                    } else if ("wifi1".equals(values.get("device"))) {
                        count5++;
                    }
                }
                return "{\"ssid_2_4g\":\"" + count24 + "\",\"ssid_5g\":\"" + count5 + "\"}";
            }
            case "active_clients":
            case "blocked_clients":
                return clientList(cmd[1]);
            case "get_blocked_websites_2":
                return gson.toJson(Map.of("blocked_websites", blockedWebsites));
            case "block_websites_2":
                if (cmd.length > 2 && !blockedWebsites.contains(cmd[2])) {
                    blockedWebsites.add(cmd[2]);
                }
                return "";
            case "unblock_websites_2":
                if (cmd.length > 2) {
                    blockedWebsites.remove(cmd[2]);
                }
                return "";
            case "managed_to_normal_ssid": {
                String ssid = String.join(" ", java.util.Arrays.copyOfRange(cmd, 2, cmd.length)).replace("'", "");
                for (Map<String, Object> values : wireless.values()) {
                    if (ssid.equals(values.get("ssid")) && "managed".equals(values.get("type"))) {
                        values.put("type", "normal");
                        for (String key : new String[]{"start_time", "stop_time", "start_date", "stop_date", "day"}) {
                            values.remove(key);
                        }
                    }
                }
                return "";
            }
            case "factory_reset":
                reset();
                return "Factory reset started";
            case "reboot":
                uci.putAll(committed);
                committed.clear();
                tokens.clear();
                return "";
            case "swupgrade":
                if (cmd.length > 2 && (cmd[2].equals("yes") || cmd[2].equals("no") || (cmd[2].equals("delay") && cmd.length > 3))) {
                    upgradeAnswer = String.join(" ", java.util.Arrays.copyOfRange(cmd, 2, cmd.length));
                    return true;
                }
                return false;
            default:
                return "command not found";
        }
    }

    /** Clients on each enabled SSID; a client whose MAC is in a deny filter is blocked. */
    private String clientList(String kind) {
        boolean blocked = kind.equals("blocked_clients");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : clients.entrySet()) {
            Map<String, Object> values = uci.get("wireless").get(entry.getKey());
            if (values == null) {
                continue;
            }
            Object filter = values.get("maclist");
            List<String> denied = new ArrayList<>();
            if ("deny".equals(values.get("macfilter")) && filter != null) {
                denied.addAll(filter instanceof List ? (List<String>) filter : List.of(filter.toString().split("\\s+")));
            }
            List<String> macs = new ArrayList<>();
            for (String mac : blocked ? denied : entry.getValue()) {
                if (blocked || !denied.contains(mac)) {
                    macs.add(mac);
                }
            }
            if (!macs.isEmpty()) {
                Map<String, Object> client = new LinkedHashMap<>();
                client.put("device", "wifi1".equals(values.get("device")) ? "5g" : "2.4g");
                client.put("mac-list", macs);
                client.put("ssid", values.get("ssid"));
                client.put("disabled", values.get("disabled"));
                list.add(client);
            }
        }
        if (blocked && list.isEmpty()) {
            return "No blocked clients";
        }
        return gson.toJson(Map.of(kind, list));
    }
}
