package app.ui

import android.view.View
import app.choice.ChoiceRecord
import app.choice.RecordAdapter
import app.screen.ActivityCoroutine
import com.inmobi.media.MediaAsset
import com.inmobi.media.MediaClickHandler
import com.torriria.vibe.coma.TknpSettingActivity
import app.setup.BuildersKt
import lifecycle.LifecycleScopes
import kotlin.jvm.internal.ObjectRef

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
            1 -> BuildersKt.launchCoroutine(
                LifecycleScopes.lifecycleScope(this.first as TknpSettingActivity),
                null,
                ActivityCoroutine(
                    this.first as TknpSettingActivity,
                    this.second as ObjectRef,
                    null
                ),
                3
            )
            else -> {
                val adapter = this.first as RecordAdapter
                val record = this.second as ChoiceRecord
                val clickListener = adapter.clickListener
                if (clickListener != null) {
                    clickListener.invoke(record)
                }
            }
        }
    }
}
