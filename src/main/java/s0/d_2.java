package s0;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * InputContentInfoCompat's implementation interface as the merged code reads it (R8 name d_2).
 */
public interface d_2 {
    /** The content URI. */
    Uri d();

    ClipDescription getDescription();

    /** The link URI. */
    Uri g();

    /** The platform InputContentInfo, if any. */
    Object p();

    /** Requests or releases the URI permission. */
    void f();
}
