/*
 * Implements the abstract WebServiceApiBuilder by delegating every call. encode and decode choose
 * between Security128Utf and Security128 by the encodeUtf8 flag. Configuration, request sending,
 * cancelling and certificate-alias selection go to the WebApiServiceHelper instance obtained from
 * the context of each call. The only state kept is the context given to the constructor.
 */
package com.welvador.webservicesdk.helper;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.welvador.webservicesdk.expose.Config;
import com.welvador.webservicesdk.expose.MultipartDataHolder;
import com.welvador.webservicesdk.expose.ProgressResponseListener;
import com.welvador.webservicesdk.expose.ResponseCallback;
import com.welvador.webservicesdk.expose.ResponseFromServer;
import com.welvador.webservicesdk.expose.WebApiConfig;
import com.welvador.webservicesdk.expose.WebServiceApiBuilder;
import com.welvador.webservicesdk.secutiry.Security128;
import com.welvador.webservicesdk.secutiry.Security128Utf;

import java.util.List;
import java.util.Map;

public class WebServiceApiBuilderHelper extends WebServiceApiBuilder {

    private final Context mContext;

    public WebServiceApiBuilderHelper(Context context) {
        mContext = context;
    }
    private String tag = WebServiceApiBuilderHelper.class.getSimpleName();


    /**
     * True selects Security128Utf, whose packet is also URL-encoded; false gives the plain Base64
     * packet of Security128.
     */
    @Override
    public String encode(String plainInput, String key, boolean encodeUtf8) {
        return (encodeUtf8 ? Security128Utf.encode(plainInput, key) : Security128.encode(plainInput, key));
    }

    /**
     * Use the flag that was used to encode: URL-decoding would turn each + of a plain Base64
     * packet into a space, so the key and ciphertext would no longer split correctly.
     */
    @Override
    public String decode(String encodedText, String key, boolean encodeUtf8) {
        return (encodeUtf8 ? Security128Utf.decode(encodedText, key) : Security128.decode(encodedText, key));
    }

    @Override
    public void setInitialConfiguration(Context context, Config config) {
        // The context both locates the helper instance and is handed on for storing the
        // configuration.
        WebApiServiceHelper.getInstance(context).setInitialConfiguration(context, config);
    }

    @Override
    public ResponseFromServer sendHttpRequest(
            Context context,
            String url,
            WebApiConfig webApiConfig,
            Map<String, String> headers,
            String requestType,
            String requestBodyData,
            Map<String, String> requestParameterMap,
            List<MultipartDataHolder> multipartDataHolderArrayList,
            final ProgressResponseListener listener,
            ResponseCallback responseCallback) {
        // All ten arguments pass through unchanged and in the same order, and the delegate's
        // response is returned as is.
        return WebApiServiceHelper.getInstance(context).sendHttpRequest
                (context
                        , url
                        , webApiConfig
                        , headers
                        , requestType
                        , requestBodyData
                        , requestParameterMap
                        , multipartDataHolderArrayList
                        , listener
                        , responseCallback);
    }

    @Override
    public void cancelSendHttpRequestSync(Context context) {
        // The context serves only to reach the helper instance; the cancel call itself takes no
        // arguments.
        WebApiServiceHelper.getInstance(context).cancelSendHttpRequestSync();
    }

    @Override
    public void userAliasCertificateSelection(AppCompatActivity activity, ResponseCallback responseCallback) {
        // The activity is used twice, as the context for getInstance and as the activity passed to
        // the helper.
        WebApiServiceHelper.getInstance(activity).userAliasCertificateSelection(activity, responseCallback);
    }

}
