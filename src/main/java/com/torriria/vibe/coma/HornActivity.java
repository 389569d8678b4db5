package com.torriria.vibe.coma;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.torriria.vibe.nail.Entire;

import app.screen.DelayedAdCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Base of the screens that show the interstitial ad a while after they come up.
 */
public class HornActivity extends AppCompatActivity {
    @Override
    protected void onStart() {
        super.onStart();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DelayedAdCoroutine((Entire) getApplication(), this, null));
    }
}
