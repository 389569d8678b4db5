package app.screen;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.torriria.vibe.coma.HornActivity;
import com.torriria.vibe.nail.Entire;

import app.util.ByteJoiner;

import e7.f1_2;

import i6.z_2;

/**
 * 等待设定的时长后，若插页广告已加载且页面未结束，则切换调度器显示广告
 */
public final class DelayedAdCoroutine extends o6.g_2 implements u6.p_2 {
    public int state;
    public final Entire entire;
    public final HornActivity activity;

    public DelayedAdCoroutine(Entire entire, HornActivity activity, m6.f_2 continuation) {
        super(2, continuation);
        this.entire = entire;
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        n6.a_2 suspended = n6.a_2.COROUTINE_SUSPENDED;
        switch (state) {
            case 0:
                k3.i_2.x(result);
                long delayMillis = Entire.pollIntervalMillis;
                this.state = 1;
                if (e5.k_2.o(delayMillis, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                k3.i_2.x(result);
                break;
            case 2:
                k3.i_2.x(result);
                return z_2.a;
            default:
                throw new IllegalStateException(ByteJoiner.decode(new byte[]{}, new byte[]{}));
        }

        PAGInterstitialAd adLocal = Entire.interstitialAd;
        if (adLocal == null) {
            return z_2.a;
        }

        if (this.activity.isFinishing()) {
            return z_2.a;
        }

        f1_2 mainDispatcher = j7.s_2.a;
        ShowAdCoroutine showAd = new ShowAdCoroutine(adLocal, this.activity, null);
        this.state = 2;
        if (e5.k_2.o0(this, mainDispatcher, showAd) == suspended) {
            return suspended;
        }

        return z_2.a;
    }

    @Override
    public final m6.f_2 create(Object value, m6.f_2 continuation) {
        return new DelayedAdCoroutine(this.entire, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DelayedAdCoroutine) this.create(scope, (m6.f_2) continuation)).invokeSuspend(z_2.a);
    }
}
