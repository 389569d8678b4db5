/*
 * Runs one of many unrelated one-argument bodies, chosen by the integer kind, behind a single
 * function type. The bodies cover formatting map entries as text, reading SQLite database and
 * statement results, labelling WorkSpec types, starting startup steps named by a string, handling
 * CallResult outcomes (MMKV flags, retries and navigation), narrowing coroutine context elements
 * to dispatchers, looking up serializers, and adding JSON element descriptors. invoke is the entry
 * point and routes to formatEntry, findSerializer and buildElements. The companion holds shared
 * instances for most kinds. Kinds 13 to 15 write to MMKV and to fields of Entire.
 */
package app.settings

import app.ads.AdErrorReporter
import app.builtin.BuiltinSerializers
import app.util.ByteJoiner
import app.constraints.ConstraintWatcher
import kotlin.coroutines.CoroutineContext
import app.defaults.DefaultResult
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import app.json.DeferredDescriptor
import app.jsonparts.JsonElementDescriptors
import androidx.datastore.preferences.core.Preferences
import kotlin.reflect.KClass
import app.retry.CallResult
import app.retry.LogSink
import app.serialization.SerialUtils
import kotlinx.serialization.KSerializer
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.strings.QuotedStrings
import androidx.work.impl.model.WorkSpec
import kotlinx.serialization.builtins.nullable
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.torriria.vibe.nail.Entire
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Lambda

/**
 * One-argument function object; [kind] selects which body runs.
 */
class FeatureLambda(val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /** Formats a single map entry as a line of text. */
    fun formatEntry(e: Map.Entry<*, *>): String = when (kind) {
        // Kind 1 treats the key as a DataStore Preferences.Key and writes its name, indented two
        // spaces, then " = " and the value. Any other key type throws ClassCastException.
        1 -> "  ${(e.key as Preferences.Key<*>).name} = ${e.value}"
        // Kinds 10 and 11 join a String key, a decoded separator and the remote config value read
        // as a string. Any kind not handled here writes the key quoted by QuotedStrings, a colon,
        // then the value.
        10, 11 -> "${e.key as String}${ByteJoiner.decode(byteArrayOf(), byteArrayOf())}${(e.value as FirebaseRemoteConfigValue).asString()}"
        else -> StringBuilder().apply { QuotedStrings.appendQuoted(this, e.key as String) }.append(':').append(e.value).toString()
    }

    /**
     * Kind 21 returns the serializer from SerialUtils.lookupSerializer, falling back to the
     * built-in map, or null. Other kinds wrap whichever one is found in its nullable form, so it
     * also accepts null. They still return null when neither source knows the class.
     */
    fun findSerializer(c: KClass<*>): KSerializer<Any>? = when (kind) {
        21 -> (SerialUtils.lookupSerializer(c) ?: BuiltinSerializers.byClass[c]) as KSerializer<Any>?
        else -> ((SerialUtils.lookupSerializer(c) ?: (BuiltinSerializers.byClass[c] as KSerializer<Any>?))?.let { (it as KSerializer<Any>).nullable as KSerializer<Any> })
    }

    /**
     * Kind 23 adds nothing, so the descriptor has no elements. Every other kind registers five
     * JSON element names in a fixed order, and that order gives them element indices 0 to 4.
     */
    fun buildElements(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            23 -> Unit
            else -> {
                builder.element("JsonPrimitive", DeferredDescriptor(JsonElementDescriptors.PRIMITIVE))
                builder.element("JsonNull", DeferredDescriptor(JsonElementDescriptors.NULL))
                builder.element("JsonLiteral", DeferredDescriptor(JsonElementDescriptors.LITERAL))
                builder.element("JsonObject", DeferredDescriptor(JsonElementDescriptors.OBJECT))
                builder.element("JsonArray", DeferredDescriptor(JsonElementDescriptors.ARRAY))
            }
        }
    }

    /**
     * p1 is cast to the type each kind expects, so an argument of the wrong type throws
     * ClassCastException. Kinds 5 and 20 always return null, and kind 19 returns its argument
     * unchanged.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> DefaultResult.INSTANCE
        // Kind 25 and any other unlisted kind also go to formatEntry and take its last branch.
        1, 10, 11 -> formatEntry(p1 as Map.Entry<*, *>)
        // Kinds 2 to 4 each read one property of the open database: the attached database list,
        // the integrity check result, or the file path.
        2 -> (p1 as SupportSQLiteDatabase).attachedDbs
        3 -> (p1 as SupportSQLiteDatabase).isDatabaseIntegrityOk
        4 -> (p1 as SupportSQLiteDatabase).path
        5 -> null
        // Kinds 6 and 7 run the compiled statement and return the affected row count or the new
        // row id.
        6 -> (p1 as SupportSQLiteStatement).executeUpdateDelete()
        7 -> (p1 as SupportSQLiteStatement).executeInsert()
        // The work type label depends only on WorkSpec.isPeriodic.
        8 -> if ((p1 as WorkSpec).isPeriodic()) "Periodic" else "OneTime"
        // This is the simple class name of the watcher's runtime class, so each subclass reports
        // its own name.
        9 -> (p1 as ConstraintWatcher)::class.java.simpleName
        // Kind 12 compares the string against ten decoded step names in order and starts the first
        // match on Entire. A null or unmatched string does nothing, and the result is always Unit.
        12 -> {
            when (p1 as String?) {
                ByteJoiner.decode(byteArrayOf(), byteArrayOf()) -> { Entire.launchInitSdks() }
                ByteJoiner.decode(byteArrayOf(), byteArrayOf()) -> { Entire.launchConsent() }
                ByteJoiner.decode(byteArrayOf(), byteArrayOf()) -> { Entire.launchFetchRemoteConfig() }
                ByteJoiner.decode(byteArrayOf(), byteArrayOf()) -> { Entire.launchStartTracking() }
                ByteJoiner.decode(byteArrayOf(), byteArrayOf()) -> { Entire.launchReferrer() }
                ByteJoiner.decode(byteArrayOf(), byteArrayOf()) -> { Entire.launchRunSyncTask() }
                ByteJoiner.decode(byteArrayOf(), byteArrayOf()) -> { Entire.launchScheduling() }
                ByteJoiner.decode(byteArrayOf(), byteArrayOf()) -> { Entire.launchEnableAds() }
                ByteJoiner.decode(byteArrayOf(), byteArrayOf()) -> { Entire.launchDeviceInfo() }
                ByteJoiner.decode(byteArrayOf(), byteArrayOf()) -> { Entire.launchConsentFlag() }
            }
            Unit
        }
        // Kinds 13 to 15 ignore a result whose status is null. Status 1 counts as success and 0 as
        // failure; any other status does nothing.
        13 -> { val _s=(p1 as CallResult).status; _s?.let { status ->
            val event = p1.message
            when {
                status==1 -> when (event) {
                    // On success, the message decides which MMKV key is set. One branch stores the
                    // current time, formatted with a decoded pattern in the default locale,
                    // instead of a flag.
                    ByteJoiner.decode(byteArrayOf(), byteArrayOf()) -> { MMKV.defaultMMKV().putBoolean(ByteJoiner.decode(byteArrayOf(), byteArrayOf()), true) }
                    ByteJoiner.decode(byteArrayOf(), byteArrayOf()) -> { MMKV.defaultMMKV().putBoolean(ByteJoiner.decode(byteArrayOf(), byteArrayOf()), true) }
                    ByteJoiner.decode(byteArrayOf(), byteArrayOf()) -> { MMKV.defaultMMKV().putString(ByteJoiner.decode(byteArrayOf(), byteArrayOf()), SimpleDateFormat(ByteJoiner.decode(byteArrayOf(), byteArrayOf()), Locale.getDefault()).format(Date())) }
                    ByteJoiner.decode(byteArrayOf(), byteArrayOf()) -> { MMKV.defaultMMKV().putBoolean(ByteJoiner.decode(byteArrayOf(), byteArrayOf()), true) }
                    ByteJoiner.decode(byteArrayOf(), byteArrayOf()) -> { MMKV.defaultMMKV().putBoolean(ByteJoiner.decode(byteArrayOf(), byteArrayOf()), true) }
                }
                // A failure is resent with retryCount + 1 while the count is below 5. For example,
                // a result with count 4 is resent with 5; if that one fails too, it is dropped.
                // context must be non-null here or !! throws.
                status==0 -> if (p1.retryCount < 5) LogSink.sendEvent(p1.context!!, event, p1.retryCount + 1)
            }
        }; Unit }
        14 -> { val _s=(p1 as CallResult).status; _s?.let { status ->
            when (status) {
                // On success, one of two MMKV flags is written, depending on whether the value
                // equals a decoded constant, and navigation follows in both cases.
                1 -> { if ((p1.value as String) == ByteJoiner.decode(byteArrayOf(), byteArrayOf())) { MMKV.defaultMMKV().putBoolean(ByteJoiner.decode(byteArrayOf(), byteArrayOf()), true) } else { MMKV.defaultMMKV().putBoolean(ByteJoiner.decode(byteArrayOf(), byteArrayOf()), true) }; Entire.navigator.navigate(ByteJoiner.decode(byteArrayOf(), byteArrayOf())) }
                // A failure retries through sendValueEvent under the same limit of 5. Once the
                // limit is reached, the error is reported with code 24, a flag is written and
                // navigation still happens.
                0 -> { if (p1.retryCount < 5) LogSink.sendValueEvent(p1.context!!, p1.message, p1.retryCount + 1) else {
                    AdErrorReporter.report(ByteJoiner.decode(byteArrayOf(), byteArrayOf()), ByteJoiner.decode(byteArrayOf(), byteArrayOf()), p1.error.toString(), 24)
                    MMKV.defaultMMKV().putBoolean(ByteJoiner.decode(byteArrayOf(), byteArrayOf()), true); Entire.navigator.navigate(ByteJoiner.decode(byteArrayOf(), byteArrayOf()))
                } }
            }
        }; Unit }
        15 -> { val _s=(p1 as CallResult).status; _s?.let { status ->
            val event = p1.message
            when {
                status==1 -> when (event) {
                    // For one decoded message, success sets a flag, turns on
                    // Entire.fastPathEnabled and navigates. Success with any other message is
                    // reported with Entire.pendingMessage and code 24.
                    ByteJoiner.decode(byteArrayOf(), byteArrayOf()) -> { MMKV.defaultMMKV().putBoolean(ByteJoiner.decode(byteArrayOf(), byteArrayOf()), true); Entire.fastPathEnabled = true; Entire.navigator.navigate(ByteJoiner.decode(byteArrayOf(), byteArrayOf())) }
                    else -> { AdErrorReporter.report(ByteJoiner.decode(byteArrayOf(), byteArrayOf()), ByteJoiner.decode(byteArrayOf(), byteArrayOf()), Entire.pendingMessage, 24) }
                }
                status==0 -> when {
                    // On failure, one decoded message navigates at once without retrying. Other
                    // messages retry through sendFlagEvent under the limit of 5.
                    event==ByteJoiner.decode(byteArrayOf(), byteArrayOf()) -> { Entire.navigator.navigate(ByteJoiner.decode(byteArrayOf(), byteArrayOf())) }
                    else -> if (p1.retryCount < 5) LogSink.sendFlagEvent(p1.context!!, event, p1.retryCount + 1)
                }
            }
        }; Unit }
        // Kind 16 only checks that p1 is a String and returns it; a null argument fails the cast.
        16 -> (p1 as String)
        // Kinds 17 and 18 return the element only when it is that dispatcher type, and null
        // otherwise, including for a null element.
        17 -> (p1 as CoroutineContext.Element?) as? CoroutineDispatcher
        18 -> (p1 as CoroutineContext.Element?) as? ExecutorCoroutineDispatcher
        19 -> p1
        20 -> null
        // Both kinds share findSerializer, which tells them apart by kind.
        21, 22 -> findSerializer(p1 as KClass<*>)
        // Kind 23 reaches buildElements, but its branch adds nothing; kind 24 adds the five JSON
        // elements.
        23 -> buildElements(p1 as ClassSerialDescriptorBuilder)
        24 -> buildElements(p1 as ClassSerialDescriptorBuilder)
        else -> formatEntry(p1 as Map.Entry<*, *>)
    }

    /**
     * Kinds 2 to 7 have no shared instance here, so callers create those with the constructor.
     */
    companion object {
        @JvmField val FUNC_0: FeatureLambda = FeatureLambda(0)
        @JvmField val FUNC_1: FeatureLambda=FeatureLambda(1)
        @JvmField val FUNC_8: FeatureLambda=FeatureLambda(8)
        @JvmField val FUNC_9: FeatureLambda=FeatureLambda(9)
        @JvmField val FUNC_10: FeatureLambda=FeatureLambda(10)
        @JvmField val FUNC_11: FeatureLambda=FeatureLambda(11)
        @JvmField val FUNC_12: FeatureLambda=FeatureLambda(12)
        @JvmField val FUNC_13: FeatureLambda=FeatureLambda(13)
        @JvmField val FUNC_14: FeatureLambda=FeatureLambda(14)
        @JvmField val FUNC_15: FeatureLambda=FeatureLambda(15)
        @JvmField val FUNC_16: FeatureLambda=FeatureLambda(16)
        @JvmField val FUNC_17: FeatureLambda=FeatureLambda(17)
        @JvmField val FUNC_18: FeatureLambda=FeatureLambda(18)
        @JvmField val FUNC_19: FeatureLambda=FeatureLambda(19)
        @JvmField val FUNC_20: FeatureLambda=FeatureLambda(20)
        @JvmField val FUNC_21: FeatureLambda=FeatureLambda(21)
        @JvmField val FUNC_22: FeatureLambda=FeatureLambda(22)
        @JvmField val FUNC_23: FeatureLambda=FeatureLambda(23)
        @JvmField val FUNC_24: FeatureLambda=FeatureLambda(24)
        @JvmField val FUNC_25: FeatureLambda=FeatureLambda(25)
    }
}
