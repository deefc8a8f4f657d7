// Stand-in for the ad service's AdListener (not served): the callbacks the app overrides.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded here; the real listener has more callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
