/*
 * Covers several helpers grouped in AdAndUiHelper. One builds a state handle from restored or
 * default bundles, another forwards activity lifecycle events into a LifecycleRegistry, and
 * another deletes text around emoji spans. The remaining ones register data encoders and set card
 * padding from elevation. Each test drives one helper through real framework objects, with fakes
 * only where the helper calls back into an interface.
 */
package app.setup

import android.app.Activity
import android.os.Bundle
import android.text.*
import android.view.View
import android.view.inputmethod.BaseInputConnection
import androidx.cardview.widget.CardView
import androidx.emoji2.text.*
import androidx.lifecycle.*
import app.util.*
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo
import com.google.firebase.encoders.config.EncoderConfig
import java.lang.reflect.Proxy
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class AdAndUiHelperTest {
    // The activity is its own LifecycleOwner, so its registry shows which events the injected
    // helper delivered.
    class OwnerActivity : Activity(), LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle get() = registry

        override fun onCreate(state: Bundle?) {
            super.onCreate(state)
            AdAndUiHelper.injectIfNeededIn(this)
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun handleFromRestoredOrDefaultState() {
        val defaults = Bundle().apply { putString("a", "x") }
        assertEquals("x", AdAndUiHelper.createHandle(null, defaults).get<String>("a"))
        val restored = Bundle()
        // Restored state holds keys and values as parallel lists. Here "a" maps to "y", which
        // takes precedence over the default "x".
        restored.putStringArrayList("keys", arrayListOf("a"))
        restored.putStringArrayList("values", arrayListOf("y"))
        assertEquals("y", AdAndUiHelper.createHandle(restored, defaults).get<String>("a"))
        // One key with no value breaks the pairing, and createHandle refuses it with
        // IllegalStateException.
        restored.putStringArrayList("values", arrayListOf())
        assertThrows(IllegalStateException::class.java) { AdAndUiHelper.createHandle(restored, null) }
    }

    @Test
    fun lifecycleEventsReachTheRegistry() {
        val controller = Robolectric.buildActivity(OwnerActivity::class.java).setup()
        assertEquals(Lifecycle.State.RESUMED, controller.get().registry.currentState)
        // After a second injection, pause and stop still leave the registry at CREATED.
        AdAndUiHelper.injectIfNeededIn(controller.get())
        controller.pause().stop()
        assertEquals(Lifecycle.State.CREATED, controller.get().registry.currentState)
    }

    @Test
    fun deletionWidensToMarkerSpansAndRefusesBrokenPairs() {
        // The constructor is made accessible through reflection to build metadata with no repo and
        // index 0 for the span.
        val metadata = EmojiMetadata::class.java.getDeclaredConstructor(MetadataRepo::class.java, Int::class.java)
        metadata.isAccessible = true
        val connection = BaseInputConnection(View(app), true)
        // The second string has a lone low surrogate at index 2, just before the cursor at 3.
        for (s in listOf("abcd", "ac\uDE00d")) {
            val text = SpannableStringBuilder(s)
            Selection.setSelection(text, 3)
            assertFalse(AdAndUiHelper.deleteSurroundingCodePoints(connection, text, 1, 0, true))
            text.setSpan(TypefaceEmojiSpan(metadata.newInstance(null, 0)), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Without a span, the call returns false. With a span over 1 to 3, deleting one code
            // point before the cursor widens to the whole span and leaves "ad". With the broken
            // pair, the call returns false and the text is unchanged.
            assertEquals(s == "abcd", AdAndUiHelper.deleteSurroundingCodePoints(connection, text, 1, 0, true))
            assertEquals(if (s == "abcd") "ad" else s, text.toString())
        }
    }

    @Test
    fun encodersForEachModelType() {
        val found = HashMap<Any, Any>()
        // The proxy records the first two arguments of every registration call, the type and its
        // encoder, into found.
        AdAndUiHelper.defaultInstance.configure(Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(EncoderConfig::class.java)) { _, _, args -> found.put(args[0], args[1]) } as EncoderConfig<*>)
        assertEquals(12, found.size)
        assertSame(found[NetworkConnectionInfo::class.java], found[NetworkConnectionInfoValue::class.java])
    }

    @Test
    fun cardPaddingFollowsElevation() {
        val card = CardView(app).apply { useCompatPadding = true }
        val background = RoundRectDrawable(0, 8F)
        var padding = listOf<Int>()
        val delegate = object : CardViewDelegate {
            override fun getCardBackground() = background
            override fun getView() = card
            override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
                padding = listOf(left, top, right, bottom)
            }
        }
        AdAndUiHelper.defaultInstance.setCardElevation(delegate, 4F)
        assertEquals(4F, background.padding, 0F)
        // With radius 8 and elevation 4, the expected 7 and 9 equal ceil(4 + (1 − cos 45°) × 8)
        // and ceil(4 × 1.5 + (1 − cos 45°) × 8).
        assertEquals(listOf(7, 9, 7, 9), padding)
        card.useCompatPadding = false
        AdAndUiHelper.defaultInstance.setCardElevation(delegate, 4F)
        assertEquals(listOf(0, 0, 0, 0), padding)
    }
}
