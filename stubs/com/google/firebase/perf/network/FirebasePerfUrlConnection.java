// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (firebase-perf, not
// served): no traces are recorded, the connection is passed through.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.net.URL;

public class FirebasePerfUrlConnection {
    /** The response body, as Android's URLConnection.getContent() gives it: a stream. */
    public static Object getContent(URL url) throws IOException {
        return url.openConnection().getInputStream();
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
