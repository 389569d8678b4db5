/*
 * Shows a screen where the user sets a stored integer with a slider, in steps of 100 from 1000.
 * onCreate reads the stored value, shows it and positions the slider, then attaches the listener.
 * The local calode is shared by that listener and the export button, which passes the current
 * value through SharedState.motionPipeline to Chrzha.schemString.
 */
package com.torriria.vibe.coma

import android.graphics.Color
import android.os.Bundle
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import databinding.ActivityTknpSettingBinding
import androidx.core.view.WindowInsetsControllerCompat
import app.choice.DrinkStore
import app.util.ByteJoiner
import app.datastore.AppObjectFactory

class TknpSettingActivity : AppCompatActivity() {
    /**
     * Built lazily on first use, which is the setContentView call in onCreate.
     */
    val binding by lazy { AppObjectFactory(this, 9).invoke() as ActivityTknpSettingBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ByteJoiner.setFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).isAppearanceLightStatusBars = true
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.parseColor(
            ByteJoiner.join(byteArrayOf(), byteArrayOf())
        )

        /**
         * Возврат к первоначальной месте
         * */
        binding.r_3_data.setOnClickListener {
            finish()
        }

        // Отрисовка настроек
        var calode: Int = DrinkStore.getStoredValue(this)
        binding.coluEctri.text = calode.toString() + ByteJoiner.join(byteArrayOf(), byteArrayOf())
        // Inverse of the listener's mapping: a stored 1500 gives progress (1500-1000)/100 = 5, and
        // progress 5 maps back to (5+10)*100 = 1500. This is set before the listener is attached,
        // so it does not trigger a store.
        binding.seekBarVol.progress = (calode - 1000) / 100

        // Изменение значения ползунком
        binding.seekBarVol.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Progress 0 gives 1000 and progress 3 gives 1300; each change is written to
                // DrinkStore at once.
                calode =
                    if (progress == ZERO) 1000 else (progress + 10) * 100
                binding.coluEctri.text =
                    calode.toString() + ByteJoiner.join(byteArrayOf(), byteArrayOf())
                DrinkStore.insertValue(
                    this@TknpSettingActivity,
                    calode
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.exptAni.setOnClickListener {
            // Reads calode when clicked, so it gets the last slider value, not the one read at
            // start.
            Chrzha.schemString(
                this,
                SharedState.motionPipeline(this, calode),
                "calozB",
                true
            )
        }
    }

    companion object {
        const val ZERO = 0
    }
}
