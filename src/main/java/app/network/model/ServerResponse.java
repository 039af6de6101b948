/*
 * Collects the outcome of one server call: the status code, body text, raw byte stream, an
 * exception message, and the OkHttp Response and Call. Values go in through setters, but only the
 * status code and result text can be read back. toString prints all six fields.
 */
package app.network.model;

import androidx.annotation.RestrictTo;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ServerResponse {

    /**
     * Zero until setStatusCode runs.
     */
    private int statusCode;
    private String result;
    /**
     * Stored as given; toString prints the stream object rather than its contents, so printing
     * does not consume the stream.
     */
    private InputStream byteStream;
    private String exceptionMessage;
    private Response response;
    private Call call;

    public void setResponse(Response response) {
        this.response = response;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public String getResult() {
        return this.result;
    }

    public void setByteStream(InputStream byteStream) {
        this.byteStream = byteStream;
    }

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
