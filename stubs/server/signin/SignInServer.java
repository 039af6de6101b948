// Stand-in for the sign-in service that the sign-in SDK (r10.one.auth) talks to: plain HTTP on
// loopback. It serves OpenID discovery and the token authority's configuration, signs a user in at
// the authorization endpoint without a page (it redirects at once with a code), exchanges codes for
// tokens, answers signed batch requests (token refresh, exchange tokens), encrypts legacy
// credentials and revokes tokens. Run: main [port] prints its base URL.
package server.signin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SignInServer {
  /** The 64-byte prefix the SDK signs in front of the request digest (its EphemeralKey.WONDER). */
  static final byte[] WONDER = new byte[64];
  private static final byte[] ED25519_KEY_INFO = {
      0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x70, 0x03, 0x21, 0x00
  };
  private static final long TOKEN_SECONDS = 365L * 24 * 3600;
  private static final long EXCHANGE_SECONDS = 300;

  private final SecureRandom random = new SecureRandom();
  private final byte[] serverKey = bytes(32);
  private final Map<String, Grant> codes = new ConcurrentHashMap<>();
  private final Map<String, Grant> tokens = new ConcurrentHashMap<>();
  private final HttpServer server;
  private final String base;

  /** What a code or token stands for: who signed in, for which client, bound to which key. */
  private static final class Grant {
    final String clientId;
    final String subject;
    final String redirectUri;
    final String scope;
    byte[] publicKey;
    long expiresAt;

    Grant(String clientId, String subject, String redirectUri, String scope) {
      this.clientId = clientId;
      this.subject = subject;
      this.redirectUri = redirectUri;
      this.scope = scope;
    }
  }

  private SignInServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    base = "http://127.0.0.1:" + server.getAddress().getPort();
    server.createContext("/", exchange -> {
      try {
        route(exchange);
      } catch (RuntimeException | GeneralSecurityException e) {
        send(exchange, 500, error("server_error", String.valueOf(e.getMessage())));
      } finally {
        exchange.close();
      }
    });
    server.start();
  }

  public static SignInServer start(int port) throws IOException {
    return new SignInServer(port);
  }

  public String baseUrl() {
    return base;
  }

  public void stop() {
    server.stop(0);
  }

  public static void main(String[] args) throws IOException {
    SignInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    System.out.println("sign-in stand-in at " + server.baseUrl());
  }

  private void route(HttpExchange exchange) throws IOException, GeneralSecurityException {
    String path = exchange.getRequestURI().getPath();
    String method = exchange.getRequestMethod();
    if (method.equals("GET") && path.equals("/.well-known/openid-configuration")) {
      JsonObject json = new JsonObject();
      json.addProperty("issuer", base);
      json.addProperty("authorization_endpoint", base + "/authorize");
      json.addProperty("token_endpoint", base + "/token");
      json.addProperty("revocation_endpoint", base + "/revoke");
      json.addProperty("token_authority_uri", base);
      send(exchange, 200, json);
    } else if (method.equals("GET") && path.equals("/api/v1/discovery/configuration")) {
      JsonObject json = new JsonObject();
      json.addProperty("batch_endpoint", base + "/api/v1/multi");
      json.addProperty("credential_encryption_endpoint", base + "/api/v1/encrypt_credential");
      send(exchange, 200, json);
    } else if (method.equals("GET") && path.equals("/authorize")) {
      authorize(exchange, form(exchange.getRequestURI().getRawQuery()));
    } else if (method.equals("POST") && path.equals("/token")) {
      token(exchange, form(body(exchange)));
    } else if (method.equals("POST") && path.equals("/api/v1/multi")) {
      batch(exchange);
    } else if (method.equals("POST") && path.equals("/api/v1/encrypt_credential")) {
      encryptCredential(exchange);
    } else if (method.equals("POST") && path.equals("/revoke")) {
      tokens.remove(form(body(exchange)).getOrDefault("token", ""));
      send(exchange, 200, new JsonObject());
    } else {
      send(exchange, 404, error("not_found", path));
    }
  }

  /**
   * Signs in the user the request names (a legacy credential's user id, else login_hint, else
   * "user") and redirects back with a one-time code.
   */
  private void authorize(HttpExchange exchange, Map<String, String> query)
      throws IOException, GeneralSecurityException {
    String redirectUri = query.get("redirect_uri");
    String clientId = query.get("client_id");
    if (redirectUri == null || clientId == null) {
      send(exchange, 400, error("invalid_request", "redirect_uri and client_id are required"));
      return;
    }
    Map<String, String> reply = new LinkedHashMap<>();
    if (!"code".equals(query.get("response_type"))) {
      reply.put("error", "unsupported_response_type");
    } else {
      String subject = query.getOrDefault("login_hint", "user");
      if (query.containsKey("r10_credential")) {
        subject = decrypt(query.get("r10_credential")).split("\n", 2)[0];
      }
      String code = token();
      codes.put(code, new Grant(clientId, subject, redirectUri, query.get("scope")));
      reply.put("code", code);
    }
    if (query.containsKey("state")) {
      reply.put("state", query.get("state"));
    }
    StringBuilder location = new StringBuilder(redirectUri);
    char separator = redirectUri.contains("?") ? '&' : '?';
    for (Map.Entry<String, String> e : reply.entrySet()) {
      location.append(separator).append(e.getKey()).append('=')
          .append(URLEncoder.encode(e.getValue(), "UTF-8"));
      separator = '&';
    }
    exchange.getResponseHeaders().set("Location", location.toString());
    exchange.sendResponseHeaders(302, -1);
  }

  /** Authorization code grant: the code is spent, and the token is bound to r10_cepk's key. */
  private void token(HttpExchange exchange, Map<String, String> form)
      throws IOException, GeneralSecurityException {
    if (!"authorization_code".equals(form.get("grant_type"))) {
      send(exchange, 400, error("unsupported_grant_type", "only authorization_code is supported"));
      return;
    }
    Grant grant = codes.remove(form.getOrDefault("code", ""));
    if (grant == null || !grant.redirectUri.equals(form.get("redirect_uri"))) {
      send(exchange, 400, error("invalid_grant", "unknown or used code"));
      return;
    }
    if (!grant.clientId.equals(form.get("client_id"))) {
      send(exchange, 401, error("invalid_client", "the code was issued to another client"));
      return;
    }
    byte[] cepk = decode(form.getOrDefault("r10_cepk", ""));
    if (cepk.length != 35 || cepk[0] != '1' || cepk[1] != 'a' || cepk[2] != 0) {
      send(exchange, 400, error("invalid_request", "r10_cepk is missing or malformed"));
      return;
    }
    grant.publicKey = Arrays.copyOfRange(cepk, 3, 35);
    String accessToken = issue(grant, TOKEN_SECONDS);
    long now = System.currentTimeMillis() / 1000;
    JsonObject claims = new JsonObject();
    claims.addProperty("iss", base);
    claims.addProperty("sub", grant.subject);
    claims.addProperty("aud", grant.clientId);
    claims.addProperty("iat", now);
    claims.addProperty("exp", now + 3600);
    JsonObject json = new JsonObject();
    json.addProperty("access_token", accessToken);
    json.addProperty("token_type", "Bearer");
    json.addProperty("expires_in", TOKEN_SECONDS);
    json.addProperty("id_token", idToken(claims));
    if (grant.scope != null) {
      json.addProperty("scope", grant.scope);
    }
    send(exchange, 200, json);
  }

  private void batch(HttpExchange exchange) throws IOException, GeneralSecurityException {
    byte[] body = body(exchange);
    byte[] key = verify(exchange, body);
    if (key == null) {
      send(exchange, 403, error("invalid_signature", "the request signature does not verify"));
      return;
    }
    JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    JsonObject grantJson = request.getAsJsonObject("grant");
    Grant grant = grantJson == null ? null : tokens.get(grantJson.get("value").getAsString());
    if (grant == null || grant.expiresAt < System.currentTimeMillis()
        || !MessageDigest.isEqual(grant.publicKey, key)) {
      send(exchange, 401, error("invalid_grant", "the grant is unknown, revoked, expired or bound to another key"));
      return;
    }
    JsonObject artifacts = new JsonObject();
    for (Map.Entry<String, JsonElement> e : request.getAsJsonObject("artifacts").entrySet()) {
      if (e.getKey().equals("token::refresh")) {
        long days = Long.parseLong(e.getValue().getAsJsonObject().get("ttl").getAsString().replace("d", ""));
        Grant refreshed = new Grant(grant.clientId, grant.subject, grant.redirectUri, grant.scope);
        refreshed.publicKey = grant.publicKey;
        artifacts.add(e.getKey(), tokenJson(issue(refreshed, days * 24 * 3600), refreshed.expiresAt));
      } else if (e.getKey().equals("tokens::exchange")) {
        JsonArray exchanged = new JsonArray();
        for (JsonElement ignored : e.getValue().getAsJsonArray()) {
          exchanged.add(tokenJson(token(), System.currentTimeMillis() + EXCHANGE_SECONDS * 1000));
        }
        artifacts.add(e.getKey(), exchanged);
      }
    }
    JsonObject json = new JsonObject();
    json.add("artifacts", artifacts);
    JsonArray subjects = new JsonArray();
    subjects.add(grant.subject);
    json.add("subjects", subjects);
    send(exchange, 200, json);
  }

  private void encryptCredential(HttpExchange exchange) throws IOException, GeneralSecurityException {
    byte[] body = body(exchange);
    if (verify(exchange, body) == null) {
      send(exchange, 403, error("invalid_signature", "the request signature does not verify"));
      return;
    }
    JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    byte[] iv = bytes(12);
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(serverKey, "AES"), new GCMParameterSpec(128, iv));
    byte[] sealed = cipher.doFinal((request.get("username").getAsString() + "\n"
        + request.get("password").getAsString()).getBytes(StandardCharsets.UTF_8));
    JsonObject json = new JsonObject();
    json.addProperty("credential", encode(ByteBuffer.allocate(12 + sealed.length).put(iv).put(sealed).array()));
    send(exchange, 200, json);
  }

  private String decrypt(String credential) throws GeneralSecurityException {
    byte[] sealed = decode(credential);
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(serverKey, "AES"), new GCMParameterSpec(128, sealed, 0, 12));
    return new String(cipher.doFinal(sealed, 12, sealed.length - 12), StandardCharsets.UTF_8);
  }

  /**
   * Checks "Signature 1a.<client>.<x>.<salt>.<ts>.<sig>": an Ed25519 signature by key x over
   * WONDER followed by SHA-512 of header, method, path?query, content type, the body's and the
   * (empty) extra data's lengths as 8-byte big-endian numbers, and the body. Returns x, or null.
   */
  private byte[] verify(HttpExchange exchange, byte[] body) throws GeneralSecurityException {
    String authorization = exchange.getRequestHeaders().getFirst("Authorization");
    if (authorization == null || !authorization.startsWith("Signature 1a.")) {
      return null;
    }
    String value = authorization.substring("Signature ".length());
    String header = value.substring(0, value.lastIndexOf('.'));
    String[] parts = header.split("\\.");
    if (parts.length < 5) {
      return null;
    }
    byte[] x = decode(parts[parts.length - 3]);
    byte[] signature = decode(value.substring(value.lastIndexOf('.') + 1));
    String query = exchange.getRequestURI().getRawQuery();
    String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
    ByteArrayOutputStream message = new ByteArrayOutputStream();
    for (String field : new String[] {header, "POST",
        exchange.getRequestURI().getRawPath() + "?" + (query == null ? "" : query),
        contentType == null ? "" : contentType}) {
      message.writeBytes(field.getBytes(StandardCharsets.UTF_8));
      message.write(0);
    }
    message.writeBytes(ByteBuffer.allocate(16).putLong(body.length).putLong(0).array());
    message.writeBytes(body);
    byte[] signed = Arrays.copyOf(WONDER, 128);
    System.arraycopy(MessageDigest.getInstance("SHA-512").digest(message.toByteArray()), 0, signed, 64, 64);
    if (x.length != 32) {
      return null;
    }
    byte[] encoded = Arrays.copyOf(ED25519_KEY_INFO, 44);
    System.arraycopy(x, 0, encoded, 12, 32);
    Signature verifier = Signature.getInstance("Ed25519");
    verifier.initVerify(KeyFactory.getInstance("Ed25519").generatePublic(new X509EncodedKeySpec(encoded)));
    verifier.update(signed);
    return verifier.verify(signature) ? x : null;
  }

  private String issue(Grant grant, long seconds) {
    grant.expiresAt = System.currentTimeMillis() + seconds * 1000;
    String value = token();
    tokens.put(value, grant);
    return value;
  }

  private static JsonObject tokenJson(String token, long expiresAt) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    JsonObject json = new JsonObject();
    json.addProperty("token", token);
    json.addProperty("expire_at", format.format(new Date(expiresAt)));
    return json;
  }

  private String idToken(JsonObject claims) throws GeneralSecurityException {
    String signingInput = encode("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
        + "." + encode(claims.toString().getBytes(StandardCharsets.UTF_8));
    Mac mac = Mac.getInstance("HmacSHA256");
    mac.init(new SecretKeySpec(serverKey, "HmacSHA256"));
    return signingInput + "." + encode(mac.doFinal(signingInput.getBytes(StandardCharsets.UTF_8)));
  }

  private String token() {
    return encode(bytes(24));
  }

  private byte[] bytes(int n) {
    byte[] b = new byte[n];
    random.nextBytes(b);
    return b;
  }

  private static String encode(byte[] b) {
    return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
  }

  private static byte[] decode(String s) {
    try {
      return Base64.getUrlDecoder().decode(s);
    } catch (IllegalArgumentException e) {
      return new byte[0];
    }
  }

  private static JsonObject error(String error, String description) {
    JsonObject json = new JsonObject();
    json.addProperty("error", error);
    json.addProperty("error_description", description);
    return json;
  }

  private static byte[] body(HttpExchange exchange) throws IOException {
    return exchange.getRequestBody().readAllBytes();
  }

  private static Map<String, String> form(byte[] body) {
    return form(new String(body, StandardCharsets.UTF_8));
  }

  private static Map<String, String> form(String text) {
    Map<String, String> map = new LinkedHashMap<>();
    if (text == null || text.isEmpty()) {
      return map;
    }
    for (String pair : text.split("&")) {
      int eq = pair.indexOf('=');
      String key = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
    }
    return map;
  }

  private static void send(HttpExchange exchange, int status, JsonObject json) throws IOException {
    byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
