package com.welvador.webservicesdk.expose;

import com.welvador.webservicesdk.expose.CommonEnumValues.DataTypeToUpload;
import com.welvador.webservicesdk.expose.CommonEnumValues.MethodName;
import com.welvador.webservicesdk.expose.CommonEnumValues.RequestType;

import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.TlsVersion;

import org.jetbrains.annotations.NotNull;

/**
 * Model object for request configuration.
 */
public class WebApiConfig {
    private String aliasName;
    private String apiCallName;
    private DataTypeToUpload dataTypeToUpload;
    @NotNull
    private String encodingType;
    private Map<String, String> domainKeyNameMap;
    private List<Interceptor> interceptorList;
    private boolean isByteStream;
    private boolean isByteStreamForImageDownload;
    private boolean isServerConfigurationCall;
    private MethodName methodName;
    private RequestType requestType;
    private TlsVersion tlsVersion;
    private boolean isLoggingEnable;
    private boolean isPinning;
    private boolean isToApplyMtls;
    private Boolean isValidateForCertificate;
    private boolean isToResetOkHttpClientInstance;
    private boolean isToDecodeResponseJson;
    private boolean isToEncodeRequestJson;

    public String getAliasName() {
        return aliasName;
    }

    public String getApiCallName() {
        return apiCallName;
    }

    public DataTypeToUpload getDataTypeToUpload() {
        return dataTypeToUpload;
    }

    public Map<String, String> getDomainKeyNameMap() {
        return domainKeyNameMap;
    }

    public String getEncodingType() {
        return encodingType;
    }

    public List<Interceptor> getInterceptorList() {
        return interceptorList;
    }

    public MethodName getMethodName() {
        return methodName;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public TlsVersion getTlsVersion() {
        return tlsVersion;
    }

    public Boolean getValidateForCertificate() {
        return isValidateForCertificate;
    }

    /***
     * method to check whether response will be in stream or string
     * @return true if byte stream will be needed and false for strings
     */
    public boolean isByteStream() {
        return isByteStream;
    }

    public boolean isByteStreamForImageDownload() {
        return isByteStreamForImageDownload;
    }

    /**
     * @return isLoggingEnable if logging enable then return true otherwise false
     */
    public boolean isLoggingEnable() {
        return isLoggingEnable;
    }

    public boolean isPinning() {
        return isPinning;
    }

    public boolean isServerConfigurationCall() {
        return isServerConfigurationCall;
    }

    public boolean isToApplyMtls() {
        return isToApplyMtls;
    }

    public boolean isToDecodeResponseJson() {
        return isToDecodeResponseJson;
    }

    public boolean isToEncodeRequestJson() {
        return isToEncodeRequestJson;
    }

    public boolean isToResetOkHttpClientInstance() {
        return isToResetOkHttpClientInstance;
    }

    /**
     *
     * @param aliasName to set name of the selected alias of the certificate
     */
    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    /**
     *
     * @param apiCallName to add name of the API calling method for reference.
     */
    public void setApiCallName(String apiCallName) {
        this.apiCallName = apiCallName;
    }

    /**
     *
     * @param isByteStream  to set response type as true if response type is ByteStream otherwise false.
     */
    public void setByteStream(boolean isByteStream) {
        this.isByteStream = isByteStream;
    }

    public void setByteStreamForImageDownload(boolean byteStreamForImageDownload) {
        isByteStreamForImageDownload = byteStreamForImageDownload;
    }

    /**
     * @param dataTypeToUpload to set data upload type as JSON file or multipart.
     */
    public void setDataTypeToUpload(DataTypeToUpload dataTypeToUpload) {
        this.dataTypeToUpload = dataTypeToUpload;
    }

    /***
     *
     * @param domainKeyNameMap map of domain key names.
     */
    public void setDomainKeyNameMap(Map<String, String> domainKeyNameMap) {
        this.domainKeyNameMap = domainKeyNameMap;
    }

    /**
     * @param encodingType to set encoding type for decoding response in required format.
     */
    public void setEncodingType(@NotNull String encodingType) {
        this.encodingType = encodingType;
    }

    /***
     *
     * @param interceptorList to add if you have added any interceptors.
     */
    public void setInterceptorList(List<Interceptor> interceptorList) {
        this.interceptorList = interceptorList;
    }

    /***
     *
     * @param loggingEnable if true then enable logging otherwise disabled
     */
    public void setLoggingEnable(boolean loggingEnable) {
        isLoggingEnable = loggingEnable;
    }

    /**
     *
     * @param methodName to specify type of request for eg. GET, POST, PUT or DELETE
     */
    public void setMethodName(MethodName methodName) {
        this.methodName = methodName;
    }

    /***
     *
     * @param pinning true if certificate pinning is enable otherwise false.
     */
    public void setPinning(boolean pinning) {
        isPinning = pinning;
    }

    /**
     *
     * @param requestType to specify whether the request is executed synchronously or asynchronously.
     */
    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }

    public void setServerConfigurationCall(boolean serverConfigurationCall) {
        isServerConfigurationCall = serverConfigurationCall;
    }

    /**
     *
     * @param tlsVersion to set this method if your API is applying any tlsVersion.
     */
    public void setTlsVersion(TlsVersion tlsVersion) {
        this.tlsVersion = tlsVersion;
    }

    public void setToApplyMtls(boolean toApplyMtls) {
        isToApplyMtls = toApplyMtls;
    }

    public void setToDecodeResponseJson(boolean toDecodeResponseJson) {
        isToDecodeResponseJson = toDecodeResponseJson;
    }

    public void setToEncodeRequestJson(boolean toEncodeRequestJson) {
        isToEncodeRequestJson = toEncodeRequestJson;
    }

    public void setToResetOkHttpClientInstance(boolean toResetOkHttpClientInstance) {
        isToResetOkHttpClientInstance = toResetOkHttpClientInstance;
    }

    public void setValidateForCertificate(Boolean validateForCertificate) {
        isValidateForCertificate = validateForCertificate;
    }

}
