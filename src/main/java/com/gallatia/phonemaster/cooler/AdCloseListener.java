package com.gallatia.phonemaster.cooler;

class AdCloseListener extends com.google.android.gms.ads.AdListener
{

    AdCloseListener(AlreadyOptimize optimize)
    {
        super();
        this.optimize = optimize;
    }

    public void a()
    {
        super.a();
        // Calls b() only when interstitialAd is non-null and its a() returns true.
        if(optimize.interstitialAd != null && optimize.interstitialAd.a()){
            optimize.interstitialAd.b();
        }
    }

    final AlreadyOptimize optimize;
}
