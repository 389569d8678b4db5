/*
 * Lets the user pick one of the drinks in a three-column grid and set an amount, starting at 200,
 * before saving. The four clickable views share one AddClickListener class. Its int argument tells
 * the instances apart, and they work on this activity's public limit and adapter fields.
 */
package com.torriria.vibe.coma

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.choice.ChoiceAdapter
import app.datastore.AppObjectFactory
import app.screen.AddClickListener
import databinding.ActivityTknpAddBinding

/** Add a drink: pick one of six drinks and an amount, then save. */
class TknpAddActivity : AppCompatActivity() {
    /**
     * The binding is lazy, so it is first built at setContentView in onCreate, after the activity
     * has a context.
     */
    val binding by lazy { AppObjectFactory(this, 6).invoke() as ActivityTknpAddBinding }

    /** The amount to add (ml), 100..500 in steps of 20. */
    @JvmField
    var limit = 200

    @JvmField
    val adapter = ChoiceAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // With three columns, six drinks fill two rows.
        binding.RecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.RecyclerView.adapter = adapter
        // Shows the starting amount before any click. The listeners are expected to update this
        // text when limit changes.
        binding.limitText.text = limit.toString()
        // Each view gets its own listener instance. The int 0..3 is the only thing that separates
        // back, add, subtract and save.
        binding.ImageViewback.setOnClickListener(AddClickListener(this, 0))
        binding.LinearLayoutadd.setOnClickListener(AddClickListener(this, 1))
        binding.LinearLayoutsub.setOnClickListener(AddClickListener(this, 2))
        binding.TextViewsave.setOnClickListener(AddClickListener(this, 3))
    }
}
