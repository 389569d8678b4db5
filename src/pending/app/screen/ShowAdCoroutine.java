package app.screen;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.torriria.vibe.coma.HornActivity;

import i6.z_2;

public final class ShowAdCoroutine extends o6.g_2 implements u6.p_2 {
    public final PAGInterstitialAd ad;
    public final HornActivity activity;

    public ShowAdCoroutine(PAGInterstitialAd ad, HornActivity activity, m6.f_2 continuation) {
        super(2, continuation);
        this.ad = ad;
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        n6.a_2 suspended = n6.a_2.COROUTINE_SUSPENDED;
        k3.i_2.x(result);
        this.ad.show(this.activity);
        return z_2.a;
    }

    @Override
    public final m6.f_2 create(Object value, m6.f_2 continuation) {
        return new ShowAdCoroutine(this.ad, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowAdCoroutine) this.create(scope, (m6.f_2) continuation)).invokeSuspend(z_2.a);
    }
}
