package com.torriria.vibe.coma

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.choice.DayCount
import app.choice.HistoryAdapter
import app.datastore.AppObjectFactory
import app.screen.HistoryClickListener
import app.screen.HistoryLoadCoroutine
import app.screen.RefreshHistoryCoroutine
import databinding.ActivityTknpHistoryBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** History: the last seven days' totals as a chart, and the chosen day's amounts per drink. */
class TknpHistoryActivity : AppCompatActivity() {
    val binding by lazy { AppObjectFactory(this, 7).invoke() as ActivityTknpHistoryBinding }

    /** The chosen day. */
    @JvmField
    val calendar: Calendar = Calendar.getInstance()

    /** The stored `date` of a record: its day. */
    @JvmField
    val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /** One row per drink type (0..5), matched by `day` with the loaded rows. */
    @JvmField
    val items = ArrayList((0..5).map { DayCount(0, it) })

    @JvmField
    val adapter = HistoryAdapter(items)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.RecyclerView.layoutManager = LinearLayoutManager(this)
        binding.RecyclerView.adapter = adapter
        binding.ImageViewback.setOnClickListener(HistoryClickListener(this, 0))
        binding.LinearLayouttime.setOnClickListener(HistoryClickListener(this, 1))
        refresh()
    }

    /** Shows the chosen day and loads the chart (the seven days up to today) and the chosen day's rows. */
    fun refresh() {
        binding.TextViewtime.text = dayFormat.format(calendar.time)
        items.forEach { it.count = 0 }
        lifecycleScope.launch(block = HistoryLoadCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = RefreshHistoryCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
