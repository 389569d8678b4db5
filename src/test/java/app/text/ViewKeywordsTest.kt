/*
 * Checks ViewKeywords in two roles. As a response-body converter it parses a number into a Long.
 * As a set of static helpers it collects keywords from a view and its siblings, matches keys and
 * checks indexes and list growth.
 */
package app.text

import android.widget.*
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewKeywordsTest {
    @Test
    fun keywordsOfAViewAndItsSiblings() {
        assertEquals(42L, ViewKeywords().convert("42".toResponseBody()))
        val app = RuntimeEnvironment.getApplication()
        val parent = LinearLayout(app)
        val view = TextView(app).apply { hint = "Email Address"; tag = "Tag"; contentDescription = "Desc" }
        parent.addView(view)
        parent.addView(TextView(app).apply { text = "Hello World" })
        parent.addView(EditText(app).apply { setText("secret") })
        // The hint, tag and content description are lowercased in that order. The sibling
        // TextView's text is collected, but the EditText's content is not.
        assertEquals(listOf("email address", "tag", "desc"), ViewKeywords.collectViewKeywords(view))
        assertEquals(listOf("hello world"), ViewKeywords.collectDescendantText(view))
        // Matching is by substring: "mail" occurs in "email address" but not in "name".
        assertTrue(ViewKeywords.matchesAnyKey(arrayListOf("email address"), arrayListOf("mail")))
        assertFalse(ViewKeywords.matchesAnyKey(arrayListOf("name"), arrayListOf("mail")))
    }

    @Test
    fun indexChecksAndCapacity() {
        // An element index must be below the size, while a position index may equal it. A bounds
        // range fails with IndexOutOfBounds when its end passes the size, and with IllegalArgument
        // when its start is after its end.
        assertThrows(IndexOutOfBoundsException::class.java) { ViewKeywords.checkElementIndex(1, 1) }
        ViewKeywords.checkPositionIndex(1, 1)
        assertThrows(IndexOutOfBoundsException::class.java) { ViewKeywords.checkPositionIndex(2, 1) }
        assertThrows(IndexOutOfBoundsException::class.java) { ViewKeywords.checkBoundsIndex(0, 4, 3) }
        assertThrows(IllegalArgumentException::class.java) { ViewKeywords.checkBoundsIndex(2, 1, 3) }
        // Growth adds half: 10 becomes 15, which is enough for 11, and when 15 is short of 20 the
        // minimum 20 is used. For 1,500,000,000 the added half passes Integer.MAX_VALUE, and the
        // expected answer is 2147483639, which is Integer.MAX_VALUE − 8.
        assertEquals(15, ViewKeywords.newCapacity(10, 11))
        assertEquals(20, ViewKeywords.newCapacity(10, 20))
        assertEquals(2147483639, ViewKeywords.newCapacity(1_500_000_000, 1_500_000_001))
    }
}
