// The enum descriptor is the library's own (internal to it).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings

import android.content.Context
import kotlinx.serialization.internal.EnumDescriptor
import app.builtin.EnumSerializer
import app.constraints.ConstraintListener
import app.constraints.ConstraintWatcher
import app.datastore.BuilderLambda
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import app.serialization.SerialUtils
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * Runs a zero-argument body chosen by kind. first and second hold that body's inputs and are cast
 * per kind, so a mismatched pair throws ClassCastException when invoked.
 */
class StoreFactory(val kind: Int, val first: Any?, val second: Any?) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Any kind other than 2 builds an OBJECT-kind descriptor named by first, with no type
     * parameters, whose elements come from BuilderLambda with kind 12.
     */
    fun createDescriptor(): SerialDescriptor = when(kind) {
        // Uses the serializer's override descriptor when one is set. Otherwise it builds an enum
        // descriptor named by second, with one element per entry of values, named by Enum.name and
        // in the same order.
        2 -> {
            val serializer = first as EnumSerializer
            (serializer.overrideDescriptor as SerialDescriptor?) ?: (second as String).let { serialName -> EnumDescriptor(serialName, (serializer.values as Array<*>).size).apply { for (e in serializer.values as Array<Enum<*>>) addElement(e.name, false) } }
        }
        else -> SerialUtils.buildDescriptor(first as String, StructureKind.OBJECT, emptyArray<SerialDescriptor>(), BuilderLambda(second as EnumSerializer, 12))
    }

    /**
     * Kinds 0 and 1 have their own bodies; every other kind returns a descriptor.
     */
    override operator fun invoke(): Any = when (kind) {
        0 -> {
            val context = first as Context
            // For example, a spec named settings resolves to datastore/settings.preferences_pb
            // under the application files directory.
            val fileName = (second as StoreSpec).name + ".preferences_pb"
            File(context.applicationContext.filesDir, "datastore/$fileName")
        }
        1 -> {
            val tracker = (first as ConstraintWatcher).tracker
            val listener = second as ConstraintListener
            // Removal and the emptiness check happen together under the tracker lock. stopTracking
            // runs only when this call actually removed the listener and none are left.
            synchronized(tracker.lock) {
                // Stop tracking once the last listener is gone.
                if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                    tracker.stopTracking()
                }
            }
            Unit
        }
        else -> createDescriptor()
    }
}
