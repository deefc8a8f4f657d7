/*
 * Shows AlreadyOptimize's interstitial as soon as it finishes loading, so the ad appears over the
 * screen while the reveal sequence is still running.
 */
package com.gallatia.phonemaster.cooler;

class AlreadyOptimizeInterstitialListener extends com.google.android.gms.ads.AdListener
{

    AlreadyOptimizeInterstitialListener(AlreadyOptimize optimize)
    {
        super();
        this.optimize = optimize;
    }

    public void onAdLoaded()
    {
        super.onAdLoaded();
        // Calls show() only when interstitialAd is non-null and its isLoaded() returns true.
        if(optimize.interstitialAd != null && optimize.interstitialAd.isLoaded()){
            optimize.interstitialAd.show();
        }
    }

    final AlreadyOptimize optimize;
}
