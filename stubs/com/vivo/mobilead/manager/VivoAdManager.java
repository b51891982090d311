// Stand-in for the vivo ad SDK (an ad service, not served). It keeps each init for a caller to
// answer as the ad service would, and never answers by itself: Platform retries a failure later.
package com.vivo.mobilead.manager;

import android.content.Context;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public String mediaId;
    public VInitCallback callback;
    public int initCount;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String mediaId, VInitCallback callback) {
        this.mediaId = mediaId;
        this.callback = callback;
        initCount++;
    }
}
