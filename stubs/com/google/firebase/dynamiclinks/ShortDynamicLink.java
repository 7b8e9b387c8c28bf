// Stand-in for com.google.firebase.dynamiclinks.ShortDynamicLink (firebase-dynamic-links): the
// link FirebaseDynamicLinks shortened.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
