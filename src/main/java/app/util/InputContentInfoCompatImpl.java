package app.util;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * InputContentInfoCompat's implementation interface.
 */
public interface InputContentInfoCompatImpl {
    /** The content URI. */
    Uri getContentUri();

    ClipDescription getDescription();

    /** The link URI. */
    Uri getLinkUri();

    /** The platform InputContentInfo, if any. */
    Object getInputContentInfo();

    /** Requests the URI permission. */
    void requestPermission();
}
