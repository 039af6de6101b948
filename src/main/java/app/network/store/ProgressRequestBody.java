/*
 * Wraps an OkHttp RequestBody so the bytes written while sending it can be reported as a
 * percentage. writeTo routes the delegate's output through a ProgressSink. The sink counts each
 * chunk it writes and passes 100 times the bytes written over contentLength to the listener, cast
 * to ServerApiClient.
 */
package app.network.store;

import app.logging.PassiveLogger;
import app.network.model.ProgressListener;
import com.welvador.passivesdk.capture.ServerApiClient;

import androidx.annotation.RestrictTo;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ProgressRequestBody extends RequestBody {

    private static final String TAG = "a";
    public ProgressListener listener;
    public RequestBody delegate;
    public ProgressSink progressSink;

    public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        try {
            return delegate.contentLength();
        } catch (Exception e) {
            PassiveLogger.error(TAG, "Exception in contentLength : " + e.getMessage());
        }
        // OkHttp uses -1 for an unknown length; it is returned here when the delegate throws.
        return -1L;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new sink for each call resets the byte count, so a repeated send starts again from
        // zero.
        progressSink = new ProgressSink(sink);
        BufferedSink bufferedSink = Okio.buffer(progressSink);
        delegate.writeTo(bufferedSink);
        // Flushing pushes the buffered tail through ProgressSink; without it the last chunk would
        // be neither counted nor sent on.
        bufferedSink.flush();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    public final class ProgressSink extends ForwardingSink {
        private long bytesWritten = 0;

        public ProgressSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // Example: with contentLength 2000, chunks of 500 and then 1500 report 25 and then
            // 100.
            bytesWritten += byteCount;
            ((ServerApiClient) listener).onProgress((int) (100F * bytesWritten / contentLength()));
        }
    }
}
