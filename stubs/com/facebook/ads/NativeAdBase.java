// Stand-in for the Facebook Audience Network SDK: base of native ads, with the component tags.
package com.facebook.ads;

import android.view.View;

public abstract class NativeAdBase implements Ad {
    public enum NativeComponentTag {
        AD_ICON, AD_TITLE, AD_BODY, AD_SOCIAL_CONTEXT, AD_CALL_TO_ACTION;

        // The stand-in tracks nothing, so tagging changes nothing.
        public static void tagView(View view, NativeComponentTag tag) {
        }
    }
}
