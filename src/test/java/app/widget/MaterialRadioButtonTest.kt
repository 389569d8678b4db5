/*
 * Checks when MaterialRadioButton tints its button with theme colours. The tint is set with
 * useMaterialThemeColors on once the button is attached, and it is dropped when the option is
 * turned off. Turning the option on under the plain AppCompat theme is refused with
 * IllegalArgumentException.
 */
package app.widget

import android.app.Activity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.widget.CompoundButtonCompat.getButtonTintList
import com.chairs.hydrovibe.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class MaterialRadioButtonTest {
    @Test
    fun themeColoursTintTheButton() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true").build()
        val button = MaterialRadioButton(activity, attrs)
        // There is no tint right after construction; it is present only after the button is placed
        // in the activity.
        assertNull(getButtonTintList(button))
        activity.setContentView(button)
        val enabledUnchecked = intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked)
        assertEquals(0xFF757575.toInt(), getButtonTintList(button)!!.getColorForState(enabledUnchecked, 0))
        button.setUseMaterialThemeColors(false)
        assertNull(getButtonTintList(button))
        val themed = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        val plain = MaterialRadioButton(themed, null)
        assertThrows(IllegalArgumentException::class.java) { plain.setUseMaterialThemeColors(true) }
    }
}
