/*
 * Checks the side sheet's geometry and state handling with a 300-wide child, a 1000-wide parent
 * and an inner margin of 20. It covers the edge helper's edges and slide offset on both sides, and
 * SheetDragCallback's clamping, capture and release. It also covers SheetSavedState's parcel round
 * trip and SheetStateSetter, which validates states and waits for layout. Every test works on the
 * same sheet, whose viewRef points at child.
 */
package app.sidesheet

import android.app.Activity
import android.os.*
import android.view.*
import android.widget.FrameLayout
import com.google.android.material.sidesheet.SideSheetBehavior
import java.lang.ref.WeakReference
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SideSheetTest {
    private val child = View(RuntimeEnvironment.getApplication())
    private val sheet = SideSheetBehavior().apply { childWidth = 300; parentWidth = 1000; innerMargin = 20; viewRef = WeakReference(child) }

    @Test
    fun edgesOfBothSides() {
        assertEquals(1000, sheet.sheetDelegate.hiddenEdge)
        // On the right side the hidden edge is the parent width 1000 and the expanded edge is 1000
        // − 300 − 20 = 680. At 840 the offset is (1000 − 840) / (1000 − 680) = 0.5.
        assertEquals(680, sheet.sheetDelegate.expandedEdge)
        assertEquals(0.5F, sheet.sheetDelegate.computeSlideOffset(840), 0F)
        val left = SideSheetEdgeHelper(sheet, 0)
        // On the left side the hidden edge is −(300 + 20) = −320 and the expanded edge is the
        // margin 20. At −150 the offset is 170 / 340 = 0.5.
        assertEquals(-320, left.hiddenEdge)
        assertEquals(20, left.expandedEdge)
        assertEquals(0.5F, left.computeSlideOffset(-150), 0F)
    }

    @Test
    fun dragCapturesClampsAndSettles() {
        val drag = SheetDragCallback(sheet)
        assertEquals(1000, drag.clampViewPositionHorizontal(child, 5000, 0))
        assertEquals(680, drag.clampViewPositionHorizontal(child, 0, 0))
        // Capture is allowed while idle and refused once the drag state is 1.
        assertTrue(drag.tryCaptureView(child, 0))
        drag.onViewDragStateChanged(1)
        assertFalse(drag.tryCaptureView(child, 0))
        // Released at rest near an edge, the child ends at that edge: from 900 it goes to 1000
        // with state 5, and from 700 it goes to 680.
        child.layout(900, 0, 1200, 100)
        drag.onViewReleased(child, 0F, 0F)
        assertEquals(5, sheet.state)
        assertEquals(1000, child.left)
        child.layout(700, 0, 1000, 100)
        drag.onViewReleased(child, 0F, 0F)
        assertEquals(680, child.left)
        // A rightward fling of 800 sends the sheet to state 5, even from the expanded edge.
        drag.onViewReleased(child, 800F, 0F)
        assertEquals(5, sheet.state)
        sheet.sheetDelegate = SideSheetEdgeHelper(sheet, 0)
        // With the left-side helper, the clamp range becomes −300 to 20.
        assertEquals(-300, drag.clampViewPositionHorizontal(child, -5000, 0))
        assertEquals(20, drag.clampViewPositionHorizontal(child, 500, 0))
    }

    @Test
    fun savedStateRoundTrip() {
        sheet.state = 5
        val parcel = Parcel.obtain()
        SheetSavedState(AbsSavedState.EMPTY_STATE, sheet).writeToParcel(parcel, 0)
        // The parcel is rewound so it can be read from the start of what was just written.
        parcel.setDataPosition(0)
        assertEquals(5, SheetSavedState.CREATOR.createFromParcel(parcel).state)
    }

    @Test
    fun stateSetterRefusesDragAndSettleAndWaitsForLayout() {
        for ((state, name) in listOf(1 to "DRAGGING", 2 to "SETTLING")) {
            val e = assertThrows(IllegalArgumentException::class.java) { SheetStateSetter(sheet, state).perform(child, null) }
            assertEquals("STATE_$name should not be set externally.", e.message)
        }
        // In a parent that is not waiting for layout, state 5 applies at once and moves the child
        // to the hidden edge.
        FrameLayout(child.context).addView(child)
        SheetStateSetter(sheet, 5).perform(child, null)
        assertEquals(1000, child.left)
        (child.parent as ViewGroup).removeView(child)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(child)
        // With a layout request pending, the next state change waits: the state stays 5 until the
        // main looper runs.
        child.parent.requestLayout()
        SheetStateSetter(sheet, 3).perform(child, null)
        assertEquals(5, sheet.state)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, sheet.state)
        // With no view reference, the new state is stored directly.
        sheet.viewRef = null
        SheetStateSetter(sheet, 5).perform(child, null)
        assertEquals(5, sheet.state)
    }
}
