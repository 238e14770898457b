// Stand-in for the ad SDK's full-screen ad, which can't be had here: it loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    /**
     * Calls no listener, unlike the SDK, which reports a load or a failure.
     */
    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
