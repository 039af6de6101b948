/*
 * Measures throughput by keeping HTTP transfers busy on worker threads until a volatile flag is
 * cleared. startThreads submits download or upload runnables to a fixed pool, and each runnable
 * switches its flag on, then loops reading from or writing to the server. checkConnection probes a
 * test image beforehand and records whether it answered 200. Host, session token and client id
 * live in static fields, but the URLs are built from host when the shared instance is constructed.
 * So setHost must come before getInstance, or after reset or clearInstance. A phase ends when its
 * flag is set to false.
 */
package app.speedtest;

import android.annotation.SuppressLint;
import android.content.Context;

import com.welvador.callback.SdkActiveLogging;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SpeedTestTransfer {

    /**
     * Shared instance returned by getCurrent and getInstance; reset and clearInstance drop it, so
     * the next getInstance rebuilds the URLs from the current host.
     */
    private static SpeedTestTransfer instance;
    private static String host = "", sessionToken = "", clientId = "", ftpServer = "";
    /**
     * Running totals used only to number thread names, never lowered within one instance; a second
     * startThreads("DOWNLOAD", 4) after a first names its threads DThread : 5 to 8.
     */
    private int downloadThreads;
    private int uploadNoOfThreads;
    private boolean connected;
    /**
     * Volatile so that worker loops see a change made from another thread on their next check.
     */
    private volatile Boolean uploading;
    private volatile Boolean downloading;
    private String downloadUrl, uploadUrl, testUrl;
    private String tag = SpeedTestTransfer.class.getSimpleName();


    public SpeedTestTransfer(Context context) {
        this.connected = false;
        this.uploading = false;
        this.downloading = false;
        // Host is read only here; changing it later leaves an existing instance's URLs unchanged,
        // and an empty host yields URLs with no host part.
        this.downloadUrl = "http://" + host + "/nvelocity/fileUpload/download";
        this.uploadUrl = "http://" + host + "/nvelocity/fileUpload/fileUpload";
        this.testUrl = "http://" + host + "/assets/joker.jpg";
    }

    public static SpeedTestTransfer getCurrent() {
        return instance;
    }

    public static void setFtpServer(String paramFtpServer) {
        ftpServer = paramFtpServer;
    }

    public static void setClientId(String paramClientId) {
        clientId = paramClientId;
    }

    public static void setHost(String paramhost) {
        host = paramhost;
    }

    public void reset() {
        instance = null;
        // Clearing the flags ends the loops of threads still running on this object, even though
        // the shared reference is already gone.
        this.uploading = this.downloading = false;
    }

    public static SpeedTestTransfer getInstance(Context context) {
        if (instance == null)
            instance = new SpeedTestTransfer(context);
        return instance;
    }

    /**
     * Each pass opens a fresh connection and drains it 1024 bytes at a time, discarding the data.
     * When the server ends the stream, the outer loop reconnects. The method returns once
     * downloading is false or any exception is thrown.
     */
    public void downloadFile() {
        URLConnection urlConnection = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            SdkActiveLogging.d(this.tag, "downloadFileNew() URL: " + this.downloadUrl);
            // keep reopening the download while the test is running
            while (this.downloading) {
                URL url = new URL(this.downloadUrl);
                urlConnection = url.openConnection();
                urlConnection.setUseCaches(false);
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(false);
                // identity asks the server not to compress, so the bytes read match the bytes
                // actually sent.
                urlConnection.setRequestProperty("Accept-Encoding", "identity");
                bufferedInputStream = new BufferedInputStream(urlConnection.getInputStream(), 1024);
                byte[] arrayOfByte = new byte[1024];
                while (bufferedInputStream.read(arrayOfByte) > 0 && this.downloading) {
                }
            }
        } catch (Exception ex) {
            SdkActiveLogging.e(this.tag, "Exception in downloadFileNew : " + ex.getMessage());
        } finally {
            if (bufferedInputStream != null)
                try {
                    bufferedInputStream.close();
                } catch (Exception e) {
                    SdkActiveLogging.e(this.tag, "Exception in downloadFileNew finally : " + e.getMessage());
                }
        }
    }

    @SuppressLint("NewApi")
    public void uploadFile() {
        HttpURLConnection conn = null;
        try {
            SdkActiveLogging.d(this.tag, "uploadFile() URL: " + this.uploadUrl);
            URL url = new URL(this.uploadUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // Chunked mode sends each write as it happens instead of buffering the body to learn
            // its length, which an open-ended loop could not supply.
            conn.setChunkedStreamingMode(1024);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "Keep-Alive");
            try (DataOutputStream dos = new DataOutputStream(conn.getOutputStream())) {
                boolean error = false;
                // The payload is this same zero-filled block written again on every pass.
                byte[] buffer = new byte[1024];
                // push data until uploading is switched off or a write fails
                while (this.uploading) {
                    try {
                        dos.write(buffer, 0, buffer.length);
                    } catch (OutOfMemoryError ex) {
                        SdkActiveLogging.e(this.tag, ex.getMessage());
                        error = true;
                    } catch (IOException ex) {
                        SdkActiveLogging.e(this.tag, ex.getMessage());
                        error = true;
                    }
                    // A failed write or running out of memory ends the loop early; the stream is
                    // still flushed and closed.
                    if (error)
                        break;
                }
                dos.flush();
                conn.disconnect();
            } catch (Exception ex) {
                SdkActiveLogging.e(this.tag, ex.getMessage());
            }
        } catch (Exception ex) {
            SdkActiveLogging.e(this.tag, ex.getMessage());
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }

    /**
     * Sets connected to true only for a 200 reply. A thrown exception, including a connect or read
     * timeout after 20 s, leaves status at 0, so that case and any other status code leave it
     * false.
     */
    public void checkConnection() {
        int status = 0;
        try {
            SdkActiveLogging.d(this.tag, "SpeedTest, connect: URL= " + this.testUrl);
            URL url = new URL(this.testUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            status = connection.getResponseCode();
            SdkActiveLogging.d(this.tag, "SpeedTest, connect: statusCode= " + status);
        } catch (Exception e) {
            SdkActiveLogging.e(this.tag, e.getMessage());
            this.connected = false;
        }
        if (status == 200) {
            this.connected = true;
        } else {
            this.connected = false;
        }
    }

    /**
     * Any type other than DOWNLOAD, ignoring case, starts upload threads. Each call creates its
     * own pool of paramInt threads and shuts it down right after submitting; that lets queued
     * tasks run but accepts no new ones. A paramInt of zero or less makes newFixedThreadPool
     * throw, and the exception is only logged.
     */
    public void startThreads(String trasferType, int paramInt) {
        try {
            if ("DOWNLOAD".equalsIgnoreCase(trasferType)) {
                ExecutorService executorService2 = Executors.newFixedThreadPool(paramInt);
                int totalThreadCount = paramInt;
                for (int i = 0; i < totalThreadCount; i++) {
                    downloadThreads += 1;
                    Runnable downloadRunnable = new DownloadRunnable("DThread : " + downloadThreads);
                    executorService2.submit(downloadRunnable);
                }
                executorService2.shutdown();
            } else {
                ExecutorService executorService = Executors.newFixedThreadPool(paramInt);
                int totalThreadCount = paramInt;
                for (int i = 0; i < totalThreadCount; i++) {
                    uploadNoOfThreads += 1;
                    Runnable uploadRunnable = new UploadRunnable("UThread : " + uploadNoOfThreads);
                    executorService.submit(uploadRunnable);
                }
                executorService.shutdown();
            }
        } catch (Exception e) {
            SdkActiveLogging.e(tag, e.getMessage());
        }
    }

    public static void setSessionToken(String paramSessionToken) {
        sessionToken = paramSessionToken;
    }

    public void setConnected(boolean paramBoolean) {
        this.connected = paramBoolean;
    }

    public void setDownloading(Boolean paramBoolean) {
        this.downloading = paramBoolean;
    }

    public void setUploading(Boolean paramBoolean) {
        this.uploading = paramBoolean;
    }


    public static String getSessionToken() {
        return SpeedTestTransfer.sessionToken;
    }

    public static String getClientId() {
        return SpeedTestTransfer.clientId;
    }

    public static String getHost() {
        return SpeedTestTransfer.host;
    }

    /**
     * Unlike reset, leaves the flags untouched, so loops already running keep going.
     */
    public static void clearInstance() {
        instance = null;
    }

    public boolean isConnected() {
        return this.connected;
    }


    /**
     * Worker that names its thread, raises the uploading flag and runs uploadFile until that flag
     * drops or a write fails.
     */
    public class UploadRunnable implements Runnable {

        private String threadName;

        public UploadRunnable(String tName) {
            this.threadName = tName;
        }

        @Override
        public void run() {
            try {
                Thread.currentThread().setName("ULThread:_" + threadName);
                // Each thread turns the flag on as it starts, so clearing it before all threads
                // have started does not stop the late ones. The flag is set on the current shared
                // instance while uploadFile reads this object's flag; they match only while this
                // object is that instance.
                getCurrent().setUploading(Boolean.valueOf(true));
                uploadFile();
            } catch (Exception e) {
                SdkActiveLogging.e(getTag(SpeedTestTransfer.this), e.getMessage());
            }

        }
    }


    /**
     * Download counterpart of UploadRunnable. getCurrent is read at run time, so after reset it
     * returns null; the resulting NullPointerException is caught and logged, and downloadFile is
     * skipped.
     */
    public class DownloadRunnable implements Runnable {

        private String threadName;

        public DownloadRunnable(String tName) {
            this.threadName = tName;
        }

        @Override
        public void run() {
            try {
                Thread.currentThread().setName("DlThread:_" + threadName);
                getCurrent().setDownloading(Boolean.valueOf(true));
                downloadFile();
            } catch (Exception e) {
                SdkActiveLogging.e(getTag(SpeedTestTransfer.this), e.getMessage());
            }
        }
    }

    /**
     * Static accessor that gives the inner runnables the private tag for their error logs.
     */
    public static String getTag(SpeedTestTransfer speedTestTransfer) {
        return speedTestTransfer.tag;
    }
}
