/*
 * Shows a splash screen with a loading bar that grows from left to right over two seconds. The bar
 * is a view scaled by an ObjectAnimator. A LaunchMainListener, attached before the animation
 * starts, receives the animator's events.
 */
package com.torriria.vibe.coma

import android.animation.ObjectAnimator
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.datastore.AppObjectFactory
import app.screen.LaunchMainListener
import databinding.ActivityTknpBinding

/** Splash: fills the `vload` bar, then [LaunchMainListener] opens the main screen. */
class TknpActivity : AppCompatActivity() {
    val binding by lazy { AppObjectFactory(this, 5).invoke() as ActivityTknpBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // With the pivot at the left edge, scaleX grows the bar from left to right. With the
        // default centre pivot it would grow outward from the middle.
        binding.vload.pivotX = 0f
        val animator = ObjectAnimator.ofFloat(binding.vload, "scaleX", 0f, 1f)
        animator.duration = 2000
        // The listener is added before start() so that it receives every animation event,
        // including the end.
        animator.addListener(LaunchMainListener(this))
        animator.start()
    }
}
