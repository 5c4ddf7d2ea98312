/*
 * Callback that DownloadAPI passes into its progress interceptor when building a client.
 */
package com.evterix.epark.https.downloadfile;

public interface DownloadProgressListener {

    void update(long bytesRead, long contentLength, boolean done);
}
