/*
 * Runs a process-wide singleton that builds OkHttp GET and POST requests, sends them synchronously
 * and wraps the results in ServerResponse objects. sendRequest reloads the stored config and
 * timeouts, then picks a client through getClient. The client is either a key-chain client that
 * presents a client certificate, a TLS client limited by a ConnectionSpec, or a client whose trust
 * manager checks certificate validity dates. The request is assembled by buildRequest and
 * buildRequestBody, and the response is parsed by parseResponse. Clients are cached in fields once
 * built, so later timeout or TLS changes do not reach them, and per-call response options live in
 * fields shared by every call on the instance.
 */
package app.network.store;

import app.crypto.AesCipher;
import app.logging.PassiveLogger;
import app.network.model.NetworkConfig;
import app.network.model.ProgressListener;
import app.network.model.RequestConfig;
import app.network.model.ResponseCallback;
import app.network.model.ServerResponse;
import app.network.model.UploadParams;

import android.content.Context;
import android.security.KeyChain;
import android.security.KeyChainException;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.URLConnection;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedKeyManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.TlsVersion;
import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * Limits use of this class to the same library at lint level.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class HttpSender {

    /**
     * Tag passed to every PassiveLogger call in this class.
     */
    private String TAG = HttpSender.class.getSimpleName();
    /**
     * Application context captured from the first getInstance call; it stays null if that call
     * passed null, and contexts passed later do not replace it.
     */
    private Context appContext;
    /**
     * Timeouts are in seconds and default to 25; they are overwritten only by positive values from
     * a NetworkConfig and are read when a client is built.
     */
    private int connectTimeout = 25;
    private int readTimeout = 25;
    /**
     * Config reloaded from ConfigStore on every sendRequest; getClient reads its certificate flag
     * when it first builds defaultClient.
     */
    private NetworkConfig config;
    /**
     * Decides whether defaultClient is built by createClient or createBypassClient; a loaded
     * config overrides the value set by setInitialConfiguration.
     */
    private boolean customClientEnabled;
    /**
     * Per-call response options, assigned in sendRequest from the RequestConfig after the call
     * returns; when requestConfig is null the values left by the previous call are reused.
     */
    private String apiCallName = null;
    /**
     * Key handed to CryptoHelper.isDecodable and AesCipher.decrypt in parseResponse; it is taken
     * from requestConfig.getUrl().
     */
    private String encryptionKey;
    private boolean decryptResponse = false;
    private boolean streamResponse = false;
    /**
     * Set to false before each parse and never set true here, so the early returns in
     * parseResponse are not reached through sendRequest.
     */
    private boolean skipBody = false;
    /**
     * Lazily built clients, reused for the life of the instance; a null field is rebuilt on the
     * next request that needs it.
     */
    private OkHttpClient defaultClient = null;
    private OkHttpClient tlsClient = null;
    private OkHttpClient keyChainClient = null;
    /**
     * Created by the first getInstance call; later calls return it whatever context they pass.
     */
    private static HttpSender instance;

    private HttpSender(Context context) {
        if(context != null) {
            // Keeping the application context rather than the caller's context stops the singleton
            // from holding a shorter-lived component.
            appContext = context.getApplicationContext();
        }
    }

    public static HttpSender getInstance(Context context) {
        if(instance == null) {
            instance = new HttpSender(context);
        }
        return instance;
    }

    /**
     * Chooses a client in a fixed order: isCacheEnabled first picks the key-chain client, then
     * isKeepAlive picks tlsClient, and otherwise defaultClient is used. For example, if the first
     * call has both flags false and config.isValidateCertificate() is true, defaultClient comes
     * from createClient and stays that way even if the flag later turns false. A null
     * requestConfig skips all three branches and returns defaultClient, which may be null;
     * sendRequest then sends nothing.
     */
    private OkHttpClient getClient(RequestConfig requestConfig) {
        try {
            if(requestConfig != null) {
                okhttp3.OkHttpClient client;
                if(requestConfig.isCacheEnabled()) {
                    if(keyChainClient != null) {
                        client = keyChainClient;
                    } else {
                        // The proxy host value is used as the KeyChain alias; createKeyChainClient
                        // stores its result in keyChainClient, so the next call takes the cached
                        // branch.
                        client = createKeyChainClient(requestConfig.getProxyHost(), requestConfig);
                    }
                } else if(requestConfig.isKeepAlive()) {
                    if (tlsClient == null) {
                        // createClient returns null on failure; the null is stored and retried on
                        // the next keep-alive request.
                        tlsClient = createClient(requestConfig);
                    }
                    client = tlsClient;
                } else {
                    if (defaultClient == null) {
                        if(config != null) {
                            customClientEnabled = config.isValidateCertificate();
                        }
                        if(customClientEnabled) {
                            defaultClient = createClient(requestConfig);
                        } else {
                            defaultClient = createBypassClient(requestConfig);
                        }
                    }
                    client = defaultClient;
                }
                return client;
            }
        } catch (Exception ex) {
            // The wrapped exception is caught by sendRequest, which reports it through the
            // response's exception message.
            PassiveLogger.error(TAG, "Exception in createClient : " + ex.getMessage());
            // A failed key-chain lookup ends the request with its error instead of sending it
            // without the client certificate.
            throw new IllegalStateException(ex);
        }
        // Reached only when requestConfig is null.
        return defaultClient;
    }

    /**
     * Builds a client with the current timeouts and a single MODERN_TLS spec restricted to one TLS
     * version. TLS 1.2 is used unless the RequestConfig names a version, for example TLS_1_3. Any
     * exception is logged and null is returned.
     */
    private OkHttpClient createClient(RequestConfig requestConfig) {
        OkHttpClient okClient = null;
        try {
            PassiveLogger.debug(TAG, "Instantiating HttpClient");
            okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(readTimeout, TimeUnit.SECONDS);

            ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build();
            if(requestConfig.getTlsVersion() != null) {
                spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(requestConfig.getTlsVersion())
                        .build();
            }
            // Listing only this spec leaves out ConnectionSpec.CLEARTEXT, so OkHttp refuses plain
            // http URLs on this client.
            builder.connectionSpecs(Collections.singletonList(spec));
            okClient = builder.build();
        } catch (Exception ex) {
            PassiveLogger.error(TAG, "Exception in instantiateHttpClient : " + ex.getMessage());
        }
        return okClient;
    }

    /**
     * Saves the config through ConfigStore so that initializeTimeouts can reload it on each
     * request, and applies positive timeouts at once. Clients already cached are not rebuilt, so
     * new timeouts only reach clients created afterwards. Errors are logged, not thrown.
     */
    public void setInitialConfiguration(Context context, NetworkConfig networkConfig) {
        try {
            PassiveLogger.setContext(context);
            if (networkConfig != null) {
                PassiveLogger.setConfig(context, networkConfig);
                ConfigStore.getInstance(context).saveConfig(context, networkConfig);
                if (networkConfig.getConnectionTimeout() > 0) {
                    connectTimeout = networkConfig.getConnectionTimeout();
                }
                if (networkConfig.getSocketTimeout() > 0) {
                    readTimeout = networkConfig.getSocketTimeout();
                }
                customClientEnabled = networkConfig.isValidateCertificate();
            }
        } catch (Exception ex) {
            PassiveLogger.error(TAG, "Exception in setInitialConfiguration : " + ex.getMessage());
        }
    }

    /**
     * Initialising the default TrustManagerFactory with a null KeyStore makes it use the
     * platform's default trust store. The first X509TrustManager it offers is returned, and an
     * exception is thrown if there is none. It is called on every server check in
     * createKeyChainClient, so the factory is rebuilt for each handshake.
     */
    private static X509TrustManager platformTrustManager() throws GeneralSecurityException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new GeneralSecurityException("No X509TrustManager available");
    }

    /**
     * Builds a client whose SSLContext uses the trust manager below, keeps hostname checks through
     * OkHostnameVerifier, and uses the requested TLS version or TLSv1.2. Any exception is logged
     * and null is returned, which getClient then stores as defaultClient.
     */
    private OkHttpClient createBypassClient(RequestConfig requestConfig) {
        okhttp3.OkHttpClient okClient = null;
        try {
            PassiveLogger.debug(TAG, "Bypassing certificate");
            // Only the validity period of the first certificate is checked
            final TrustManager[] trustAllCerts = new TrustManager[] {
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                            try {
                                // checkValidity throws when the current time is outside the
                                // certificate's notBefore and notAfter; an empty chain throws an
                                // index error, which is converted in the same way.
                                chain[0].checkValidity();
                            } catch (Exception e) {
                                throw new CertificateException("Certificate not valid or trusted.");
                            }
                        }

                        @Override
                        public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                            try {
                                chain[0].checkValidity();
                            } catch (Exception e) {
                                throw new CertificateException("Certificate not valid or trusted.");
                            }
                        }

                        @Override
                        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                            // An empty issuer list means no CA hints are sent to the peer.
                            return new java.security.cert.X509Certificate[0];
                        }
                    }
            };

            SSLContext sslContext;
            if(requestConfig.getTlsVersion() != null) {
                sslContext = SSLContext.getInstance(requestConfig.getTlsVersion().javaName());
            } else {
                sslContext = SSLContext.getInstance("TLSv1.2");
            }
            // A null key-manager array means no client certificate is offered in the handshake.
            sslContext.init(null, trustAllCerts, new java.security.SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            okClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .sslSocketFactory(sslSocketFactory, (X509TrustManager)trustAllCerts[0])
                    .hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            // Delegates to OkHttp's standard verifier, so the host name must still
                            // match the certificate's names.
                            return OkHostnameVerifier.INSTANCE.verify(hostname, session);
                        }
                    })
                    .build();
        } catch (Exception ex) {
            PassiveLogger.error(TAG, "Exception in byPassCertificate : " + ex.getMessage());
        }
        return okClient;
    }

    /**
     * Adds one file part, named by getFileName, for each upload that has a file. It then adds one
     * text part, named by the first upload's getMediaType, holding the list of file names. For
     * files a.png and b.txt, that value is "[a.png, b.txt]". A null first element or a list with
     * no file parts makes this throw past the IOException catch; buildRequestBody then returns
     * null.
     */
    private RequestBody buildMultipartBodyWithNames(List<UploadParams> request) {
        RequestBody requestBody = null;
        try {
            okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
            if(request != null && request.size() > 0) {
                String filename = "";
                List<String> fNames = new ArrayList<>();
                for (UploadParams uploadRequest : request) {
                    if(uploadRequest != null) {
                        File file = uploadRequest.getFile();
                        RequestBody requestBody1;
                        if (file != null) {
                            String mediaType = uploadRequest.getDescription();
                            if(TextUtils.isEmpty(uploadRequest.getDescription())) {
                                // With no explicit type, the content type is guessed from the file
                                // URL through URLConnection.
                                URLConnection connection = file.toURI().toURL().openConnection();
                                mediaType = connection.getContentType();
                            }
                            requestBody1 = RequestBody.create(file, MediaType.parse(mediaType));
                            filename = file.getName();
                            fNames.add(filename);

                            builder.addFormDataPart(uploadRequest.getFileName(), filename, requestBody1);
                        }
                        // FORM makes the body multipart/form-data instead of the builder's default
                        // multipart/mixed.
                        builder.setType(MultipartBody.FORM);
                    }
                }
                builder.addFormDataPart(request.get(0).getMediaType(), fNames.toString());
                builder.setType(MultipartBody.FORM);
            }

            requestBody = builder.build();
        } catch (IOException ex) {
            PassiveLogger.error(TAG, "Exception in getRequestBodyForMultipart : " + ex.getMessage());
        }
        return requestBody;
    }

    /**
     * Reloads the saved config before each request and copies only positive timeouts, so zero or
     * negative values keep the previous ones. Errors are logged and leave config and the timeouts
     * unchanged.
     */
    private void initializeTimeouts() {
        try {
            config = ConfigStore.getInstance(appContext).loadConfig(appContext);
            if(config != null) {
                if (config.getConnectionTimeout() > 0) {
                    connectTimeout = config.getConnectionTimeout();
                }
                if (config.getSocketTimeout() > 0) {
                    readTimeout = config.getSocketTimeout();
                }
            }
        } catch (Exception ex) {
            PassiveLogger.error(TAG, "Exception in initializeTimeoutValues : " + ex.getMessage());
        }
    }

    /**
     * Stores the status code and raw response first, so they remain even if reading the body
     * fails. Without isCompress the whole body is read as a string. With isCompress the byte
     * stream is stored, then read line by line and joined without separators, so "a\nb" becomes
     * "ab". Decryption is applied only when CryptoHelper reports the text decodable with
     * encryptionKey; otherwise the raw text is kept. Any exception becomes the response's
     * exception message.
     */
    private ServerResponse parseResponse(Response response, String apiCallName, boolean isDecrypt, boolean isCompress, boolean skipBody) {
        ServerResponse serverResponse = new ServerResponse();
        if (response != null) {
            try {
                int statusCode = response.code();
                ResponseBody entity = response.body();
                serverResponse.setStatusCode(statusCode);
                serverResponse.setResponse(response);
                if (entity != null) {
                    if (!isCompress) {
                        if(skipBody) {
                            return serverResponse;
                        }
                        // string() reads the whole body and closes it; an empty body still sets an
                        // empty result here.
                        String result = entity.string();
                        if (isDecrypt && CryptoHelper.getInstance(appContext).isDecodable(result, encryptionKey)) {
                            serverResponse.setResult(AesCipher.decrypt(result, encryptionKey));
                        } else {
                            serverResponse.setResult(result);
                        }
                    } else {
                        if(skipBody) {
                            return serverResponse;
                        }
                        InputStream inStream = response.body().byteStream();
                        // The stored stream is drained and closed by the read below, so a caller
                        // receiving it finds it already consumed.
                        serverResponse.setByteStream(inStream);

                        String result;
                        StringBuilder sb = new StringBuilder();
                        try(BufferedReader buf = new BufferedReader(new InputStreamReader(inStream))){
                            String line;
                            while((line = buf.readLine()) != null){
                                sb.append(line);
                            }
                        } catch (Exception ex){
                            String errorMessage = "Exception : " + ex.getMessage() + ", Cause : " + ex.getCause();
                            serverResponse.setExceptionMessage(errorMessage);
                            PassiveLogger.error(TAG, "Exception in getResponseFromServer while appending data : " + ex.getMessage());
                        }
                        result = sb.toString();

                        // In the streamed path an empty body leaves the result unset instead of
                        // setting an empty string.
                        if (!TextUtils.isEmpty(result)) {
                            if (isDecrypt && CryptoHelper.getInstance(appContext).isDecodable(result, encryptionKey)) {
                                serverResponse.setResult(AesCipher.decrypt(result, encryptionKey));
                            } else {
                                serverResponse.setResult(result);
                            }
                        }
                    }
                }
                PassiveLogger.debug(TAG, "StatusCode : " + statusCode + ", Result : " + serverResponse.toString() + ", API Call Name : " + apiCallName);
            } catch (Exception ex) {
                String errorMessage = "Exception : " + ex.getMessage() + ", Cause : " + ex.getCause();
                serverResponse.setExceptionMessage(errorMessage);
                PassiveLogger.error(TAG, "Exception getResponseFromServer : " + ex.getMessage());
            }
        }
        return serverResponse;
    }

    /**
     * Mutates and returns the same builder. addHeader keeps duplicate names, and an invalid name
     * or value is caught per entry, so that header is skipped and the rest are still added.
     */
    private Request.Builder addHeaders(Request.Builder request, Map<String, String> headers) {
        try {
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    try {
                        request.addHeader(header.getKey(), header.getValue());
                    } catch (Exception e) {
                        PassiveLogger.error(TAG, "Exception in addHeaders in while : " + e.getMessage());
                    }
                }
            }
        } catch (Exception e){
            PassiveLogger.error(TAG, "Exception in addHeaders : " + e.getMessage());
        }
        return request;
    }

    /**
     * Same per-entry handling as addHeaders: a failing pair is logged and skipped, and the builder
     * is returned for chaining.
     */
    private FormBody.Builder addFormParams(FormBody.Builder request, Map<String, String> params) {
        try {
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    try {
                        request.add(param.getKey(), param.getValue());
                    } catch (Exception e) {
                        PassiveLogger.error(TAG, "Exception in addFormBodyParams in while : " + e.getMessage());
                    }
                }
            }
        } catch (Exception e){
            PassiveLogger.error(TAG, "Exception in addFormBodyParams : " + e.getMessage());
        }
        return request;
    }

    /**
     * Sets up the logger and CryptoHelper, reloads the config, chooses a client, builds the
     * request, executes it on the calling thread and parses the result. Timeouts and config come
     * from the stored application context, not from the context argument. If no client is
     * available, an empty ServerResponse is returned. Any failure, including getClient's
     * IllegalStateException or a null request reaching newCall, ends in the catch and is reported
     * through the exception message.
     */
    public ServerResponse sendRequest(Context context, String requestUrl, RequestConfig requestConfig, Map<String, String> headers, String body, String mediaType, Map<String, String> params, List<UploadParams> request, ProgressListener listener, ResponseCallback responseCallback) {
        ServerResponse serverResponse = new ServerResponse();
        try {
            PassiveLogger.setContext(context);
            CryptoHelper.getInstance(context);
            initializeTimeouts();
            PassiveLogger.setConfig(context, config);
            PassiveLogger.debug(TAG, "Http Request URL : " + requestUrl);
            // The client is chosen before the request is built, so a key-chain lookup failure
            // stops the call before any body is encoded.
            OkHttpClient okClient = getClient(requestConfig);
            okhttp3.Request okRequest = buildRequest(requestUrl, requestConfig, headers, body, mediaType, params, request, listener);
            if (okRequest != null) {
                PassiveLogger.debug(TAG, "Http Request is : " + okRequest.toString());
            }
            if(okClient != null) {
                // execute() blocks until response headers arrive, so callers must not be on a
                // thread that disallows network work.
                okhttp3.Response response = okClient.newCall(okRequest).execute();
                if(requestConfig != null) {
                    decryptResponse = requestConfig.isVerbose();
                    apiCallName = requestConfig.getHost();
                    streamResponse = requestConfig.isCompressed();
                    skipBody = false;
                    encryptionKey = requestConfig.getUrl();
                }
                // The field values are passed as arguments, so parseResponse sees the options set
                // just above.
                return parseResponse(response, apiCallName, decryptResponse, streamResponse, skipBody);
            }
        } catch (Exception ex) {
            String errorMessage = "Exception : " + ex.getMessage() + ", Cause : " + ex.getCause();
            serverResponse.setExceptionMessage(errorMessage);
            PassiveLogger.error(TAG, "Exception in sendHttpRequest : " + ex.getMessage());
        }
        return serverResponse;
    }

    /**
     * Encodes a non-null body with CryptoHelper when isFollowRedirects is true, using getUrl as
     * the key. It then builds a GET or a POST. Any other method, a null requestConfig, or an
     * exception gives null.
     */
    private okhttp3.Request buildRequest(String url, RequestConfig requestConfig, Map<String, String> headers, String body, String mediaType, Map<String, String> params, List<UploadParams> request, ProgressListener listener) {
        if (requestConfig != null) {
            try {
                boolean isEncrypt = requestConfig.isFollowRedirects();
                String encryptionKey = requestConfig.getUrl();
                if (isEncrypt && body != null) {
                    body = CryptoHelper.getInstance(appContext).encodeData(body, encryptionKey);
                }
                switch (requestConfig.getMethod()) {
                    case GET:
                        okhttp3.Request.Builder getRequest = new okhttp3.Request.Builder().url(url);
                        addHeaders(getRequest, headers);
                        // GET requests ignore body, params and uploads.
                        return getRequest.get().build();
                    case POST:
                        RequestBody requestBody = buildRequestBody(requestConfig, body, mediaType, params, request);

                        okhttp3.Request.Builder postRequest = new okhttp3.Request.Builder().url(url);
                        addHeaders(postRequest, headers);

                        if(listener != null ) {
                            // Wrapping the body lets the listener observe upload progress; a null
                            // requestBody is passed through unchanged.
                            ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, listener);
                            return postRequest.post(progressRequestBody).build();
                        }

                        return postRequest.post(requestBody).build();
                }
            } catch (Exception ex) {
                PassiveLogger.error(TAG, "Exception in getRequest : " + ex.getMessage());
            }
        }
        return null;
    }

    /**
     * Reordering the body-type enum changes which builder runs. Ordinals 0 and 2 share one
     * builder, and any ordinal above 4 returns null. Case 1 sends the body string, possibly
     * already encoded by buildRequest, with the given content type.
     */
    private RequestBody buildRequestBody(RequestConfig requestConfig, String body, String contentType, Map<String, String> params, List<UploadParams> request) {
        try {
            // Body types are matched by their declaration order
            switch (requestConfig.getBodyType().ordinal()) {
                case 0:
                case 2:
                    return buildMultipartBody(request);
                case 1:
                    return RequestBody.create(body,
                            MediaType.parse(contentType));
                case 3:
                    return buildMultipartBodyWithNames(request);
                case 4:
                    okhttp3.FormBody.Builder formRequest = new okhttp3.FormBody.Builder();
                    addFormParams(formRequest, params);
                    return formRequest.build();
            }
        } catch (Exception ex) {
            PassiveLogger.error(TAG, "Exception in getRequestBody : " + ex.getMessage());
        }
        return null;
    }

    /**
     * For every upload with a file it adds two parts: a text part named by getMediaType whose
     * value is the file name, then the file part named by getFileName. A file a.png gives the text
     * value "a.png" and a file part with filename "a.png". Errors are logged and null is returned.
     */
    private RequestBody buildMultipartBody(List<UploadParams> request) {
        RequestBody requestBody = null;
        try {
            okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
            if(request != null && request.size() > 0) {
                for (UploadParams uploadRequest : request) {
                    if(uploadRequest != null) {
                        File file = uploadRequest.getFile();
                        if (file != null) {
                            RequestBody requestBody1;
                            String mediaType = uploadRequest.getDescription();
                            if(TextUtils.isEmpty(uploadRequest.getDescription())) {
                                URLConnection connection = file.toURI().toURL().openConnection();
                                mediaType = connection.getContentType();
                            }
                            requestBody1 = RequestBody.create(file, MediaType.parse(mediaType));

                            String filename = file.getName();
                            builder.addFormDataPart(uploadRequest.getMediaType(), filename);
                            builder.addFormDataPart(uploadRequest.getFileName(), filename, requestBody1);
                        }
                        builder.setType(MultipartBody.FORM);
                    }
                }
            }

            requestBody = builder.build();
        } catch (Exception ex) {
            PassiveLogger.error(TAG, "Exception in getRequestBodyForMultipart : " + ex.getMessage());
        }
        return requestBody;
    }

    /**
     * Looks up the private key and certificate chain for the alias in Android KeyChain; these
     * calls can block, and failures propagate to getClient. The key manager answers every query
     * with this single alias, so that certificate is presented to any server asking for one.
     */
    private OkHttpClient createKeyChainClient(String alias, RequestConfig requestConfig) throws KeyChainException, InterruptedException {

        final PrivateKey privateKey = KeyChain.getPrivateKey(appContext, alias);
        final X509Certificate[] certificateChain = KeyChain.getCertificateChain(appContext, alias);

        X509ExtendedKeyManager km = new X509ExtendedKeyManager() {
            @Override
            public String[] getClientAliases(String keyType, Principal[] issuers) {
                return new String[]{alias};
            }

            @Override
            public String[] getServerAliases(String keyType, Principal[] issuers) {
                return new String[]{alias};
            }

            @Override
            public String chooseClientAlias(String[] keyTypes, Principal[] issuers, Socket socket) {
                return alias;
            }

            @Override
            public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
                return alias;
            }

            @Override
            public X509Certificate[] getCertificateChain(String alias) {
                return certificateChain;
            }

            @Override
            public PrivateKey getPrivateKey(String alias) {
                return privateKey;
            }
        };

        final X509TrustManager[] trustManagers = new X509TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        try {
                            // Server chains are checked against the platform trust store. A
                            // CertificateException is rethrown unchanged, and other errors, such
                            // as a missing trust manager, become a CertificateException.
                            platformTrustManager().checkServerTrusted(chain, authType);
                        } catch (CertificateException e) {
                            throw e;
                        } catch (Exception e) {
                            throw new CertificateException("Certificate not valid or trusted.");
                        }
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        // Reports the client's own chain as the accepted issuers.
                        return certificateChain;
                    }
                }
        };

        // A failure here is only logged; sslContext is then null or not initialised, so the
        // builder below throws, and getClient wraps that exception.
        SSLContext sslContext = null;
        try {
            if(requestConfig.getTlsVersion() != null) {
                sslContext = SSLContext.getInstance(requestConfig.getTlsVersion().javaName());
            } else {
                sslContext = SSLContext.getInstance("TLSv1.2");
            }
            // A null SecureRandom lets the SSLContext use its default randomness source.
            sslContext.init(new KeyManager[]{km}, trustManagers, null);
        } catch (Exception ex) {
            PassiveLogger.error(TAG, "Exception in connect3 : " + ex.getMessage());
        }

        // The field is assigned here, so getClient reuses this client without another KeyChain
        // lookup.
        keyChainClient = new okhttp3.OkHttpClient.Builder()
                .sslSocketFactory(sslContext.getSocketFactory(), trustManagers[0])
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .build();

        return keyChainClient;
    }
}
