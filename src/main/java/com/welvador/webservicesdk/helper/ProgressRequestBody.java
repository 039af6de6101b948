/*
 * Wraps another OkHttp request body so an upload reports percentage progress. Length and media
 * type come from the wrapped body. writeTo streams that body through a CountingSink placed in
 * front of OkHttp's sink. The inner sink forwards each chunk, adds its size to a running total and
 * passes the percentage to progressListener.
 */
package com.welvador.webservicesdk.helper;

import com.welvador.webservicesdk.expose.ProgressResponseListener;
import com.welvador.webservicesdk.utils.WebApiLogger;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    private static final String TAG = ProgressRequestBody.class.getSimpleName();
    /**
     * The actual request body.
     */
    public RequestBody requestBody;
    /**
     * The progress listener.
     */
    public ProgressResponseListener progressListener;
    /**
     * The counting sink.
     */
    public CountingSink countingSink;

    /**
     * Sets the properties.
     *
     * @param requestBody      the actual request body object
     * @param progressListener the progress listener
     */
    public ProgressRequestBody(final RequestBody requestBody,
                               final ProgressResponseListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() {
        long contentLength = -1;
        try {
            // Any error from the wrapped body is logged and becomes -1, the value OkHttp uses for
            // an unknown length.
            contentLength = requestBody.contentLength();
        } catch (Exception ex) {
            WebApiLogger.e(TAG, "Exception in contentLength : " + ex.getMessage());
        }
        return contentLength;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new counting sink is made on every write, so the byte total starts again from zero
        // each time this body is written.
        countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        requestBody.writeTo(bufferedSink);
        // Flushing pushes the bytes still held in the buffer through the counting sink; without it
        // the tail of the body would be neither sent nor counted.
        bufferedSink.flush();
    }

    /**
     * A custom sink to which listeners may be attached.
     *
     */
    public final class CountingSink extends ForwardingSink {

        /**
         * The total bytes written so far.
         */
        private long bytesWritten;
        private static final float FLOAT_NUM_100 = 100f;

        /**
         * Sets the delegate sink.
         */
        public CountingSink(Sink delegate) {
            super(delegate);

            bytesWritten = 0L;
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            // The chunk is forwarded before it is counted, so progress never runs ahead of the
            // bytes actually handed to the delegate.
            super.write(source, byteCount);

            bytesWritten += byteCount;
            // Percentage is 100 × bytes so far ÷ total length, computed in float and truncated:
            // 500 of 2000 bytes gives 100 × 500 / 2000 = 25.
            progressListener.onProgress((int) ((FLOAT_NUM_100 * bytesWritten) / contentLength()));
        }
    }
}
