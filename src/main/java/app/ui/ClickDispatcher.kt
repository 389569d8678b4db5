/*
 * Serves as a single click listener whose kind selects the action and how first and second are
 * cast. Kind 0 hands the click to MediaClickHandler with a media asset, kind 1 launches
 * ActivityCoroutine in the activity's lifecycle scope, and any other kind passes a ChoiceRecord to
 * its adapter's click callback.
 */
package app.ui

import android.view.View
import app.choice.ChoiceRecord
import app.choice.RecordAdapter
import app.screen.ActivityCoroutine
import com.inmobi.media.MediaAsset
import com.inmobi.media.MediaClickHandler
import com.torriria.vibe.coma.TknpSettingActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.ObjectRef

class ClickDispatcher(
    val kind: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> MediaClickHandler.handleClick(
                this.first as MediaClickHandler,
                this.second as MediaAsset,
                view
            )
            // The coroutine runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed.
            1 -> (this.first as TknpSettingActivity).lifecycleScope.launch(
                block = ActivityCoroutine(
                    this.first as TknpSettingActivity,
                    this.second as ObjectRef<*>,
                    null
                ) as suspend CoroutineScope.() -> Unit
            )
            else -> {
                // Casts throw ClassCastException if first and second do not match the types this
                // kind expects.
                val adapter = this.first as RecordAdapter
                val record = this.second as ChoiceRecord
                val clickListener = adapter.clickListener
                // No callback set on the adapter means the click is ignored.
                if (clickListener != null) {
                    clickListener.invoke(record)
                }
            }
        }
    }
}
