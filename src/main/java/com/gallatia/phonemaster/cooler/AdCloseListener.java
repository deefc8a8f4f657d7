package com.gallatia.phonemaster.cooler;

class AdCloseListener extends com.google.android.gms.ads.AdListener
{

    AdCloseListener(AlreadyOptimize optimize)
    {
        super();
        this.optimize = optimize;
    }

    public void onAdLoaded()
    {
        super.onAdLoaded();
        // Calls b() only when interstitialAd is non-null and its a() returns true.
        if(optimize.interstitialAd != null && optimize.interstitialAd.isLoaded()){
            optimize.interstitialAd.show();
        }
    }

    final AlreadyOptimize optimize;
}
