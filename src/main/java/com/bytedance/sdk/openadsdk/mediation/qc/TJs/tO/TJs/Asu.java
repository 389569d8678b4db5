package com.bytedance.sdk.openadsdk.mediation.qc.TJs.tO.TJs;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.qc.tO_2;

import java.util.List;

/**
 * Native ad load result: an error on failure, or the list of loaded tO ads on success.
 */
public interface Asu {


    /**
     * Call when the ads request fails.
     *
     * @param adError will contain the reason.
     */
    void tO(@NonNull tO_2 adError);

    /**
     * The native ads request succeeded and returned a list of ad data.
     *
     * @param feedAdList A list of ad data.
     */
    void tO(@NonNull List<tO> feedAdList);
}
