/*
 * Times how long a URL takes to deliver its first byte and records the URL, HTTP status and, for
 * status 200 only, that time in seconds in a BrowseHolder. The connection is exposed through the
 * public connection field when it is HTTPS, and is disconnected in the finally block before
 * returning.
 */
package app.network.probe;

import android.annotation.SuppressLint;

import com.welvador.activetest.holder.BrowseHolder;
import com.welvador.callback.SdkActiveLogging;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class UrlSpeedTester {
    public HttpsURLConnection connection = null;
    @SuppressLint("NewApi")
    public BrowseHolder measureResponse(String url) {
        BrowseHolder browseHolder = new BrowseHolder();
        Double responseTime = null;
        Integer responseCode = null;
        this.connection = null;
        HttpURLConnection connection = null;
        try {
            if (!url.contains("http://") && !url.contains("https://")) {
                url = "https://" + url;
            }
            URL urlObject = new URL(url);
            // The clock starts before openConnection, so connection setup is part of the measured
            // time.
            long startTime = System.nanoTime();
            connection = (HttpURLConnection) urlObject.openConnection();
            if (connection instanceof HttpsURLConnection) {
                this.connection = (HttpsURLConnection) connection;
            }
            if (url != null && url.contains("https://facebook.com")){
                connection.setConnectTimeout(1000);
            }
            try (InputStream in = new BufferedInputStream(connection.getInputStream())) {
                in.read();
            }
            // response time covers reading the first byte and closing the stream
            long endTime = System.nanoTime();
            // Nanoseconds to seconds: 250,000,000 ns gives 0.25.
            responseTime = (endTime - startTime) / 1e9;
            SdkActiveLogging.d("SpeedTest", "url:" + url + " responseTime: " + responseTime);
            try {
                responseCode = connection.getResponseCode();
                SdkActiveLogging.d("SpeedTest", "Status Code of " + url + " is " + responseCode);
            } catch (Exception e) {
            }
            browseHolder.setUrl(url);
            browseHolder.setStatusCode(responseCode);
            if (responseCode != null && responseCode == 200)
                browseHolder.setResponseTime(responseTime);
            else
                browseHolder.setResponseTime(null);

        } catch (Exception e) {
            // HttpURLConnection's getInputStream throws for error statuses such as 404, so the
            // status is read here as well; if the URL was malformed, connection is null, the
            // lookup fails silently and the status stays null.
            try {
                responseCode = connection.getResponseCode();
                SdkActiveLogging.d("SpeedTest", "Status Code of " + url + " is " + responseCode);
            } catch (Exception ex) {
            }
            browseHolder.setUrl(url);
            browseHolder.setStatusCode(responseCode);
            if (responseCode != null && responseCode == 200)
                browseHolder.setResponseTime(responseTime);
            else
                browseHolder.setResponseTime(null);

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return browseHolder;
    }
}
