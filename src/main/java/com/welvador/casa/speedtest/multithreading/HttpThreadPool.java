/*
 * Runs an HTTP throughput test against a single host from one shared instance. setIpWithPort
 * stores the host and port, and setURL, which startHttpConnection also calls, builds the download,
 * upload and probe URLs from it. connect probes the check URL for HTTP 200 and records the result
 * for isConnected. startHttpThreadPoolService submits four download or four upload runnables to
 * the matching fixed pool. Each runnable raises a volatile flag and streams 1 KB chunks until
 * setDlFlag(false), setUlFlag(false) or reset clears that flag.
 */
package com.welvador.casa.speedtest.multithreading;

import android.annotation.SuppressLint;
import android.content.Context;

import com.welvador.casa.utils.Logger;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Upload test download test on Http URL
 */
public class HttpThreadPool {

    private Logger logger = Logger.withTag(HttpThreadPool.class.getSimpleName());
    /**
     * Static handle that currentInstance reads from worker threads. reset and resetInstance clear
     * it.
     */
    private static HttpThreadPool instance = null;
    /**
     * False until connect gets a 200 answer; each failed or non-200 probe sets it back to false.
     */
    private boolean isConneted = false;
    private Context context;

    //Buffer size
    public int bufferSize = 1024;

    // Flags that keep the download and upload loops running
    private volatile Boolean dlFlag = false;
    /**
     * Volatile, so a stop set from another thread is seen by the streaming loops on their next
     * check. The flags are boxed Booleans and are unboxed in those loops.
     */
    private volatile Boolean ulFlag = false;

    //Thread Pool
    private ExecutorService ulPool = null;
    /**
     * Both pools are created once in the constructor and shut down after their first batch of
     * tasks, so a second run needs a new instance from getInstance after reset.
     */
    private ExecutorService dlPool = null;

    //Host addresses
    private String ipWithPort = "";
    /**
     * These three values are only stored and returned here; nothing in this class builds a URL
     * from them.
     */
    private String hostUrl = "";
    private String city = "";
    private String httpPingHost = "";

    //Path Of files

    private String httpPrefix = "http://";

    /**
     * Built while ipWithPort still holds its initial value, so setURL has to rebuild all three
     * after setIpWithPort.
     */
    private String downloadFilePath = httpPrefix + ipWithPort + "/nvelocity/fileUpload/download";
    private String uploadFilePath = httpPrefix + ipWithPort + "/nvelocity/fileUpload/fileUpload";
    private String connectionCheckPath = httpPrefix + ipWithPort + "/assets/joker.jpg";


    /**
     * @param context - Context
     * @implNote Constructor creates the download and upload thread pools of 4 threads each
     */
    public HttpThreadPool(Context context) {
        this.context = context;
        // Four threads per pool, matching the four tasks that startHttpThreadPoolService submits
        // to each.
        dlPool = Executors.newFixedThreadPool(4);
        ulPool = Executors.newFixedThreadPool(4);
    }

    public static HttpThreadPool getInstance(Context context) {
        if (instance == null) {
            // The context is taken only when the instance is created. After reset or
            // resetInstance, the next call builds a new object with fresh pools.
            instance = new HttpThreadPool(context);
        }
        return instance;
    }

    /**
     * @param dataOutputStream - DataOutputstream
     * @param buffer           - Buffer
     * @param bytesRead        - bytes read
     * @return Boolean
     * @implNote Writes the buffer to the stream; returns true if the write failed
     */
    private boolean writeOutputStreamBeforeUpload(DataOutputStream dataOutputStream, byte[] buffer, int bytesRead) {
        // The result is inverted: true means the write failed. uploadFile breaks out of its loop
        // on true, and an OutOfMemoryError is caught here as well as an IOException.
        try {
            dataOutputStream.write(buffer, 0, bytesRead);
        } catch (OutOfMemoryError outofMemoryError) {
            logger.e(outofMemoryError);
            return true;
        } catch (IOException e) {
            logger.e(e);
            return true;
        }
        return false;
    }


    /**
     * @return True or False
     * @implNote Returns true only if the connection check path answers with HTTP 200
     */
    public boolean connect() {
        int statusCode;
        try {
            logger.d("Http connectionCheckPath to connect: " + connectionCheckPath);
            URL resourceURL = new URL(connectionCheckPath);
            HttpURLConnection urlConnection = (HttpURLConnection) resourceURL.openConnection();
            // Only the connect timeout, 20 seconds, is set. getResponseCode opens the connection
            // and waits for the status line.
            urlConnection.setConnectTimeout(20000);
            statusCode = urlConnection.getResponseCode();
            logger.d("statusCode= " + statusCode);
            // Only 200 counts; a 404 or a redirect status returns false and leaves isConnected
            // false.
            if (statusCode == 200) {
                isConneted = true;
                return true;
            } else {
                isConneted = false;
            }
        } catch (IOException e) {
            logger.e(e);
            isConneted = false;
        } catch (Exception e) {
            logger.e(e);
            isConneted = false;
        }

        return false;
    }


    /**
     * Downloads the file repeatedly while the download flag is set
     *
     * @implNote Methods performs file download on given download Path
     */
    public void downloadFile() {
        URL url;
        URLConnection connection;
        BufferedInputStream in = null;

        try {
            logger.d("downloadFileNew() URL: " + downloadFilePath);
            // Each pass of the outer loop opens a new connection and reads the whole file, so
            // downloads repeat until the flag drops. Any exception ends this thread's loop for
            // good.
            while (getDlFlag()) {
                url = new URL(downloadFilePath);
                connection = url.openConnection();
                connection.setUseCaches(false);
                connection.setDoInput(true);
                connection.setDoOutput(false);
                // Asks the server for an uncompressed body, so the bytes read match the bytes sent
                // over the wire.
                connection.setRequestProperty("Accept-Encoding", "identity");
                in = new BufferedInputStream(connection.getInputStream(), 1024);
                byte[] b = new byte[1024];
                // Data is read in 1024-byte chunks and thrown away. read returns -1 at the end of
                // the stream, which ends the inner loop.
                while (in.read(b) > 0) {
                    // Checking inside the inner loop stops a download within one chunk, without
                    // waiting for the file to end.
                    if (!getDlFlag())
                        break;
                }
            }
        } catch (Exception e) {
            logger.e(e);
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (Exception e) {
                logger.e(e);
            }
        }
    }

    /**
     * @implNote Clears the instance and both flags
     */
    public void reset() {
        // Clearing the flags on this object stops the running loops, because the workers read this
        // object's flags. Clearing the static instance makes the next getInstance build new pools.
        instance = null;
        dlFlag = ulFlag = false;
    }

    public void setURL() {
        this.downloadFilePath = httpPrefix + getIpWithPort() + "/nvelocity/fileUpload/download";
        this.uploadFilePath = httpPrefix + getIpWithPort() + "/nvelocity/fileUpload/fileUpload";
        this.connectionCheckPath = httpPrefix + getIpWithPort() + "/assets/joker.jpg";
    }

    /**
     * @implNote Checks the connection; run on a single thread
     */
    private Runnable httpConnectionRunnable = () -> {
        // Wraps connect so that any exception is logged on the executor thread instead of being
        // lost.
        try {
            connect();
        } catch (Exception e) {
            logger.e(e);
        }
    };

    public void startHttpConnection() {
        setURL();
        // shutdown returns at once and still lets the queued probe finish. isConnected therefore
        // keeps its old value until the probe completes on that thread.
        ExecutorService executor = Executors.newFixedThreadPool(1);
        executor.execute(httpConnectionRunnable);
        executor.shutdown();
    }


    /**
     * @param testType - String
     * @implNote Starting 4 threads same for Upload and Download
     */
    public void startHttpThreadPoolService(String testType) {
        try {
            if ("DOWNLOAD".equalsIgnoreCase(testType)) {
                int x = 0;
                while (x < 4) {
                    // The pre-increment names the tasks 1 to 4 and ends the loop after four
                    // submissions.
                    DownloadThread downloadThread = new DownloadThread("DThread :______" + ++x);
                    dlPool.submit(downloadThread);
                }
                // After shutdown the pool runs the tasks already submitted and rejects new ones.
                // The rejection exception from a later call is caught and logged below.
                dlPool.shutdown();
            } else {
                int x = 0;
                while (x < 4) {
                    UploadThread uploadClient = new UploadThread("UThread : " + ++x);
                    ulPool.submit(uploadClient);
                }
                ulPool.shutdown();
            }
        } catch (Exception e) {
            logger.e("_______" + e.getMessage(), e);
        }
    }

    /**
     * @implNote Uploads data to the upload path while the upload flag is set
     */
    @SuppressLint("NewApi")
    public void uploadFile() {
        logger.d("uploadFile() URL: " + uploadFilePath);
        HttpURLConnection connection = null;
        try {
            URL url = new URL(uploadFilePath);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            // Chunked streaming sends each 1024-byte chunk as it is written, so the body is not
            // held in memory and no content length is needed.
            connection.setChunkedStreamingMode(1024);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            try (DataOutputStream dataOutputStream = new DataOutputStream(connection.getOutputStream())) {
                // The same bufferSize-byte array is written again and again, so changing
                // bufferSize before a run changes the size of each write.
                int bytesRead = bufferSize;
                byte[] buffer = new byte[bytesRead];
                while (getUlFlag()) {
                    if (writeOutputStreamBeforeUpload(dataOutputStream, buffer, bytesRead)) {
                        break;
                    }
                }
                // The flush comes before try-with-resources closes the stream. The finally block
                // disconnects again if an exception skipped this path.
                dataOutputStream.flush();
                connection.disconnect();
            }
        } catch (Exception e) {
            logger.e(e);
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    /**
     * @implNote Runs downloadFile with the download flag set
     */
    public class DownloadThread implements Runnable {
        /**
         * An inner class, so downloadFile runs on the enclosing object, while the flag is raised
         * on the static instance returned by currentInstance.
         */
        private String fileName;

        public DownloadThread(String name) {
            fileName = name;
        }

        @Override
        public void run() {
            try {
                Thread.currentThread().setName("DlThread:___" + fileName);
                // If reset has already cleared the static instance, this call throws. The
                // exception is logged and the thread ends without downloading.
                HttpThreadPool.currentInstance().setDlFlag(true);
                downloadFile();
            } catch (Exception e) {
                HttpThreadPool.getLogger(HttpThreadPool.this).e(e);
            }
        }
    }
    /**
     * @implNote Runs uploadFile with the upload flag set
     */
    public class UploadThread implements Runnable {
        private String fileName;

        public UploadThread(String name) {
            this.fileName = name;
        }

        @Override
        public void run() {
            try {
                Thread.currentThread().setName("ULThread:_" + fileName);
                // Raising the flag here means a stop issued before this task starts is
                // overwritten, so the upload then runs until the flag is cleared again.
                HttpThreadPool.currentInstance().setUlFlag(true);
                uploadFile();
            } catch (Exception e) {
                HttpThreadPool.getLogger(HttpThreadPool.this).e(e);
            }
        }
    }

    /**
     * Static accessor that the inner runnables use to reach the enclosing object's logger.
     */
    public static Logger getLogger(HttpThreadPool instance) {
        return instance.logger;
    }

    /**
     * Never creates an instance; after reset or resetInstance it returns null.
     */
    public static HttpThreadPool currentInstance() {
        return instance;
    }

    public String getCity() {
        return city;
    }

    public Boolean getDlFlag() {
        return dlFlag;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public String getHttpPingHost() {
        return httpPingHost;
    }

    public String getIpWithPort() {
        return ipWithPort;
    }

    /**
     * Unlike reset, this leaves both flags as they are, so running loops keep going.
     */
    public static void resetInstance() {
        instance = null;
    }

    public Boolean getUlFlag() {
        return ulFlag;
    }

    /**
     * Holds the outcome of the most recent connect call.
     */
    public boolean isConnected() {
        return isConneted;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * setDlFlag(false) is how a download run stops; each worker finishes its current chunk first.
     */
    public void setDlFlag(Boolean dlFlag) {
        this.dlFlag = dlFlag;
    }

    public void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }

    public void setHttpPingHost(String httpPingHost) {
        this.httpPingHost = httpPingHost;
    }

    public void setIpWithPort(String ipWithPort) {
        this.ipWithPort = ipWithPort;
    }

    public void setUlFlag(Boolean ulFlag) {
        this.ulFlag = ulFlag;
    }
}
