// Stand-in for com.google.firebase.dynamiclinks.DynamicLink (firebase-dynamic-links): its builder
// puts the long link together from the parameters and has FirebaseDynamicLinks shorten it.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {

    public static final class Builder {
        private final FirebaseDynamicLinks links;
        private final Uri.Builder params = new Uri.Builder();
        private String domainUriPrefix = "";

        Builder(FirebaseDynamicLinks links) {
            this.links = links;
        }

        public Builder setLink(Uri link) {
            params.appendQueryParameter("link", link.toString());
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters android) {
            params.appendQueryParameter("apn", android.packageName);
            return this;
        }

        public Builder setNavigationInfoParameters(NavigationInfoParameters navigation) {
            params.appendQueryParameter("efr", navigation.forcedRedirect ? "1" : "0");
            return this;
        }

        /**
         * The task is already complete when returned. The short link comes from
         * FirebaseDynamicLinks in this process, while the SDK gets it from the link-shortening
         * service over the network.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri shortLink = links.shorten(domainUriPrefix, Uri.parse(domainUriPrefix + "/" + params.build()));
            return Tasks.forResult(() -> shortLink);
        }
    }

    public static final class AndroidParameters {
        final String packageName;

        private AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static final class Builder {
            private final String packageName;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }

    public static final class NavigationInfoParameters {
        final boolean forcedRedirect;

        private NavigationInfoParameters(boolean forcedRedirect) {
            this.forcedRedirect = forcedRedirect;
        }

        public static final class Builder {
            private boolean forcedRedirect;

            public Builder setForcedRedirectEnabled(boolean forcedRedirect) {
                this.forcedRedirect = forcedRedirect;
                return this;
            }

            public NavigationInfoParameters build() {
                return new NavigationInfoParameters(forcedRedirect);
            }
        }
    }
}
