package app.screen;

import com.torriria.vibe.coma.TknpAddActivity;

import app.util.ByteJoiner;

import e7.e0_2;

import i6.z_2;

/**
 * 在后台调度器上保存记录，完成后结束 activity。
 */
public final class SaveAndFinishCoroutine extends o6.g_2 implements u6.p_2 {
    public int state;
    public final TknpAddActivity activity;

    public SaveAndFinishCoroutine(TknpAddActivity activity, m6.f_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TknpAddActivity activity = this.activity;
        n6.a_2 suspended = n6.a_2.COROUTINE_SUSPENDED;
        k7.c_2 dispatcher;
        switch (this.state) {
            case 0:
                k3.i_2.x(result);
                dispatcher = e0_2.b;
                SaveRecordCoroutine saveRecord = new SaveRecordCoroutine(activity, null);
                this.state = 1;
                if (e5.k_2.o0(this, dispatcher, saveRecord) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                k3.i_2.x(result);
                break;
            default:
                throw new IllegalStateException(ByteJoiner.decode(new byte[]{}, new byte[]{}));
        }

        activity.finish();
        return z_2.a;
    }

    @Override
    public final m6.f_2 create(Object value, m6.f_2 continuation) {
        return new SaveAndFinishCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveAndFinishCoroutine) this.create(scope, (m6.f_2) continuation)).invokeSuspend(z_2.a);
    }
}
