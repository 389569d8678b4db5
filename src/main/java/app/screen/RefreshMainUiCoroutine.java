/*
 * Refreshes the main screen with today's intake. It fetches today's records on the IO dispatcher
 * through RecordsByDateCoroutine, then resumes in the caller's context and adds up their amounts.
 * It writes the goal and total texts, picks one of three cup images by progress, replaces the
 * activity's item list, and updates the empty view and adapter. label 0 means starting and 1 means
 * resuming with the fetched list.
 */
package app.screen;

import android.view.View;

import com.chairs.hydrovibe.R;
import com.torriria.vibe.coma.TknpMainActivity;

import app.choice.ChoiceRecord;

import kotlinx.coroutines.BuildersKt;

import app.util.ByteJoiner;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class RefreshMainUiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TknpMainActivity activity;
    public int label;

    public RefreshMainUiCoroutine(TknpMainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RefreshMainUiCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RefreshMainUiCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TknpMainActivity tknpMainActivity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        List list = null;
        if (i == 0) {
            ResultKt.throwOnFailure(result);
            tknpMainActivity = this.activity;
            // Today's date string is taken once at the start, so a refresh that spans midnight
            // still shows the day it began with.
            String today = tknpMainActivity.dateFormat.format(new Date());
            CoroutineDispatcher defaultIoScheduler = Dispatchers.getIO();
            RecordsByDateCoroutine recordsByDateCoroutine = new RecordsByDateCoroutine(tknpMainActivity, today, null);
            this.label = 1;
            // result holds the fetched list whether withContext returns it directly or the
            // coroutine is resumed with it later.
            result = BuildersKt.withContext(defaultIoScheduler, recordsByDateCoroutine, this);
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(ByteJoiner.join(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
            tknpMainActivity = this.activity;
        }
        list = (List) result;
        Iterator<ChoiceRecord> it = list.iterator();
        int total = 0;
        while (it.hasNext()) {
            // Sums the amount of every record; an empty list gives 0.
            total += it.next().amount;
        }
        // The goal text is the activity's state value prefixed with a slash.
        tknpMainActivity.getBinding().goalText.setText("/" + tknpMainActivity.state + ByteJoiner.join(new byte[]{}, new byte[]{}));
        tknpMainActivity.getBinding().totalText.setText(total + ByteJoiner.join(new byte[]{}, new byte[]{}));
        // Progress is total over goal in float. With a goal of 2000, a total of 500 gives 0.25 and
        // the first image, 1000 gives 0.5 and the second, and 1400 or more reaches 0.7 and the
        // third. A zero goal yields Infinity or NaN, which fail both comparisons and select the
        // third image.
        float share = ((float) total) / tknpMainActivity.state;
        if (share < 0.3f) {
            tknpMainActivity.getBinding().cupsImage.setImageResource(R.mipmap.tknp_icon_cups_1);
        } else if (share < 0.7f) {
            tknpMainActivity.getBinding().cupsImage.setImageResource(R.mipmap.tknp_icon_cups_2);
        } else {
            tknpMainActivity.getBinding().cupsImage.setImageResource(R.mipmap.tknp_icon_cups_3);
        }
        // The shared items list is cleared and refilled before notifyDataSetChanged, so the
        // adapter redraws from the new contents.
        tknpMainActivity.items.clear();
        tknpMainActivity.items.addAll(list);
        // The empty view is shown only when today has no records.
        if (list.isEmpty()) {
            tknpMainActivity.getBinding().emptyView.setVisibility(View.VISIBLE);
        } else {
            tknpMainActivity.getBinding().emptyView.setVisibility(View.GONE);
        }
        tknpMainActivity.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
