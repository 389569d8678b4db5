/*
 * Gathers unrelated helpers and callback implementations in one open class. The companion builds
 * SavedStateHandles from bundles, forwards lifecycle events to registry-backed activities, deletes
 * text around a collapsed cursor when it touches emoji spans, and attaches the lifecycle report
 * fragment. Instance methods take interstitial ad load results and store them on Entire, register
 * datatransport encoders for paired classes, and set card padding from a RoundRectDrawable
 * background. Many other members return their input, a fixed value, or do nothing. Apart from the
 * companion fields and Entire's interstitial fields, no state is shared between members.
 */
package app.setup

import android.app.Activity
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.method.KeyListener
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.content.Intent
import android.os.Parcelable
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import androidx.lifecycle.SavedStateHandle

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadCallback
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel
import com.google.firebase.encoders.config.Configurator
import com.google.firebase.encoders.config.EncoderConfig
import com.torriria.vibe.nail.Entire

import app.ads.AdErrorReporter
import app.ads.InterstitialAdCallback
import app.text.SpanHelpers
import androidx.emoji2.text.EmojiSpan
import app.util.ByteJoiner
import app.util.CardHelper
import app.util.RoundRectDrawable
import app.util.CardViewDelegate
import app.util.BatchedLogRequestEncoder
import app.util.LogRequestEncoder
import app.util.ClientInfoEncoder
import app.util.AndroidClientInfoEncoder
import app.util.LogEventEncoder
import app.util.NetworkConnectionInfoEncoder
import com.google.android.datatransport.cct.internal.BatchedLogRequest
import app.util.BatchedLogRequestValue
import com.google.android.datatransport.cct.internal.LogRequest
import app.util.LogRequestValue
import com.google.android.datatransport.cct.internal.ClientInfo
import app.util.ClientInfoValue
import com.google.android.datatransport.cct.internal.AndroidClientInfo
import app.util.AndroidClientInfoValue
import com.google.android.datatransport.cct.internal.LogEvent
import app.util.LogEventValue
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo
import app.util.NetworkConnectionInfoValue

import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.MenuBuilder

import java.util.Collections

open class AdAndUiHelper(index: Int = 0):MenuPresenter.Callback, PAGInterstitialAdLoadCallback, Configurator {
    companion object{
        /**
         * Starts null and may be reassigned; defaultInstance and fallbackInstance below are two
         * separate objects created eagerly when the companion initialises.
         */
        @JvmField
        var instance: AdAndUiHelper? = null
        @JvmField
        val defaultInstance = AdAndUiHelper()
        @JvmField
        val fallbackInstance = AdAndUiHelper()

        /**
         * With no restored state, copies the default bundle into a map, or gives an empty handle
         * when both bundles are null. A restored bundle must hold parallel "keys" and "values"
         * lists, which are paired by index: keys ["a","b"] and values [1,2] give {a=1,b=2}.
         */
        @JvmStatic
        fun createHandle(restoredState: Bundle?, defaultState:Bundle?): SavedStateHandle {
            return if (restoredState == null) {
                if (defaultState == null) {
                    SavedStateHandle()
                } else {
                    val map = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        map[key] = defaultState.get(key)
                    }
                    SavedStateHandle(map)
                }
            } else {
                // Set before reading the lists so their parcelables are unmarshalled with the
                // class loader that loaded SavedStateHandle.
                restoredState.classLoader = SavedStateHandle::class.java.classLoader!!
                val keys = restoredState.getParcelableArrayList<Parcelable>("keys")
                val values = restoredState.getParcelableArrayList<Parcelable>("values")
                // A missing list or a length mismatch throws IllegalStateException instead of
                // pairing keys with the wrong values.
                check(keys != null && values != null && keys.size == values.size) {
                    "Invalid bundle passed as restored state"
                }
                val map = mutableMapOf<String, Any?>()
                for (i in keys.indices) {
                    // Each key is cast to String, so a key of any other type throws
                    // ClassCastException.
                    map[keys[i] as String] = values[i]
                }
                SavedStateHandle(map)
            }
        }

        @JvmStatic
        fun dispatch(activity: Activity, event: Lifecycle.Event) {
            // Only activities whose lifecycle is a LifecycleRegistry receive the event; any other
            // owner or non-owner is ignored without error.
            if (activity is LifecycleOwner) {
                val lifecycle = activity.lifecycle
                if (lifecycle is LifecycleRegistry) {
                    lifecycle.handleLifecycleEvent(event)
                }
            }
        }

        /**
         * Returns true only when an EmojiSpan overlaps the range around the cursor; it then
         * deletes that range widened to cover every overlapping span. In every other case it
         * deletes nothing and returns false, including null arguments, negative lengths, a missing
         * cursor or a non-empty selection.
         */
        @JvmStatic
        fun deleteSurroundingCodePoints(
            connection: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            val lock = SpanHelpers.lock
            if (editable == null || connection == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // only a collapsed, valid cursor is handled
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            var start: Int
            var end: Int
            // In code-point mode a surrogate pair counts as one unit, and any walk that stops on a
            // broken pair leaves its bound at -1, which makes the method return false.
            if (inCodePoints) {
                // walk backwards by code points, -1 when a surrogate pair is broken
                start = -1
                var remainingBefore = Math.max(beforeLength, 0)
                if (selectionStart >= 0 && editable.length >= selectionStart && remainingBefore >= 0) {
                    var index = selectionStart
                    var waitingForHighSurrogate = false
                    while (true) {
                        // Example: in "a😀" with the cursor at 3 and beforeLength 1, index 2 holds
                        // a low surrogate and sets the flag, index 1 holds the matching high
                        // surrogate and uses up the count, so start becomes 1.
                        if (remainingBefore == 0) {
                            start = index
                            break
                        }
                        index--
                        if (index < 0) {
                            // Reaching the text's beginning clamps start to 0, except when a low
                            // surrogate still lacks its high half.
                            if (!waitingForHighSurrogate) {
                                start = 0
                            }
                            break
                        }
                        val c = editable[index]
                        if (waitingForHighSurrogate) {
                            if (!Character.isHighSurrogate(c)) {
                                break
                            }
                            remainingBefore--
                            waitingForHighSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingBefore--
                        } else if (Character.isHighSurrogate(c)) {
                            // A high surrogate met while walking backwards has no low half after
                            // it, so the walk ends with start still -1.
                            break
                        } else {
                            waitingForHighSurrogate = true
                        }
                    }
                }
                // walk forwards by code points, -1 when a surrogate pair is broken
                end = -1
                var remainingAfter = Math.max(afterLength, 0)
                val length = editable.length
                if (selectionEnd >= 0 && length >= selectionEnd && remainingAfter >= 0) {
                    var index = selectionEnd
                    var waitingForLowSurrogate = false
                    while (true) {
                        // Going forward, a high surrogate advances the index and waits for its low
                        // half; a low surrogate with no high half before it stops the walk with
                        // end still -1.
                        if (remainingAfter == 0) {
                            end = index
                            break
                        }
                        if (index >= length) {
                            // Reaching the end clamps end to the length unless a high surrogate is
                            // still waiting for its low half.
                            if (!waitingForLowSurrogate) {
                                end = length
                            }
                            break
                        }
                        val c = editable[index]
                        if (waitingForLowSurrogate) {
                            if (!Character.isLowSurrogate(c)) {
                                break
                            }
                            remainingAfter--
                            index++
                            waitingForLowSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingAfter--
                            index++
                        } else if (Character.isLowSurrogate(c)) {
                            break
                        } else {
                            index++
                            waitingForLowSurrogate = true
                        }
                    }
                }
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // Code-unit mode only clamps: with the cursor at 2, beforeLength 5, afterLength 3
                // and length 4, the range is 0 to 4.
                start = Math.max(selectionStart - beforeLength, 0)
                end = Math.min(selectionEnd + afterLength, editable.length)
            }
            // Without at least one overlapping EmojiSpan nothing is deleted here, so the caller
            // can handle the deletion another way.
            val spans = editable.getSpans(start, end, EmojiSpan::class.java)
            if (spans != null && spans.isNotEmpty()) {
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    // Widens the range to whole spans: a range 3..4 overlapping an emoji span 2..6
                    // becomes 2..6, so no emoji is left half deleted.
                    start = Math.min(spanStart, start)
                    end = Math.max(spanEnd, end)
                }
                // Clamping keeps the widened bounds inside the text before delete is called.
                val deleteStart = Math.max(start, 0)
                val deleteEnd = Math.min(end, editable.length)
                // The batch edit brackets the deletion so the connection sees it as one change.
                connection.beginBatchEdit()
                editable.delete(deleteStart, deleteEnd)
                connection.endBatchEdit()
                return true
            }
            return false
        }

        @JvmStatic
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // lifecycle's own callbacks, internal to it
        fun injectIfNeededIn(activity: Activity) {
            // On API 29 and later, lifecycle callbacks are registered on the activity directly;
            // the report fragment is added on every API level.
            if (Build.VERSION.SDK_INT >= 29) {
                activity.registerActivityLifecycleCallbacks(ReportFragment.LifecycleCallbacks())
            }
            val fragmentManager = activity.fragmentManager
            // The fixed tag lets the lookup find an earlier fragment, and
            // executePendingTransactions commits at once, so a repeated call sees it and does not
            // add a second fragment.
            if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                fragmentManager.beginTransaction()
                    .add(ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit()
                fragmentManager.executePendingTransactions()
            }
        }
    }



    override fun onCloseMenu(require: MenuBuilder, index: Boolean) {}

    /**
     * Each encoder is registered for both the datatransport class and the matching app Value
     * class, so instances of either type are serialised by the same encoder.
     */
    override fun configure(configuration: EncoderConfig<*>) {
configuration.registerEncoder(BatchedLogRequest::class.java,BatchedLogRequestEncoder)
        configuration.registerEncoder(BatchedLogRequestValue::class.java,BatchedLogRequestEncoder)
        configuration.registerEncoder(LogRequest::class.java,LogRequestEncoder)
        configuration.registerEncoder(LogRequestValue::class.java,LogRequestEncoder)
        configuration.registerEncoder(ClientInfo::class.java,ClientInfoEncoder)
        configuration.registerEncoder(ClientInfoValue::class.java,ClientInfoEncoder)
        configuration.registerEncoder(AndroidClientInfo::class.java,AndroidClientInfoEncoder)
        configuration.registerEncoder(AndroidClientInfoValue::class.java,AndroidClientInfoEncoder)
        configuration.registerEncoder(LogEvent::class.java,LogEventEncoder)
        configuration.registerEncoder(LogEventValue::class.java,LogEventEncoder)
        configuration.registerEncoder(NetworkConnectionInfo::class.java,NetworkConnectionInfoEncoder)
        configuration.registerEncoder(NetworkConnectionInfoValue::class.java,NetworkConnectionInfoEncoder)
    }

    fun filter(filtersInput: Array<InputFilter>):Array<InputFilter>{
        return filtersInput
    }
    override fun onOpenSubMenu(item:MenuBuilder):Boolean{
        return false
    }

    fun getKeyListener(input:KeyListener):KeyListener{
        return input
    }

    /**
     * Always throws, whatever the info passed.
     */
    fun getProviderInfo(info:ResolveInfo):ProviderInfo{
        throw IllegalStateException("Unable to get provider info prior to API 19")
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageSignatures(pm:PackageManager,sId:String):Array<Signature>?{
        return pm.getPackageInfo(sId, 64).signatures
    }

    fun onReset() {
    }

    fun onProgress(process:Int){
    }

    fun replace(text:Spannable):Boolean{
        return false
    }

    fun wrapInputConnection(originalElementInput:InputConnection,filtered:EditorInfo):InputConnection{
        return originalElementInput
    }

    /**
     * Always returns an empty immutable list and never queries the package manager.
     */
    fun queryIntentServices(pm:PackageManager,sId:Intent):List<ResolveInfo>{
        return Collections.emptyList()
    }

    /**
     * Ends the loading state, keeps the loaded ad on Entire, and attaches an interaction callback
     * built for this ad.
     */
    override fun onAdLoaded(input: PAGInterstitialAd) {

        Entire.interstitialLoading = false
        Entire.interstitialAd = input

        input.setAdInteractionCallback(InterstitialAdCallback(input))
    }

    /**
     * A failed load also clears the loading flag, then reports the SDK's error message along with
     * the fixed code 24.
     */
    override fun onError(input: PAGErrorModel) {
        Entire.interstitialLoading = false
        AdErrorReporter.report(
            ByteJoiner.decode(byteArrayOf(),byteArrayOf()),
            ByteJoiner.decode(byteArrayOf(),byteArrayOf()),
            input.errorMessage,
            24
        )
    }

    fun onWindowFocusChanged(hasWindowFocus:Boolean){
    }

    fun onSelectionChanged(input:Boolean){
    }

    fun onVisibilityChanged(visible:Boolean){
    }

    fun setEnabled(enabled:Boolean){
    }

    /**
     * Updates the background only when the elevation or either padding flag differs, so
     * updateBounds and invalidateSelf run only on a real change. Then sets the card's padding from
     * the background's padding and corner radius.
     */
    fun setCardElevation(cardView:CardViewDelegate, elevation:Float){
        val background = cardView.cardBackground as RoundRectDrawable
        val useCompatPadding = (cardView.view as CardView).useCompatPadding
        val preventCornerOverlap = (cardView.view as CardView).preventCornerOverlap
        if (elevation != background.padding ||
            background.useCompatPadding != useCompatPadding ||
            background.preventCornerOverlap != preventCornerOverlap
        ) {
            background.padding = elevation
            background.useCompatPadding = useCompatPadding
            background.preventCornerOverlap = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Without compat padding the card content gets no padding at all.
        if (!(cardView.view as CardView).getUseCompatPadding()) {
            cardView.setPadding(0, 0, 0, 0)
        } else {
            val background = cardView.cardBackground as RoundRectDrawable
            val shadowSize = background.padding
            val cornerRadius = background.cornerRadius
            val horizontalPadding: Float
            // When corner overlap is prevented, the horizontal padding grows by the corner radius
            // times (1 - CardHelper.cos45); otherwise it is just the shadow size.
            if ((cardView.view as CardView).preventCornerOverlap) {
                horizontalPadding = ((1.0 - CardHelper.cos45) * cornerRadius + shadowSize).toFloat()
            } else {
                val shadowMultiplier = CardHelper.SHADOW_MULTIPLIER
                horizontalPadding = shadowSize
            }
            // Paddings are rounded up, so a horizontal padding of 4.3 becomes 5 pixels on the left
            // and right.
            val widthPadding = Math.ceil(horizontalPadding.toDouble()).toInt()
            val heightPadding = Math.ceil(
                CardHelper.calculateVerticalPadding(
                    shadowSize,
                    cornerRadius,
                    (cardView.view as CardView).preventCornerOverlap
                ).toDouble()
            ).toInt()
            cardView.setPadding(
                widthPadding,
                heightPadding,
                widthPadding,
                heightPadding
            )
        }
    }

    fun onStart() {
    }

    fun onPause() {
    }

    fun onStop() {
    }

}
