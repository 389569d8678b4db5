// Stand-in for the InMobi SDK (not served): a native ad's media asset, the thing a click lands on.
package com.inmobi.media;

public class MediaAsset {
}
