package app.screen;

import com.torriria.vibe.coma.TknpHistoryActivity;

import app.choice.DayCount;
import app.choice.HistoryAdapter;

import app.util.ByteJoiner;

import e7.e0_2;

import i6.z_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * 在后台加载统计并合并到列表，再更新适配器的最大值并刷新
 */
public final class RefreshHistoryCoroutine extends o6.g_2 implements u6.p_2 {
    public int state;
    public final TknpHistoryActivity activity;

    public RefreshHistoryCoroutine(TknpHistoryActivity activity, m6.f_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TknpHistoryActivity activity = this.activity;
        n6.a_2 suspended = n6.a_2.COROUTINE_SUSPENDED;
        Object loaded;
        switch (this.state) {
            case 0:
                k3.i_2.x(result);
                LoadHistoryCoroutine loader = new LoadHistoryCoroutine(activity, null);
                k7.c_2 dispatcher = e0_2.b;
                this.state = 1;
                if ((loaded = e5.k_2.o0(this, dispatcher, loader)) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                k3.i_2.x(result);
                loaded = result;
                break;
            default:
                throw new IllegalStateException(ByteJoiner.decode(new byte[]{}, new byte[]{}));
        }

        Iterable loadedItems = (List) loaded;
        Iterator loadedIterator = loadedItems.iterator();

        while (loadedIterator.hasNext()) {
            DayCount dbItem = (DayCount) loadedIterator.next();

            for (DayCount item : (ArrayList<DayCount>) activity.items) {
                if (item.day == dbItem.day) {
                    item.count = dbItem.count;
                }
            }
        }
        HistoryAdapter adapter = activity.adapter;

        Iterator itemIterator = activity.items.iterator();
        if (!itemIterator.hasNext()) {
            throw new NoSuchElementException();
        }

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
        return z_2.a;
    }

    @Override
    public final m6.f_2 create(Object value, m6.f_2 continuation) {
        return new RefreshHistoryCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RefreshHistoryCoroutine) this.create(scope, (m6.f_2) continuation)).invokeSuspend(z_2.a);
    }
}
