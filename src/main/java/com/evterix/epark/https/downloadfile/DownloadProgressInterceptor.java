/*
 * Wraps each reply body so that every read reports the bytes read so far, the declared length and
 * whether the end was reached to a DownloadProgressListener. Responses with no body pass through
 * as they are.
 */
package com.evterix.epark.https.downloadfile;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/** Tells listener how much of each reply body has been read. */
public class DownloadProgressInterceptor implements Interceptor {
    private final DownloadProgressListener listener;

    public DownloadProgressInterceptor(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        // The new body takes its type and length from the original and replaces only the source.
        return response.newBuilder().body(new ResponseBody() {
            private BufferedSource source;

            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                // The source is built once and cached, so total keeps counting across repeated
                // source() calls instead of starting again at zero.
                if (source == null) {
                    source = Okio.buffer(new ForwardingSource(body.source()) {
                        long total;

                        @Override
                        public long read(Buffer sink, long byteCount) throws IOException {
                            long read = super.read(sink, byteCount);
                            // At end of stream read returns -1, which must not be added. For
                            // example, a 1000-byte body read as 400, 600 and then -1 reports
                            // totals of 400, 1000, and 1000 with done true.
                            total += read != -1 ? read : 0;
                            // contentLength() is -1 when the length is unknown. The listener runs
                            // on whatever thread reads the body.
                            listener.update(total, body.contentLength(), read == -1);
                            return read;
                        }
                    });
                }
                return source;
            }
        }).build();
    }
}
