// Stand-in for the ad SDK, not served here: loads no real ad, logs each ad shown.
package com.google.android.gms.ads;

import android.util.Log;

public class InterstitialAd {

    private boolean loaded;

    /**
     * Loaded at once here; the real SDK loads asynchronously.
     */
    public void loadAd() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("InterstitialAd", "shown");
        loaded = false;
    }
}
