// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (firebase-dynamic-links; the
// served SDK needs Google Play services, which this host lacks). It shortens links itself, as the
// link shortener does: one short link under the domain prefix per long link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();
    /** Each long link shortened so far, with its short link. */
    private final Map<String, Uri> shortLinks = new HashMap<>();

    public static FirebaseDynamicLinks getInstance() {
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    synchronized Uri shorten(String domainUriPrefix, Uri longLink) {
        // Unlike Firebase's suffixes, these count up in base 36 from 1,000,000, so the first is
        // "lfls".
        return shortLinks.computeIfAbsent(longLink.toString(),
                k -> Uri.parse(domainUriPrefix + "/" + Long.toString(1_000_000L + shortLinks.size(), 36)));
    }
}
