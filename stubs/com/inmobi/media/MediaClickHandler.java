// Stand-in for the InMobi SDK (not served): hands a click on an ad's media asset to the ad.
package com.inmobi.media;

import android.view.View;

public class MediaClickHandler {

    /** A blank ad has no landing page, so a click on its asset opens nothing. */
    public static void handleClick(MediaClickHandler handler, MediaAsset asset, View view) {
    }
}
