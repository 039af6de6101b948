/*
 * Sends GET, POST and DELETE requests through OkHttp and turns each reply into a
 * ResponseFromServer, either returned directly or handed to a ResponseCallback. sendHttpRequest
 * drives every call in a fixed order. It reloads stored timeouts in initializeTimeoutValues, picks
 * or builds a client in createClient, and assembles the Request and its body in getRequest. It
 * then either blocks in onSyncRequestCall or enqueues in onAsyncRequestCall. Both paths copy
 * decoding and byte-stream flags from the WebApiConfig into shared fields before
 * getResponseFromServer reads the Response. One process-wide instance holds the clients, the
 * timeouts and the last synchronous Call, and a KeyChain alias chosen in
 * userAliasCertificateSelection supplies the key for the mutual-TLS client.
 */
package com.welvador.webservicesdk.helper;

import android.content.Context;
import android.security.KeyChain;
import android.security.KeyChainAliasCallback;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.welvador.webservicesdk.constants.WebApiConstants;
import com.welvador.webservicesdk.expose.CommonEnumValues;
import com.welvador.webservicesdk.expose.Config;
import com.welvador.webservicesdk.expose.MultipartDataHolder;
import com.welvador.webservicesdk.expose.ProgressResponseListener;
import com.welvador.webservicesdk.expose.ResponseCallback;
import com.welvador.webservicesdk.expose.ResponseFromServer;
import com.welvador.webservicesdk.expose.WebApiConfig;
import com.welvador.webservicesdk.secutiry.Security128;
import com.welvador.webservicesdk.utils.WebApiLogger;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.TlsVersion;
import okhttp3.internal.tls.OkHostnameVerifier;

import org.jetbrains.annotations.NotNull;

/**
 * Implementing WebApiConstants lets the class use constants such as NUMBER_25 without qualifying
 * them; it is only obtained through getInstance, so all callers share its clients and settings.
 */
public class WebApiServiceHelper implements WebApiConstants {

    /**
     * Created lazily by getInstance on first use and kept for the life of the process.
     */
    private static WebApiServiceHelper instance;
    /**
     * Separate clients for ordinary calls, for server-configuration calls and for mutual TLS; the
     * first two are reused across requests until a config asks for a reset.
     */
    private OkHttpClient okHttpClient, okHttpClientServerConfig, okHttpClientMtls;
    private String tag = WebApiServiceHelper.class.getSimpleName();
    private boolean isVerified;
    /**
     * Holds the application context rather than the caller's, so the long-lived singleton does not
     * keep an Activity alive.
     */
    private Context context;
    /**
     * Both timeouts are read only when a client is built, so a change affects the next client
     * built, not one already cached.
     */
    private int connectionTimeOut = NUMBER_25;         // in seconds
    private int socketTimeOut = NUMBER_25;            // in seconds
    /**
     * Chooses between instantiateHttpClient (true) and byPassCertificate (false) when the ordinary
     * client is built; a boolean field starts false.
     */
    private boolean isValidateForCertificate;
    /**
     * Reloaded from preferences on every sendHttpRequest; when present, its certificate flag takes
     * precedence over the request config's flag in createClient.
     */
    private Config initialConfiguration;
    /**
     * Set from the config just before a response is parsed; getResponseFromServer reads
     * encodingType from this field rather than from a parameter.
     */
    private String apiCallName = null, encodingType;
    /**
     * Shared across calls, these flags hold whatever the most recent response path copied from its
     * config.
     */
    private boolean isToDecodeResponse = false, isByteStream = false, isByteStreamForImageDownload = false;
    /**
     * Only synchronous calls are recorded here, and each one replaces the previous, so
     * cancelSendHttpRequestSync can reach only the latest.
     */
    private Call callObj;

    private WebApiServiceHelper(Context context) {
        this.isVerified = true;
        this.okHttpClient = null;
        this.okHttpClientServerConfig = null;
        this.okHttpClientMtls = null;
        if (context != null)
            this.context = context.getApplicationContext();
    }

    /**
     * Adds every map entry as a form field and returns the same builder; a null map leaves it
     * unchanged. A failing entry is logged and skipped so that the remaining entries are still
     * added.
     */
    private FormBody.Builder addFormBodyParams(FormBody.Builder builder, Map<String, String> formBodyParams) {
        try {
            if (formBodyParams != null && formBodyParams.entrySet() != null) {
                Iterator<Map.Entry<String, String>> iterator = formBodyParams.entrySet().iterator();
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        try {
                            Map.Entry<String, String> entry = iterator.next();
                            builder.add(entry.getKey(), entry.getValue());
                        } catch (Exception e) {
                            WebApiLogger.e(tag, "Exception in addFormBodyParams in while : " + e.getMessage());
                        }
                    }
                }
            }
        } catch (Exception e) {
            WebApiLogger.e(tag, "Exception in addFormBodyParams : " + e.getMessage());
        }
        return builder;
    }

    /**
     * Copies every map entry into the request with addHeader, which appends rather than replaces.
     * An entry the builder rejects, for example one with a null value, is logged and skipped while
     * the rest are still applied.
     */
    private Request.Builder addHeaders(Request.Builder builder, Map<String, String> headerMap) {
        try {
            if (headerMap != null && headerMap.entrySet() != null) {
                Iterator<Map.Entry<String, String>> iterator = headerMap.entrySet().iterator();
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        try {
                            Map.Entry<String, String> entry = iterator.next();
                            builder.addHeader(entry.getKey(), entry.getValue());
                        } catch (Exception e) {
                            WebApiLogger.e(tag, "Exception in addHeaders in while : " + e.getMessage());
                        }
                    }
                }
            }
        } catch (Exception e) {
            WebApiLogger.e(tag, "Exception in addHeaders : " + e.getMessage());
        }
        return builder;
    }

    /**
     * Builds a client whose trust manager accepts a server chain whose first certificate is within
     * its validity period, while host names are still checked by OkHttp's verifier. Any exception
     * is logged and null is returned, which createClient then stores as the ordinary client.
     */
    private OkHttpClient byPassCertificate(final WebApiConfig config) {
        try {
            WebApiLogger.d(tag, "Bypassing certificate");
            final X509TrustManager[] trustManager = new X509TrustManager[]{new X509TrustManager() {

                @Override
                public void checkClientTrusted(X509Certificate[] x509Certificates, String s)
                        throws CertificateException {
                    try {
                        // checkValidity throws for a certificate that is expired or not yet valid;
                        // that, or an empty array, is rethrown as CertificateException, which
                        // fails the handshake.
                        x509Certificates[0].checkValidity();
                    } catch (Exception e) {
                        throw new CertificateException("Certificate not valid or trusted.");
                    }
                }

                @Override
                public void checkServerTrusted(X509Certificate[] x509Certificates, String s)
                        throws CertificateException {
                    try {
                        x509Certificates[0].checkValidity();
                    } catch (Exception e) {
                        throw new CertificateException("Certificate not valid or trusted.");
                    }
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    // An empty array means no issuer names are offered to the peer.
                    return new X509Certificate[0];
                }
            }};
            SSLContext sslContext = null;
            // Uses the protocol name of the configured TlsVersion, or TLSv1.2 when none is set.
            if (config.getTlsVersion() != null)
                sslContext = SSLContext.getInstance(config.getTlsVersion().javaName());
            else
                sslContext = SSLContext.getInstance("TLSv1.2");
            // Passing null key managers means no client certificate is presented in this mode.
            sslContext.init(null, trustManager, new SecureRandom());
            final SSLSocketFactory ssf = sslContext.getSocketFactory();

            // No connection pool is set here, so OkHttp's default pool is used, unlike the two
            // other builders.
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(connectionTimeOut, TimeUnit.SECONDS)
                    .readTimeout(socketTimeOut, TimeUnit.SECONDS);
            // Interceptors are added in list order, and OkHttp runs application interceptors in
            // that order.
            if (config.getInterceptorList() != null && !config.getInterceptorList().isEmpty()) {
                for (Interceptor interceptor : config.getInterceptorList()) {
                    okHttpClientBuilder.addInterceptor(interceptor);
                }
            }
            okHttpClientBuilder
                    .sslSocketFactory(ssf, trustManager[0])
                    .hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String s, SSLSession sslSession) {
                            // Host name checking is delegated unchanged to OkHttp's own verifier.
                            return OkHostnameVerifier.INSTANCE.verify(s, sslSession);
                        }
                    });
            return okHttpClientBuilder.build();
        } catch (Exception e) {
            WebApiLogger.e(tag, "Exception in byPassCertificate : " + e.getMessage());
            return null;
        }
    }

    /**
     * Chooses a client by priority: mutual TLS first, then the server-configuration client, then
     * the ordinary client. With a null config, or after an exception, it returns whatever ordinary
     * client already exists, which may be null.
     */
    private OkHttpClient createClient(final WebApiConfig config) {
        try {
            if (config != null) {
                if (config.isToApplyMtls()) {
                    // A reset flag forces a fresh mutual-TLS client to be built from the
                    // configured alias through verifyCertificate.
                    if (okHttpClientMtls != null && !config.isToResetOkHttpClientInstance())
                        return okHttpClientMtls;
                    else
                        return verifyCertificate(config.getAliasName(), config);
                } else {
                    if (config.isServerConfigurationCall()) {
                        // The server-configuration client is always built with normal validation,
                        // never through byPassCertificate, and is reused until a reset is
                        // requested.
                        if (okHttpClientServerConfig == null || config.isToResetOkHttpClientInstance()) {
                            okHttpClientServerConfig = instantiateHttpClient(config);
                        }
                        return okHttpClientServerConfig;
                    } else {
                        if (okHttpClient == null || config.isToResetOkHttpClientInstance()) {
                            // Stored configuration wins over the request config. When both are
                            // absent, the previous flag value is kept, so on a fresh instance the
                            // false default leads to byPassCertificate.
                            if (initialConfiguration != null) {
                                isValidateForCertificate = initialConfiguration.isValidateForCertificate();
                            } else if (config.getValidateForCertificate() != null) {
                                isValidateForCertificate = config.getValidateForCertificate();
                            }
                            if (isValidateForCertificate) {
                                okHttpClient = instantiateHttpClient(config);
                            } else {
                                okHttpClient = byPassCertificate(config);
                            }
                        }
                        return okHttpClient;
                    }
                }
            }
        } catch (Exception e) {
            WebApiLogger.e(tag, "Exception in createClient : " + e.getMessage());
        }
        // Fallback for a null config or a caught exception; the cached ordinary client is returned
        // as is.
        return okHttpClient;
    }

    /**
     * Only the context of the first call is kept; contexts passed to later calls are ignored.
     */
    public static WebApiServiceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WebApiServiceHelper(context);
        }
        return instance;
    }

    /**
     * Builds the OkHttp Request for the configured method and returns null when config is null,
     * the method has no case here, or any step throws. A null method name throws inside the
     * switch, which the catch turns into a null request.
     */
    private Request getRequest(String url, WebApiConfig config, Map<String, String> headerMap, String rawData,
                               String contentType, Map<String, String> formBodyParams,
                               List<MultipartDataHolder> multipartDataHolderList, final ProgressResponseListener progressResponseListener) {
        Request request = null;
        try {
            if (config != null) {
                boolean isToEncodeRequestJson = config.isToEncodeRequestJson();
                String encodingType = config.getEncodingType();
                // Encoding happens before the body is built, so a JSON body carries the encoded
                // text; GET and DELETE never use rawData.
                if (isToEncodeRequestJson && rawData != null) {
                    rawData = encodeString(rawData, encodingType);
                }
                CommonEnumValues.MethodName methodName = config.getMethodName();
                switch (methodName) {
                    case GET:
                        Request.Builder reqBuilderGet = new Request.Builder().url(url);
                        addHeaders(reqBuilderGet, headerMap);
                        // A GET request carries headers only, with no body.
                        request = reqBuilderGet.get().build();
                        break;
                    case POST:
                        reqBuilderGet = new Request.Builder().url(url);
                        addHeaders(reqBuilderGet, headerMap);
                        // The body type follows config.getDataTypeToUpload(); see getRequestBody.
                        RequestBody requestBody = getRequestBody(config, rawData, contentType, formBodyParams, multipartDataHolderList);
                        // When a listener is given, the body is wrapped in ProgressRequestBody
                        // with that listener; otherwise the plain body is posted.
                        if (progressResponseListener != null) {
                            RequestBody requestBodyForPost = new ProgressRequestBody(requestBody, progressResponseListener);
                            request = reqBuilderGet.post(requestBodyForPost).build();
                        } else {
                            request = reqBuilderGet.post(requestBody).build();
                        }
                        break;
                    case DELETE:
                        reqBuilderGet = new Request.Builder().url(url);
                        addHeaders(reqBuilderGet, headerMap);
                        // DELETE is sent without a body.
                        request = reqBuilderGet.delete().build();
                        break;
                }
            }
        } catch (Exception e) {
            WebApiLogger.e(tag, "Exception in getRequest : " + e.getMessage());
        }

        return request;
    }

    /**
     * Maps the configured upload type to a body: JSON uses rawData with contentType, FORM_BODY
     * uses the form map, and MULTIPART and FILE share the same multipart builder. A null config or
     * a failure yields null.
     */
    private RequestBody getRequestBody(WebApiConfig config, String rawData, String contentType,
                                       Map<String, String> formBodyParams,
                                       List<MultipartDataHolder> multipartDataHolderList) {
        RequestBody requestBody = null;
        try {
            if (config != null) {
                CommonEnumValues.DataTypeToUpload dataType = config.getDataTypeToUpload();
                switch (dataType) {
                    case JSON:
                        // contentType is parsed here, so the Content-Type the server sees comes
                        // from this argument and not from a header map entry.
                        requestBody = RequestBody.create(rawData, MediaType.parse(contentType));
                        break;
                    case MULTIPART:
                        requestBody = getRequestBodyForMultipart(multipartDataHolderList);
                        break;
                    case FORM_BODY:
                        FormBody.Builder formBodyBuilder = new FormBody.Builder();
                        addFormBodyParams(formBodyBuilder, formBodyParams);
                        requestBody = formBodyBuilder.build();
                        break;
                    case FILE:
                        requestBody = getRequestBodyForMultipart(multipartDataHolderList);
                        break;

                    case MULTIPART_SINGLE_JSON:
                        requestBody = getRequestBodyForMultipartWithSingleJson(multipartDataHolderList);
                        break;
                }
            }
        } catch (Exception e) {
            WebApiLogger.e(tag, "Exception in getRequestBody : " + e.getMessage());
        }
        return requestBody;
    }

    /**
     * Adds parts for each non-null holder: a text part with the file name under getFileNameKey,
     * the file itself under getFileKey, the JSON under getJsonKey, and every extra string pair.
     * Holder a.jpg with keys "name" and "file" yields parts name=a.jpg and file=(a.jpg bytes). An
     * empty list gives a builder with no parts, whose build() throws, so null is returned.
     */
    private RequestBody getRequestBodyForMultipart(List<MultipartDataHolder> multipartDataHolderList) {
        RequestBody requestBody = null;
        try {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            if (multipartDataHolderList != null && multipartDataHolderList.size() > 0) {
                for (MultipartDataHolder multipartDataHolder : multipartDataHolderList) {
                    if (multipartDataHolder != null) {
                        File file = multipartDataHolder.getFile();
                        if (file != null) {
                            String mediaType = multipartDataHolder.getMediaType();
                            // Without an explicit media type, the type is taken from a file: URL
                            // connection, which derives it from the file name.
                            if (TextUtils.isEmpty(multipartDataHolder.getMediaType())) {
                                URL url = file.toURI().toURL();
                                mediaType = url.openConnection().getContentType();
                            }
                            RequestBody fileRequestBody = RequestBody.create(file, MediaType.parse(mediaType));
                            String fileName = file.getName();
                            multipartBuilder.addFormDataPart(multipartDataHolder.getFileNameKey(), fileName);
                            multipartBuilder.addFormDataPart(multipartDataHolder.getFileKey(), fileName, fileRequestBody);
                        }
                        if (multipartDataHolder.getJson() != null) {
                            multipartBuilder.addFormDataPart(multipartDataHolder.getJsonKey(), multipartDataHolder.getJson());
                        }
                        Map<String, String> additionalDataMap = multipartDataHolder.getStringValueMap();
                        if (additionalDataMap != null && !additionalDataMap.isEmpty()) {
                            Iterator<Map.Entry<String, String>> iterator = additionalDataMap.entrySet().iterator();
                            if (iterator != null) {
                                while (iterator.hasNext()) {
                                    try {
                                        Map.Entry<String, String> entry = iterator.next();
                                        // A failing extra pair is logged and skipped so the other
                                        // pairs still go in.
                                        multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                                    } catch (Exception e) {
                                        WebApiLogger.e(tag, "Exception in getRequestBodyForMultipart in while : " + e.getMessage());
                                    }
                                }
                            }
                        }

                        // FORM is set again for every holder; setting it repeatedly has the same
                        // effect as setting it once.
                        multipartBuilder.setType(MultipartBody.FORM);
                    }
                }
            }
            requestBody = multipartBuilder.build();
        } catch (Exception e) {
            WebApiLogger.e(tag, "Exception in getRequestBodyForMultipart : " + e.getMessage());
        }
        return requestBody;
    }

    /**
     * Sends every file under its own file key, then one text part listing all file names and at
     * most one JSON part, both taken from the first holder. Files a.jpg and b.png give the name
     * part "[a.jpg, b.png]", the format of List.toString().
     */
    private RequestBody getRequestBodyForMultipartWithSingleJson(List<MultipartDataHolder> multipartDataHolderList) {
        RequestBody requestBody = null;
        try {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            if (multipartDataHolderList != null && multipartDataHolderList.size() > 0) {
                List<String> fileNameList = new ArrayList<>();
                for (MultipartDataHolder multipartDataHolder : multipartDataHolderList) {
                    if (multipartDataHolder != null) {
                        File file = multipartDataHolder.getFile();
                        if (file != null) {
                            String mediaType = multipartDataHolder.getMediaType();
                            if (TextUtils.isEmpty(multipartDataHolder.getMediaType())) {
                                URL url = file.toURI().toURL();
                                // Same media-type lookup as the plain multipart case, based on the
                                // file name.
                                mediaType = url.openConnection().getContentType();
                            }
                            RequestBody fileRequestBody = RequestBody.create(file, MediaType.parse(mediaType));
                            String fileName = file.getName();
                            fileNameList.add(fileName);
                            multipartBuilder.addFormDataPart(multipartDataHolder.getFileKey(), fileName, fileRequestBody);
                        }
                        multipartBuilder.setType(MultipartBody.FORM);
                    }
                }

                // The name part and the JSON part use the keys of the first element, so that
                // holder decides how both are named.
                multipartBuilder.addFormDataPart(multipartDataHolderList.get(0).getFileNameKey(), fileNameList.toString());

                if (multipartDataHolderList.get(0).getJson() != null) {
                    multipartBuilder.addFormDataPart(multipartDataHolderList.get(0).getJsonKey(), multipartDataHolderList.get(0).getJson());
                }
                multipartBuilder.setType(MultipartBody.FORM);
            }
            requestBody = multipartBuilder.build();
        } catch (IOException e) {
            WebApiLogger.e(tag, "Exception in getRequestBodyForMultipart : " + e.getMessage());
        }
        return requestBody;
    }

    /**
     * Fills a ResponseFromServer with the status code and the raw Response, then adds text or a
     * stream depending on the two byte-stream flags. A null response leaves status code 0 with
     * nothing else set. A failure records the exception message on the object rather than
     * throwing.
     */
    private ResponseFromServer getResponseFromServer(Response response, String apiCallName, boolean isToDecodeResponse, boolean isByteStream,
                                                     boolean isByteStreamForImageDownload) {
        ResponseFromServer responseFromServer = new ResponseFromServer();
        int statusCode = 0;
        try {
            if (response != null) {
                statusCode = response.code();
                ResponseBody responseBody = response.body();
                String result = "";
                responseFromServer.setStatusCode(statusCode);
                responseFromServer.setResponse(response);
                if (responseBody != null) {
                    if (!isByteStream) {
                        // Text mode: the body is read once as a string, then decoded only when
                        // decoding is requested and isDecodable accepts it.
                        if (!isByteStreamForImageDownload) {
                            result = responseBody.string();
                            if (isToDecodeResponse && isDecodable(result, encodingType)) {
                                result = Security128.decode(result, encodingType);
                                responseFromServer.setResult(result);
                            } else
                                responseFromServer.setResult(result);
                        } else {
                            // With the image-download flag set, the body is left unread, so the
                            // caller reads it from the Response stored on the result.
                            return responseFromServer;
                        }
                    } else {
                        if (!isByteStreamForImageDownload) {
                            // The bytes are read once and wrapped twice: one stream goes to the
                            // caller, the other is turned into text here.
                            byte[] bodyBytes = response.body().bytes();
                            InputStream inputStream = new ByteArrayInputStream(bodyBytes);
                            responseFromServer.setByteStream(new ByteArrayInputStream(bodyBytes));
                            StringBuilder textBuilder = new StringBuilder();
                            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                                String line;
                                // readLine drops line breaks, so a body "a\nb" becomes the result
                                // "ab".
                                while ((line = reader.readLine()) != null) {
                                    textBuilder.append(line);
                                }
                            } catch (Exception e) {
                                responseFromServer.setExceptionMessage("Exception : " + e.getMessage() + ", Cause : " + e.getCause());
                                WebApiLogger.e(tag, "Exception in getResponseFromServer while appending data : " + e.getMessage());
                            }

                            result = textBuilder.toString();
                            // An empty text leaves the result unset, while the byte stream is
                            // still available.
                            if (!TextUtils.isEmpty(result)) {
                                if (isToDecodeResponse && isDecodable(result, encodingType)) {
                                    result = Security128.decode(result, encodingType);
                                    responseFromServer.setResult(result);
                                } else
                                    responseFromServer.setResult(result);
                            }
                        } else {
                            // The image-download flag wins over isByteStream as well: the body
                            // stays unread.
                            return responseFromServer;
                        }
                    }
                }
                WebApiLogger.d(tag, "StatusCode : " + statusCode + ", Result : " +
                        responseFromServer.toString() + ", API Call Name : " + apiCallName);
            }
        } catch (Exception e) {
            responseFromServer.setExceptionMessage("Exception : " + e.getMessage() + ", Cause : " + e.getCause());
            WebApiLogger.e(tag, "Exception getResponseFromServer : " + e.getMessage());
        }

        return responseFromServer;
    }

    /**
     * Delegates to WebApiHelper with the same encoding type that encodeString uses.
     */
    private boolean isDecodable(String text, String encodingType) {
        return WebApiHelper.getInstance(context).isDecodableSecurity128(text, encodingType);
    }

    private String encodeString(String input, String encodingType) {
        return WebApiHelper.getInstance(context).encodeDataSecurity128(input, encodingType);
    }

    /**
     * Reloads the stored Config on every request and copies its timeouts, without the
     * greater-than-zero check used in setInitialConfiguration. On a reset, it also copies the
     * request's certificate flag into the loaded object, which createClient reads next.
     */
    private void initializeTimeoutValues(WebApiConfig config) {
        try {
            initialConfiguration = WebApiPreferenceHelper.getInstance(context).getInitialConfiguration(context);
            if (initialConfiguration != null) {
                this.connectionTimeOut = this.initialConfiguration.getConnectionTimeout();
                this.socketTimeOut = this.initialConfiguration.getSocketTimeout();
                if (config != null && config.isToResetOkHttpClientInstance()) {
                    this.initialConfiguration.setValidateForCertificate(config.getValidateForCertificate());
                }
            }
        } catch (Exception e) {
            WebApiLogger.e(tag, "Exception in initializeTimeoutValues : " + e.getMessage());
        }
    }

    /**
     * Builds a client with normal validation, a pool keeping up to 5 idle connections for 2
     * minutes, and the config's interceptors. It returns null after logging any exception.
     */
    private OkHttpClient instantiateHttpClient(final WebApiConfig config) {
        try {
            WebApiLogger.d(tag, "Instantiating HttpClient");

            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder().connectTimeout(connectionTimeOut, TimeUnit.SECONDS)
                    .readTimeout(socketTimeOut, TimeUnit.SECONDS).connectionPool(new ConnectionPool(5, 2, TimeUnit.MINUTES));

            if (config != null) {
                if (config.getInterceptorList() != null && config.getInterceptorList().size() > 0) {
                    for (Interceptor interceptor : config.getInterceptorList()) {
                        okHttpClientBuilder.addInterceptor(interceptor);
                    }
                }

                if (config.isPinning()) {
                    final CertificatePinner certificatePinner = new CertificatePinner.Builder()
                            .build();
                    okHttpClientBuilder.certificatePinner(certificatePinner);
                }

                // The TLS spec is limited to the configured version, or TLS 1.2 when none is set.
                // Adding CLEARTEXT keeps plain http URLs usable with this client.
                final List<ConnectionSpec> list = new ArrayList<>();
                if (config.getTlsVersion() != null)
                    list.add(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(config.getTlsVersion()).build());
                else
                    list.add(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build());
                list.add(ConnectionSpec.CLEARTEXT);
                okHttpClientBuilder.connectionSpecs(list);
            }
            return okHttpClientBuilder.build();
        } catch (Exception e) {
            WebApiLogger.e(tag, "Exception in instantiateHttpClient : " + e.getMessage());
            return null;
        }
    }

    /**
     * Enqueues the request; OkHttp calls back on its own worker thread. onFailure fills the object
     * that sendHttpRequest returns, while onResponse builds a new one. A null client throws at
     * newCall, and the message is recorded on the returned object.
     */
    private void onAsyncRequestCall(final WebApiConfig config, final ResponseCallback responseCallback,
                                    final ResponseFromServer responseFromServer, OkHttpClient httpClient,
                                    Request request) {
        try {
            Call call = httpClient.newCall(request);
            call.enqueue(new Callback() {

                @Override
                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                    try {
                        if (e != null) {
                            // The Call is attached before the callback runs, so a receiver can see
                            // which request failed.
                            responseFromServer.setExceptionMessage("Exception : " + e.getMessage() + ", Cause : " + e.getCause());
                        }
                        responseFromServer.setCall(call);
                        if (responseCallback != null) {
                            responseCallback.onFailure(responseFromServer);
                        }
                    } catch (Exception ex) {
                        responseFromServer.setExceptionMessage("Exception : " + ex.getMessage() + ", Cause : " + ex.getCause());
                        WebApiLogger.e(tag, "Exception in onFailure of onAsyncRequestCall : " + ex.getMessage());
                    }
                }

                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) {
                    try {
                        if (config != null) {
                            // These shared fields are set here and read by getResponseFromServer,
                            // which takes encodingType from the field.
                            isToDecodeResponse = config.isToDecodeResponseJson();
                            apiCallName = config.getApiCallName();
                            isByteStream = config.isByteStream();
                            isByteStreamForImageDownload = config.isByteStreamForImageDownload();
                            encodingType = config.getEncodingType();
                        }
                        ResponseFromServer serverResponse = getResponseFromServer(response, apiCallName, isToDecodeResponse, isByteStream,
                                isByteStreamForImageDownload);
                        // The Call is attached so the callback's receiver can identify or cancel
                        // the request.
                        serverResponse.setCall(call);
                        if (responseCallback != null) {
                            responseCallback.onResponse(serverResponse);
                        }
                    } catch (Exception e) {
                        // If parsing or the callback throws, the callback is not invoked; the
                        // message goes only onto the object returned earlier.
                        responseFromServer.setExceptionMessage("Exception : " + e.getMessage() + ", Cause : " + e.getCause());
                        WebApiLogger.e(tag, "Exception in onResponse of onAsyncRequestCall : " + e.getMessage());
                    }
                }
            });
            // Set after enqueue, so the object returned to the caller carries the Call and allows
            // later cancellation.
            responseFromServer.setCall(call);
        } catch (Exception e) {
            responseFromServer.setExceptionMessage("Exception : " + e.getMessage() + ", Cause : " + e.getCause());
            WebApiLogger.e(tag, "Exception in sendHttpRequest : " + e.getMessage());
        }
    }

    /**
     * Blocks the calling thread until the reply arrives, then parses it. Returns null for a null
     * client or any exception, including a cancelled call, in which case sendHttpRequest returns
     * its empty result.
     */
    @Nullable
    private ResponseFromServer onSyncRequestCall(WebApiConfig config, OkHttpClient httpClient, Request request) {
        if (httpClient != null) {
            try {
                ResponseFromServer responseFromServer;

                // Stores the Call before execute so that cancelSendHttpRequestSync can reach it
                // from another thread while it blocks.
                callObj = null;
                Response response = null;
                callObj = httpClient.newCall(request);
                response = callObj.execute();

                WebApiLogger.d(tag, "onSyncRequestCall response");
                if (config != null) {
                    isToDecodeResponse = config.isToDecodeResponseJson();
                    apiCallName = config.getApiCallName();
                    isByteStream = config.isByteStream();
                    isByteStreamForImageDownload = config.isByteStreamForImageDownload();
                    encodingType = config.getEncodingType();
                }
                WebApiLogger.d(tag, " response " + (response != null));
                responseFromServer = getResponseFromServer(response, apiCallName, isToDecodeResponse, isByteStream,
                        isByteStreamForImageDownload);
                return responseFromServer;
            } catch (Exception e) {
                WebApiLogger.d(tag, "Exception in onSyncRequestCall : " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Builds a mutual-TLS client: the key manager always offers the given alias's KeyChain key and
     * chain, and the server is checked with the platform trust store. The KeyChain lookups block,
     * and Android rejects them on the main thread. Any failure is logged and null is returned.
     */
    private OkHttpClient verifyCertificate(String alias, WebApiConfig config) {
        try {
            PrivateKey privateKey = KeyChain.getPrivateKey(context, alias);
            final X509Certificate[] certificates = KeyChain.getCertificateChain(context, alias);

            KeyManager keyManager = new X509ExtendedKeyManager() {

                @Nullable
                @Override
                public String[] getClientAliases(String s, Principal[] principals) {
                    // Every alias query answers with the one captured alias, whatever key type or
                    // issuers are asked for.
                    return new String[]{alias};
                }

                @Nullable
                @Override
                public String[] getServerAliases(String s, Principal[] principals) {
                    return new String[]{alias};
                }

                @Nullable
                @Override
                public String chooseClientAlias(String[] strings, Principal[] principals, Socket socket) {
                    return alias;
                }

                @Nullable
                @Override
                public String chooseServerAlias(String s, Principal[] principals, Socket socket) {
                    return alias;
                }

                @Nullable
                @Override
                public X509Certificate[] getCertificateChain(String s) {
                    return certificates;
                }

                @Nullable
                @Override
                public PrivateKey getPrivateKey(String s) {
                    return privateKey;
                }
            };

            // Uses the platform's default trust anchors to check the server.
            final X509TrustManager[] trustManager = new X509TrustManager[]{defaultTrustManager()};
            SSLContext sslContext = null;
            try {
                if (config.getTlsVersion() != null)
                    sslContext = SSLContext.getInstance(config.getTlsVersion().javaName());
                else
                    sslContext = SSLContext.getInstance("TLSv1.2");
                // Passing null for the random source makes the provider pick its default.
                sslContext.init(new KeyManager[]{keyManager}, trustManager, null);
                // setDefault makes this context the process-wide SSLContext, affecting other code
                // that asks for the default.
                SSLContext.setDefault(sslContext);
            } catch (Exception e) {
                WebApiLogger.e(tag, "Exception in connect3 : " + e.getMessage());
            }

            // A failed context setup is only logged above, so this throws a NullPointerException,
            // which the outer catch turns into a null return.
            Objects.requireNonNull(sslContext);
            OkHttpClient.Builder build = new OkHttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory(), trustManager[0])
                    .connectTimeout(connectionTimeOut, TimeUnit.SECONDS)
                    .readTimeout(socketTimeOut, TimeUnit.SECONDS).connectionPool(new ConnectionPool(5, 2, TimeUnit.MINUTES));
            if (config.getInterceptorList() != null && config.getInterceptorList().size() > 0) {
                for (Interceptor interceptor : config.getInterceptorList()) {
                    build.addInterceptor(interceptor);
                }
            }
            return build.build();
        } catch (Exception e) {
            WebApiLogger.d(tag, "exception : " + e);
        }
        return null;
    }

    /**
     * Initialising the factory with a null KeyStore loads the system trust store; the first
     * X509TrustManager found is returned, and an exception is thrown when none exists.
     */
    private X509TrustManager defaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * Cancels only the latest synchronous call; a blocked execute then throws, and
     * onSyncRequestCall returns null.
     */
    public void cancelSendHttpRequestSync() {
        try {
            if (callObj != null)
                callObj.cancel();
        } catch (Exception e) {
            WebApiLogger.e(tag, "Exception in cancelSendHttpRequestSync : " + e.getMessage());
        }
    }

    /**
     * Public entry point: sets up logging, reloads stored settings, picks a client, builds the
     * request and dispatches it. In async mode it returns at once with only the Call set. In sync
     * mode it returns the parsed reply, or an empty object when the call failed. A top-level
     * exception is recorded on the result instead of being thrown.
     */
    public ResponseFromServer sendHttpRequest(Context context, String url, WebApiConfig config, Map<String, String> headerMap,
                                              String rawData, String contentType, Map<String, String> formBodyParams,
                                              List<MultipartDataHolder> multipartDataHolderList, ProgressResponseListener progressResponseListener,
                                              ResponseCallback responseCallback) {
        ResponseFromServer responseFromServer = new ResponseFromServer();
        try {
            WebApiLogger.setContext(context);
            // Called before any request work so that WebApiHelper's shared instance exists with
            // this context; encodeString and isDecodable rely on it.
            WebApiHelper.getInstance(context);
            // Runs before createClient so a newly built client gets the stored timeouts and
            // certificate flag.
            initializeTimeoutValues(config);
            WebApiLogger.setConfig(context, initialConfiguration);

            WebApiLogger.d(tag, "Http Request URL : " + url);
            OkHttpClient okHttpClient = createClient(config);

            Request request = getRequest(url, config, headerMap, rawData, contentType, formBodyParams,
                    multipartDataHolderList, progressResponseListener);

            // A null request is still dispatched; newCall then fails, and that failure is reported
            // through the normal error path.
            if (request != null) {
                WebApiLogger.d(tag, "Request is: " + request.toString());
            }

            // Only an explicit ASYNC request type takes the async path; a null config or request
            // type falls back to a blocking call.
            if (config != null && config.getRequestType() != null && config.getRequestType().equals(CommonEnumValues.RequestType.ASYNC)) {
                onAsyncRequestCall(config, responseCallback, responseFromServer, okHttpClient, request);
            } else {
                ResponseFromServer result = onSyncRequestCall(config, okHttpClient, request);
                if (result != null) {
                    responseFromServer = result;
                }
            }

        } catch (Exception e) {
            responseFromServer.setExceptionMessage("Exception : " + e.getMessage() + ", Cause : " + e.getCause());
            WebApiLogger.e(tag, "Exception in sendHttpRequest : " + e.getMessage());
        }

        return responseFromServer;
    }

    /**
     * Logs and persists the Config, then applies timeouts only when they are positive, so a 0
     * keeps the earlier value. Existing clients keep their settings until a reset rebuilds them.
     * Because initializeTimeoutValues reloads the stored copy on each request, the persisted
     * values govern later requests.
     */
    public void setInitialConfiguration(Context context, Config config) {
        try {
            WebApiLogger.setContext(context);
            if (config != null) {
                WebApiLogger.setConfig(context, config);
                WebApiPreferenceHelper.getInstance(context).setInitialConfiguration(context, config);
                if (config.getConnectionTimeout() > 0) {
                    this.connectionTimeOut = config.getConnectionTimeout();
                }
                if (config.getSocketTimeout() > 0) {
                    this.socketTimeOut = config.getSocketTimeout();
                }
                isValidateForCertificate = config.isValidateForCertificate();
            }
        } catch (Exception e) {
            WebApiLogger.e(tag, "Exception in setInitialConfiguration : " + e.getMessage());
        }
    }

    /**
     * Reuses a previously chosen alias from preferences when one exists; otherwise it opens the
     * system certificate chooser, limited to RSA keys. A chosen alias is saved together with the
     * selected flag, and a cancelled chooser saves nothing and reports a null alias. In the
     * chooser branch the callback always receives false for certificateSelected, since it was read
     * before the choice.
     */
    public void userAliasCertificateSelection(final AppCompatActivity activity, final ResponseCallback responseCallback) {
        try {
            boolean certificateSelected = WebApiPreferenceHelper.getInstance(activity).getPreferenceBoolean(activity, "mycertificate");
            if (certificateSelected) {
                if (responseCallback != null) {
                    responseCallback.onAlias(WebApiPreferenceHelper.getInstance(activity).getPreferenceString(activity,
                            "CertificateAlias"), certificateSelected);
                }
            } else {
                KeyChainAliasCallback keyChainAliasCallback = new KeyChainAliasCallback() {
                    @Override
                    public void alias(@Nullable String alias) {
                        if (alias != null) {
                            WebApiPreferenceHelper.getInstance(activity).setPreferenceString(activity,
                                    "CertificateAlias", alias);
                            WebApiPreferenceHelper.getInstance(activity).setPreferenceBoolean(activity, "mycertificate", true);
                        }
                        if (responseCallback != null) {
                            responseCallback.onAlias(alias, certificateSelected);
                        }
                    }
                };

                // Port -1 and null host, issuers and preselected alias leave the chooser
                // unfiltered apart from the key type.
                KeyChain.choosePrivateKeyAlias(activity, keyChainAliasCallback, new String[]{"RSA"},
                        null, null, -1, null);
            }
        } catch (Exception e) {
            WebApiLogger.e(tag, "Exception in userAliasCertificateSelection : " + e.getMessage());
        }
    }
}
