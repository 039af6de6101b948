package com.welvador.webservicesdk.expose;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.welvador.webservicesdk.helper.WebServiceApiBuilderHelper;

import java.util.List;
import java.util.Map;

/**
 * marks builder of new instance of request
 */
public abstract class WebServiceApiBuilder {

    public static WebServiceApiBuilder init(Context context) {
        return new WebServiceApiBuilderHelper(context);
    }

    /***
     * Method to cancel a sync request.
     */
    public abstract void cancelSendHttpRequestSync(Context context);

    /***
     * Method to decode base on encoding algorithm.
     * @param encodedString encoded string value.
     * @param encodingType encoding type with which you want to decode.
     * @param isBase64 true if you want to decode by Base64 encoding.
     * @return returns decoded string
     */
    public abstract String decode(String encodedString, String encodingType, boolean isBase64);

    /***
     * Method to encode base on encoding algorithm.
     * @param simpleString string which you want to encode.
     * @param encodingType encoding type with which you want to encode.
     * @param isBase64 true if you want to encode by Base64 encoding.
     * @return returns encoded string
     */
    public abstract String encode(String simpleString, String encodingType, boolean isBase64);

    /***
     * Method to send http request.
     * @param domainName DomainName of your API. Eg. "https://www.service.example" is domain name.
     * @param webApiConfig  contains request configuration.
     * @param domainKeyValueMap pass string url to encode
     * @param apiActionName action name is REST URL extension. Eg. "https://www.service.example/user" here 'user' is action name.
     * @param jsonToUploadOrFilePath json or filePath of the file which you want to upload over a REST API.
     * @param headerKeyValueMap header key-value pairs of the request.
     * @param multipartDataHolderList required when you need to up load file
     * @param progressResponseListener interface to show progress when you upload file.
     * @param callback call back to get the async request result.
     */
    public abstract ResponseFromServer sendHttpRequest( Context context,
                                                        String domainName,
                                                        WebApiConfig webApiConfig,
                                                        Map<String, String> domainKeyValueMap,
                                                        String apiActionName,
                                                        String jsonToUploadOrFilePath,
                                                        Map<String, String> headerKeyValueMap,
                                                        List<MultipartDataHolder> multipartDataHolderList,
                                                        ProgressResponseListener progressResponseListener,
                                                        ResponseCallback callback);

    /***
     * Method to set initial configuration
     * @param config configuration object with which user can set certain config before initialising api calls.
     */
    public abstract void setInitialConfiguration(Context context, Config config);

    /***
     *
     * @param appCompatActivity required when you want to show dialog to choose user certificate.
     * @param responseCallback call back to get the async request result.
     */
    public abstract void userAliasCertificateSelection(AppCompatActivity appCompatActivity,
                                                       ResponseCallback responseCallback);
}
