/*
 * Shows today's drink records, their total against the daily goal, and buttons to the history,
 * settings and add screens. onCreate wires the list, swipe handling and navigation once. onResume
 * reloads the goal from DrinkStore and launches RefreshMainUiCoroutine on every return, so a goal
 * stored by the settings screen shows up when the user comes back. Deleting a record goes through
 * DeleteAndRefreshCoroutine, which gets this activity and the tapped record.
 */
package com.torriria.vibe.coma

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.choice.ChoiceRecord
import app.choice.DrinkStore
import app.choice.RecordAdapter
import app.choice.SwipeRevealCallback
import app.datastore.AppObjectFactory
import app.screen.MainNavClickListener
import app.screen.RefreshMainUiCoroutine
import app.screen.DeleteAndRefreshCoroutine
import databinding.ActivityTknpMainBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

/** Today: the day's records, their total against the goal, and the way to the other screens. */
class TknpMainActivity : HornActivity() {
    /**
     * The binding is built lazily, on its first read in setContentView.
     */
    val binding by lazy { AppObjectFactory(this, 8).invoke() as ActivityTknpMainBinding }

    /** The stored `date` of a record: its day. */
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /** The daily goal (ml). */
    @JvmField
    var state = 0

    /**
     * This list is owned here and shared with the adapter by reference. The coroutines fill it and
     * the adapter displays it.
     */
    @JvmField
    val items = ArrayList<ChoiceRecord>()

    @JvmField
    val adapter = RecordAdapter(items)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.RecyclerView.layoutManager = LinearLayoutManager(this)
        binding.RecyclerView.adapter = adapter
        // The swipe callback is attached to the same RecyclerView that shows items, so swiping a
        // row reveals its controls.
        ItemTouchHelper(SwipeRevealCallback()).attachToRecyclerView(binding.RecyclerView)
        // A tap on a record launches a delete-and-refresh in the lifecycle scope, so the work is
        // cancelled if the activity is destroyed. The explicit Unit satisfies the lambda's return
        // type.
        adapter.clickListener = { record ->
            lifecycleScope.launch(block = DeleteAndRefreshCoroutine(this, record, null) as suspend CoroutineScope.() -> Unit)
            Unit
        }
        binding.ImageView_his.setOnClickListener(MainNavClickListener(this, 0))
        binding.ImageView_set.setOnClickListener(MainNavClickListener(this, 1))
        binding.ImageViewadd.setOnClickListener(MainNavClickListener(this, 2))
    }

    override fun onResume() {
        super.onResume()
        // The goal is read before the refresh is launched, so a refresh that reads state sees the
        // current stored goal.
        state = DrinkStore.getStoredValue(this)
        lifecycleScope.launch(block = RefreshMainUiCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
