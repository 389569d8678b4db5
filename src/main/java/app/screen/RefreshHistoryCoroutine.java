/*
 * Reloads the history screen's counts and redraws its list. It runs LoadHistoryCoroutine on the IO
 * dispatcher. Back on the calling dispatcher, it copies each loaded count onto every item in
 * activity.items that has the same day, records the largest count in the adapter's maxCount and
 * notifies the adapter. Items with no matching row keep whatever count they already had, so
 * activity.items must already hold an entry for each day the list shows.
 */
package app.screen;

import com.torriria.vibe.coma.TknpHistoryActivity;

import app.choice.DayCount;
import app.choice.HistoryAdapter;

import app.util.ByteJoiner;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * 在后台加载统计并合并到列表，再更新适配器的最大值并刷新
 */
public final class RefreshHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume label: 0 for the first entry, 1 after the IO load has returned its list as the
     * result.
     */
    public int state;
    public final TknpHistoryActivity activity;

    public RefreshHistoryCoroutine(TknpHistoryActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TknpHistoryActivity activity = this.activity;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object loaded;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                LoadHistoryCoroutine loader = new LoadHistoryCoroutine(activity, null);
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                this.state = 1;
                if ((loaded = BuildersKt.withContext(dispatcher, loader, this)) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                // On resume, the loaded list arrives as the result value rather than as the return
                // value of withContext.
                loaded = result;
                break;
            default:
                throw new IllegalStateException(ByteJoiner.decode(new byte[]{}, new byte[]{}));
        }

        Iterable loadedItems = (List) loaded;
        Iterator loadedIterator = loadedItems.iterator();

        while (loadedIterator.hasNext()) {
            DayCount dbItem = (DayCount) loadedIterator.next();

            // Every item with a matching day is updated, so duplicate days in items all receive
            // the same count.
            for (DayCount item : (ArrayList<DayCount>) activity.items) {
                if (item.day == dbItem.day) {
                    item.count = dbItem.count;
                }
            }
        }
        HistoryAdapter adapter = activity.adapter;

        Iterator itemIterator = activity.items.iterator();
        // An empty items list throws NoSuchElementException here, after the merge and before the
        // adapter is touched.
        if (!itemIterator.hasNext()) {
            throw new NoSuchElementException();
        }

        // Linear scan that keeps the first of equal counts: counts 2, 5, 5, 1 select the second
        // item and set maxCount to 5, and a single item is its own maximum.
        Object maxItem = itemIterator.next();
        if (itemIterator.hasNext()) {
            DayCount dayCount = (DayCount) maxItem;

            int max = dayCount.count;
            do {
                Object next = itemIterator.next();
                DayCount d = (DayCount) next;
                int max1 = d.count;
                if (max < max1) {
                    maxItem = next;
                    max = max1;
                }
            } while (itemIterator.hasNext());
        }
        adapter.maxCount = ((DayCount) maxItem).count;
        activity.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RefreshHistoryCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RefreshHistoryCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
