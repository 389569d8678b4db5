/*
 * Holds a content Uri with a flag for whether changes to its descendants also count. Equality and
 * the hash both use the two fields, so triggers with the same Uri and flag are interchangeable as
 * set members or map keys.
 */
package app.work

import android.net.Uri

class ContentUriTrigger(
    val uri: Uri,

    val triggersForDescendants: Boolean
) {

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
        }
        when {
            javaClass != other?.javaClass -> return false
        }

        other as ContentUriTrigger

        when {
            uri != other.uri -> return false
        }

        if (triggersForDescendants != other.triggersForDescendants) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + triggersForDescendants.hashCode()
        return result
    }
}
