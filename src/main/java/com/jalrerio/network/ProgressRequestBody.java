/*
 * Streams a file as a request body in 2048-byte chunks. After each chunk it posts the percentage
 * sent to a listener on the main thread, and at the end it posts either an error or a finish call.
 */
package com.jalrerio.network;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Upload body of a file that reports, on the main thread, the percentage sent so far.
 */
public class ProgressRequestBody extends RequestBody {

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    private final File file;
    private final String contentType;
    private final UploadCallbacks listener;
    /**
     * Bound to the main looper, so every callback runs on the UI thread, whatever thread writes
     * the body.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * contentType is the media type's first part, e.g. "image".
     */
    public ProgressRequestBody(File file, String contentType, UploadCallbacks listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType + "/*");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long length = file.length();
        long uploaded = 0;
        byte[] buffer = new byte[2048];
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // Multiplying before dividing keeps precision in long math: 2048 of 5000 bytes
                // gives 204800 / 5000 = 40. An empty file never enters the loop, so length is
                // never 0 here.
                int percentage = (int) (100 * uploaded / length);
                handler.post(() -> listener.onProgressUpdate(percentage));
            }
        } catch (IOException e) {
            // The error is posted and then rethrown, so the caller still sees the failure and
            // onFinish is not posted.
            handler.post(listener::onError);
            throw e;
        }
        // Reached only when the whole file was read without an exception.
        handler.post(listener::onFinish);
    }
}
