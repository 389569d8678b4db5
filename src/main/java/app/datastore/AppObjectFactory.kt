/*
 * Provides one zero-argument function object whose behaviour is chosen by caseIndex when invoke
 * runs: each case casts source to one type and produces one value from it. The cases register a
 * data-store file path in a process-wide set, build SQLite open helpers and allocate result
 * arrays. Others inflate the Tknp activity layouts into binding objects, build polymorphic serial
 * descriptors, hash descriptors and list a connection's peer certificates. Nothing is cached, so
 * every call repeats the work. A source whose type does not match caseIndex fails at the first
 * cast.
 */
package app.datastore

import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.chairs.hydrovibe.R
import com.torriria.vibe.coma.TknpActivity
import com.torriria.vibe.coma.TknpAddActivity
import com.torriria.vibe.coma.TknpHistoryActivity
import com.torriria.vibe.coma.TknpMainActivity
import com.torriria.vibe.coma.TknpSettingActivity
import com.torriria.vibe.strike.TknpView

import builders.DescriptorBuilders
import common.Holder
import app.util.EdgeDelegate as Views
import okhttp3.internal.connection.RealConnection
import databinding.ActivityTknpAddBinding
import databinding.ActivityTknpBinding
import databinding.ActivityTknpHistoryBinding
import databinding.ActivityTknpMainBinding
import databinding.ActivityTknpSettingBinding
import descriptor.ContextualDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import descriptor.DescriptorImpl
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.coroutines.flow.Flow
import hashing.Hashing
import kotlinx.serialization.PolymorphicSerializer
import sqlite.FrameworkHelper
import sqlite.OpenHelper
import app.util.ByteJoiner as StringCodec
import ui.ValueSource
import util.LifecycleSupport

import java.io.File
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

/**
 * The arity 0 passed to Lambda matches the no-argument invoke. Both properties are fixed at
 * construction and read on every call.
 */
class AppObjectFactory(source: Any?, caseIndex: Int): Lambda<Any?>(0), () -> Any? {
    /**
     * Its runtime type must match what the selected case casts it to; casting null to any of these
     * non-null types throws.
     */
    val source: Any?
    val caseIndex: Int
    /**
     * Every branch either returns a value or throws, so no path falls through to an implicit
     * result.
     */
    override fun invoke(): Any? {
        // Any index outside 0 to 12, negatives included, reaches the else branch, which treats
        // source as a RealConnection.
        when(caseIndex){
            0 -> {
                // produceFile is called on every invocation, so the path is whatever the store
                // yields at that moment.
                val file = (source as FileDataStore).produceFile()
                val absolutePath = file.getAbsolutePath()
                // The check and the add happen in one synchronized block, so two stores opening
                // the same path at the same time cannot both pass the contains test.
                synchronized(FileDataStore.activeFilesLock) {
                    val activeFiles = FileDataStore.activeFiles
                    // Entries are compared as absolute path strings, so a relative and an absolute
                    // File for the same location count as one entry.
                    if (activeFiles.contains(absolutePath)) {
                        throw IllegalStateException("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
                    } else {
                        // The path stays registered after this returns and nothing here removes
                        // it, so invoking case 0 twice for the same store throws on the second
                        // call unless the path is removed in between.
                        activeFiles.add(absolutePath)
                    }
                }
                return file
            }
            1 -> return LifecycleSupport.forOwner(source as ViewModelStoreOwner)
            2 -> return (source as ValueSource).produce()
            3 -> {
                // name may be null, which selects the second branch and passes null on to
                // OpenHelper.
                val config = source as FrameworkHelper
                val name = config.name
                val helper: SQLiteOpenHelper
                // The no-backup directory is used only when a name is present and
                // useNoBackupDirectory is set. For example, "notes.db" with the flag becomes
                // noBackupFilesDir/notes.db; otherwise the bare name is passed through.
                if (name != null && config.useNoBackupDirectory) {
                    // keep the database out of backups
                    val file: File =
                        File(config.context.getNoBackupFilesDir(), name)
                    helper = OpenHelper(
                        config.context, file.getAbsolutePath(),
                        Holder(null, 25),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                }else {
                    helper = OpenHelper(config.context, config.name, Holder(null, 25),
                        config.callback, config.allowDataLossOnRecovery)
                }
                // Write-ahead logging is set after construction in both branches, from the config
                // flag.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                return helper
            }
            4 -> {
                // Only the length of the flow array is used: three flows give an array of three
                // nulls, and the flows themselves are not read here.
                return arrayOfNulls<Any>((source as Array<Flow<*>>).size)
            }
            5 -> {
                // Inflating with a null parent and attachToRoot false gives a detached root, which
                // is later cast to ConstraintLayout; any other root type throws
                // ClassCastException.
                val view = (source as TknpActivity).getLayoutInflater().inflate(R.layout.activity_tknp, null, false)
                // A null result means the inflated layout lacks this id, which ends in a
                // NullPointerException naming it.
                val vload: View? = Views.findChild(R.id.vload, view)
                if (vload == null) {
                    val resourceName = view.getResources().getResourceName(R.id.vload)
                    // The message is the result of StringCodec.decode followed by the full
                    // resource name of the missing id.
                    val s = StringCodec.decode(byteArrayOf(), byteArrayOf()) + resourceName
                    throw NullPointerException(s)
                }
                return ActivityTknpBinding(view as ConstraintLayout, vload)
            }
            6 -> {
                val view = (source as TknpAddActivity).getLayoutInflater().inflate(R.layout.activity_tknp_add, null, false)
                // Preset to TextViewsave, the last lookup, whose failure has no else branch and so
                // leaves this value in place.
                var missingId = R.id.TextViewsave
                // Lookups run in a fixed order: ImageViewback, LinearLayoutadd, LinearLayoutsub,
                // RecyclerView, TextViewnum, TextViewsave. The first missing child decides the
                // reported id, and later children are not looked up.
                val view1 = Views.findChild(R.id.ImageViewback, view) as ImageView?
                if (view1 != null) {
                    // lastId holds the id being looked up, so each else branch can copy it into
                    // missingId.
                    var lastId = R.id.LinearLayoutadd
                    val layout = Views.findChild(R.id.LinearLayoutadd, view) as LinearLayout?
                    if (layout != null) {
                        lastId = R.id.LinearLayoutsub
                        val layout1 = Views.findChild(R.id.LinearLayoutsub, view) as LinearLayout?
                        if (layout1 != null) {
                            val view2 = Views.findChild(R.id.RecyclerView, view) as RecyclerView?
                            if (view2 == null) {
                                // Assigned directly because lastId still holds LinearLayoutsub at
                                // this point.
                                missingId = R.id.RecyclerView
                            } else {
                                lastId = R.id.TextViewnum
                                val view3 = Views.findChild(R.id.TextViewnum, view) as TextView?
                                if (view3 != null) {
                                    val view4 = Views.findChild(R.id.TextViewsave, view) as TextView?
                                    if (view4 != null) {
                                        return ActivityTknpAddBinding(
                                            view as ConstraintLayout,
                                            view1,
                                            layout,
                                            layout1,
                                            view2,
                                            view3,
                                            view4
                                        )
                                    }
                                } else {
                                    missingId = lastId
                                }
                            }
                        } else {
                            missingId = lastId
                        }
                    } else {
                        missingId = lastId
                    }
                } else {
                    missingId = R.id.ImageViewback
                }
                // Example: if LinearLayoutsub is missing, lastId was set to it just before its
                // lookup, so the else branch copies it and its resource name ends the message.
                val resourceName = view.getResources().getResourceName(missingId)
                val s =
                    StringCodec.decode(byteArrayOf(), byteArrayOf()) + resourceName
                throw NullPointerException(s)
            }
            7 -> {
                val view = (source as TknpHistoryActivity).getLayoutInflater()
                    .inflate(R.layout.activity_tknp_history, null, false)
                // Preset to RecyclerView because that lookup has no else branch. missingId is then
                // advanced before the TextViewtime and TknpView lookups, so a missing TknpView is
                // reported as TknpView.
                var missingId = R.id.RecyclerView
                // Lookup order is ImageViewback, LinearLayout, LinearLayoutTknpView,
                // LinearLayouttime, RecyclerView, TextViewtime, TknpView.
                val view1 = Views.findChild(R.id.ImageViewback, view) as ImageView?
                if (view1 != null) {
                    var lastId = R.id.LinearLayout
                    // LinearLayout and LinearLayoutTknpView are only checked for presence; neither
                    // is passed to the binding.
                    if (Views.findChild(R.id.LinearLayout, view) as LinearLayout? != null) {
                        lastId = R.id.LinearLayoutTknpView
                        if (Views.findChild(R.id.LinearLayoutTknpView, view) as LinearLayout? != null) {
                            lastId = R.id.LinearLayouttime
                            val layout = Views.findChild(R.id.LinearLayouttime, view) as LinearLayout?
                            if (layout != null) {
                                val view2 = Views.findChild(R.id.RecyclerView, view) as RecyclerView?
                                if (view2 != null) {
                                    missingId = R.id.TextViewtime
                                    val view3 = Views.findChild(R.id.TextViewtime, view) as TextView?
                                    if (view3 != null) {
                                        missingId = R.id.TknpView
                                        val view4 = Views.findChild(R.id.TknpView, view) as TknpView?
                                        if (view4 != null) {
                                            return ActivityTknpHistoryBinding(
                                                view as ConstraintLayout,
                                                view1,
                                                layout,
                                                view2,
                                                view3,
                                                view4
                                            )
                                        }
                                    }
                                }
                            } else {
                                missingId = lastId
                            }
                        } else {
                            missingId = lastId
                        }
                    } else {
                        missingId = lastId
                    }
                } else {
                    missingId = R.id.ImageViewback
                }
                val resourceName = view.getResources().getResourceName(missingId)
                val s =
                    StringCodec.decode(byteArrayOf(), byteArrayOf()) + resourceName
                throw NullPointerException(s)
            }
            8 -> {
                val view = (source as TknpMainActivity).getLayoutInflater()
                    .inflate(R.layout.activity_tknp_main, null, false)
                // lastId covers the first five lookups and missingId the last three. For example,
                // a missing ImageView_set is reported because lastId was set to it right before
                // its lookup.
                var missingId = R.id.RecyclerView
                var lastId = R.id.ImageView_cups
                val view1 = Views.findChild(R.id.ImageView_cups, view) as ImageView?
                if (view1 != null) {
                    lastId = R.id.ImageView_his
                    val view2 = Views.findChild(R.id.ImageView_his, view) as ImageView?
                    if (view2 != null) {
                        lastId = R.id.ImageView_set
                        val view3 = Views.findChild(R.id.ImageView_set, view) as ImageView?
                        if (view3 != null) {
                            lastId = R.id.ImageViewadd
                            val view4 = Views.findChild(R.id.ImageViewadd, view) as ImageView?
                            if (view4 != null) {
                                lastId = R.id.LinearLayoutempty
                                val layout = Views.findChild(R.id.LinearLayoutempty, view) as LinearLayout?
                                if (layout != null) {
                                    // A missing RecyclerView keeps the preset missingId, since
                                    // this check has no else branch.
                                    val view5 = Views.findChild(R.id.RecyclerView, view) as RecyclerView?
                                    if (view5 != null) {
                                        missingId = R.id.TextView_cups1
                                        val view6 = Views.findChild(R.id.TextView_cups1, view) as TextView?
                                        if (view6 != null) {
                                            missingId = R.id.TextView_cups2
                                            val view7 = Views.findChild(R.id.TextView_cups2, view) as TextView?
                                            if (view7 != null) {
                                                // The binding receives the root followed by the
                                                // eight children in lookup order.
                                                return ActivityTknpMainBinding(
                                                    view as ConstraintLayout, view1,
                                                    view2,
                                                    view3,
                                                    view4,
                                                    layout,
                                                    view5,
                                                    view6,
                                                    view7
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    missingId = lastId
                                }
                            } else {
                                missingId = lastId
                            }
                        } else {
                            missingId = lastId
                        }
                    } else {
                        missingId = lastId
                    }
                } else {
                    missingId = lastId
                }
                val resourceName = view.getResources().getResourceName(missingId)
                val s =
                    StringCodec.decode(byteArrayOf(), byteArrayOf()) + resourceName
                throw NullPointerException(s)
            }
            9 -> {
                val view = (source as TknpSettingActivity).getLayoutInflater().inflate(R.layout.activity_tknp_setting, null, false)

                // Preset to TextViewsave, the final lookup, which has no else branch of its own.
                var missingId = R.id.TextViewsave
                var lastId = R.id.AppCompatSeekBar
                val bar = Views.findChild(R.id.AppCompatSeekBar, view) as AppCompatSeekBar?
                if (bar != null) {
                    lastId = R.id.ImageView
                    // The child with id ImageView must exist but is not stored in the binding.
                    if (Views.findChild(R.id.ImageView, view) as ImageView? != null) {
                        val view1 = Views.findChild(R.id.ImageViewback, view) as ImageView?
                        if (view1 == null) {
                            // Assigned directly because lastId still holds ImageView here.
                            missingId = R.id.ImageViewback
                        } else {
                            lastId = R.id.TextView
                            val view2 = Views.findChild(R.id.TextView, view) as TextView?
                            if (view2 != null) {
                                val view3 = Views.findChild(R.id.TextViewsave, view) as TextView?
                                if (view3 != null) {
                                    return ActivityTknpSettingBinding(
                                        view as ConstraintLayout,
                                        bar,
                                        view1,
                                        view2,
                                        view3
                                    )
                                }
                            } else {
                                missingId = lastId
                            }
                        }
                    } else {
                        missingId = lastId
                    }
                } else {
                    missingId = lastId
                }
                val resourceName = view.getResources().getResourceName(missingId)
                val s =
                    StringCodec.decode(byteArrayOf(), byteArrayOf()) + resourceName
                throw NullPointerException(s)
            }
            10 -> {
                val arr = source as Array<Any?>
                // The iterator yields the array's elements in index order; an empty array gives an
                // iterator whose hasNext is false at once.
                return arr.iterator()
            }
            11 -> {
                // An open polymorphic kind with no type parameters is used, and element setup is
                // left to the builder action AppObjectAction(serializer, 10).
                val kind = PolymorphicKind.OPEN
                val typeParameters = emptyArray<SerialDescriptor>()
                val serializer = source as PolymorphicSerializer<*>
                val built: DescriptorImpl = DescriptorBuilders.build("kotlinx.serialization.Polymorphic", kind, typeParameters, AppObjectAction(serializer, 10))
                val baseClass = serializer.baseClass
                // Wrapping pairs the built descriptor with the serializer's base class.
                return ContextualDescriptor(built, baseClass)
            }
            12 -> {
                val descriptorImpl = source as DescriptorImpl
                // The hash is computed from the descriptor together with its parts.
                return Hashing.hashOf(descriptorImpl, descriptorImpl.parts)
            }
            else -> {
                // The !! throws NullPointerException when the connection has no handshake.
                val handshake = (source as RealConnection).handshake()!!
                val iterable = handshake.peerCertificates as Iterable<Certificate?>
                // The size only presizes the list: a collection gives its exact count, and any
                // other iterable starts at capacity 10 and grows as needed.
                val size = if (iterable is Collection<*>) iterable.size else 10
                val arrayList = ArrayList<X509Certificate?>(size)
                var x509Certificate: X509Certificate?
                val iterator = iterable.iterator()
                while (iterator.hasNext()) {
                    // Each element is cast to X509Certificate, so a null or non-X509 certificate
                    // throws instead of being skipped.
                    x509Certificate = iterator.next() as X509Certificate
                    arrayList.add(x509Certificate)
                }
                // The list keeps the order of peerCertificates.
                return arrayList
            }
        }

    }

    /**
     * Copies the constructor arguments into the properties; caseIndex is not range-checked, so bad
     * values surface only in invoke.
     */
    init {
        this.source = source
        this.caseIndex = caseIndex
    }
}
