/*
 * Mutable result of one request: the HTTP status code, the OkHttp Response and Call, the body as a
 * string or an InputStream, and an exception message. Every field stays null, or zero for
 * statusCode, until its setter runs.
 */
package com.welvador.webservicesdk.expose;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Model object for response from the request
 */
public class ResponseFromServer {
    private Response response;
    private int statusCode;
    private String exceptionMessage;
    private String result;
    /**
     * Nothing in this class reads or closes the stream.
     */
    private InputStream byteStream;
    /**
     * Kept so a caller can reach the OkHttp Call, for example to cancel it.
     */
    private Call call;

    public InputStream getByteStream() {
        return byteStream;
    }

    public Call getCall() {
        return call;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public Response getResponse() {
        return response;
    }

    public String getResult() {
        return result;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setByteStream(InputStream byteStream) {
        this.byteStream = byteStream;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Joins each field through its own toString, so the stream is not read and null fields print
     * as null.
     */
    @Override
    public String toString() {
        return "ResponseFromServer{" +
                "response=" + response +
                ", statusCode=" + statusCode +
                ", exceptionMessage='" + exceptionMessage + '\'' +
                ", result='" + result + '\'' +
                ", byteStream=" + byteStream +
                ", call=" + call +
                '}';
    }
}
