/*
 * Describes one HTTP request as mutable properties: the target URL, host and proxy host, method,
 * body encoding, TLS version, and switches for redirects, verbose output, caching, keep-alive and
 * compression. Every field starts at its Java default, so unset booleans are false and unset
 * references, method and bodyType included, are null.
 */
package app.network.model;

import androidx.annotation.RestrictTo;

import okhttp3.TlsVersion;

import org.jetbrains.annotations.NotNull;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class RequestConfig {

    /**
     * The annotation only marks intent; the field holds null until setUrl is called.
     */
    @NotNull
    private String url;

    private String host;

    private String proxyHost;

    private boolean followRedirects;

    private boolean verbose;

    /**
     * HttpMethod offers only GET and POST.
     */
    private HttpMethod method;

    /**
     * One of the BodyType constants, or null when never set, so readers must handle a missing
     * encoding.
     */
    private BodyType bodyType;

    /**
     * A boxed Boolean, unlike the other switches, so it can be null, which is its value until
     * setSecure runs.
     */
    private Boolean secure;

    private boolean cacheEnabled;

    private boolean keepAlive;

    private boolean compressed;

    /**
     * An OkHttp TLS protocol version, null until setTlsVersion runs.
     */
    private TlsVersion tlsVersion;

    public void setSecure(Boolean secure) {
        this.secure = secure;
    }

    public String getHost() {
        return host;
    }

    public BodyType getBodyType() {
        return bodyType;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setUrl(@NotNull String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
    }

    public void setBodyType(BodyType bodyType) {
        this.bodyType = bodyType;
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setTlsVersion(TlsVersion tlsVersion) {
        this.tlsVersion = tlsVersion;
    }

    public String getProxyHost() {
        return proxyHost;
    }

    public void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }

    public TlsVersion getTlsVersion() {
        return tlsVersion;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public boolean isFollowRedirects() {
        return followRedirects;
    }
}
