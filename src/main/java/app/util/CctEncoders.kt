/*
 * Implements the abstract log-upload model types as data classes whose getters return their
 * constructor values. Each type is paired with an ObjectEncoder that writes it field by field
 * under fixed names. Encoding runs top-down: the batch encoder adds its request list, and each
 * nested object or list element is handed to the context. From there it reaches the ClientInfo,
 * AndroidClientInfo, LogEvent and NetworkConnectionInfo levels. Equality, hashing and toString
 * come from the data-class constructor properties.
 */
package app.util

import com.google.android.datatransport.cct.internal.AndroidClientInfo
import com.google.android.datatransport.cct.internal.BatchedLogRequest
import com.google.android.datatransport.cct.internal.ClientInfo
import com.google.android.datatransport.cct.internal.LogEvent
import com.google.android.datatransport.cct.internal.LogRequest
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo
import com.google.android.datatransport.cct.internal.QosTier
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ObjectEncoderContext

// Value classes of the log-upload model and the encoders that write each one field by field.

data class BatchedLogRequestValue(private val logRequests: List<LogRequest>) : BatchedLogRequest() {
    /**
     * The list is returned as given; no copy is made here.
     */
    override fun getLogRequests() = logRequests
}

/**
 * Holds both a wall-clock time and an uptime in milliseconds; every other field may be null.
 */
data class LogRequestValue(
    private val requestTimeMs: Long, private val requestUptimeMs: Long, private val clientInfo: ClientInfo?,
    private val logSource: Int?, private val logSourceName: String?, private val logEvents: List<LogEvent>?,
    private val qosTier: QosTier?
) : LogRequest() {
    override fun getRequestTimeMs() = requestTimeMs
    override fun getRequestUptimeMs() = requestUptimeMs
    override fun getClientInfo() = clientInfo
    override fun getLogSource() = logSource
    override fun getLogSourceName() = logSourceName
    override fun getLogEvents() = logEvents
    override fun getQosTier() = qosTier
}

/**
 * A client type and its Android details; either may be null.
 */
data class ClientInfoValue(private val clientType: ClientInfo.ClientType?, private val androidClientInfo: AndroidClientInfo?) :
    ClientInfo() {
    override fun getClientType() = clientType
    override fun getAndroidClientInfo() = androidClientInfo
}

/**
 * Device and build details; every field is nullable, so any of them may be absent when encoded.
 */
data class AndroidClientInfoValue(
    private val sdkVersion: Int?, private val model: String?, private val hardware: String?, private val device: String?,
    private val product: String?, private val osBuild: String?, private val manufacturer: String?,
    private val fingerprint: String?, private val locale: String?, private val country: String?,
    private val mccMnc: String?, private val applicationBuild: String?
) : AndroidClientInfo() {
    override fun getSdkVersion() = sdkVersion
    override fun getModel() = model
    override fun getHardware() = hardware
    override fun getDevice() = device
    override fun getProduct() = product
    override fun getOsBuild() = osBuild
    override fun getManufacturer() = manufacturer
    override fun getFingerprint() = fingerprint
    override fun getLocale() = locale
    override fun getCountry() = country
    override fun getMccMnc() = mccMnc
    override fun getApplicationBuild() = applicationBuild
}

/**
 * sourceExtension is a ByteArray, so the generated equals and hashCode compare it by reference,
 * not by content.
 */
data class LogEventValue(
    private val eventTimeMs: Long, private val eventCode: Int?, private val eventUptimeMs: Long,
    private val sourceExtension: ByteArray?, private val sourceExtensionJsonProto3: String?,
    private val timezoneOffsetSeconds: Long, private val networkConnectionInfo: NetworkConnectionInfo?
) : LogEvent() {
    override fun getEventTimeMs() = eventTimeMs
    override fun getEventCode() = eventCode
    override fun getEventUptimeMs() = eventUptimeMs
    override fun getSourceExtension() = sourceExtension
    override fun getSourceExtensionJsonProto3() = sourceExtensionJsonProto3
    override fun getTimezoneOffsetSeconds() = timezoneOffsetSeconds
    override fun getNetworkConnectionInfo() = networkConnectionInfo
}

/**
 * Network type and mobile subtype, both nullable.
 */
data class NetworkConnectionInfoValue(
    private val networkType: NetworkConnectionInfo.NetworkType?,
    private val mobileSubtype: NetworkConnectionInfo.MobileSubtype?
) : NetworkConnectionInfo() {
    override fun getNetworkType() = networkType
    override fun getMobileSubtype() = mobileSubtype
}

/**
 * The only field of a batch is its list of requests.
 */
object BatchedLogRequestEncoder : ObjectEncoder<BatchedLogRequest> {
    override fun encode(value: BatchedLogRequest, context: ObjectEncoderContext) {
        // The list goes out under the singular name "logRequest", not the getter's plural.
        context.add(FieldDescriptor.of("logRequest"), value.logRequests)
    }
}

/**
 * Writes the seven request fields in a fixed order, each under its own name.
 */
object LogRequestEncoder : ObjectEncoder<LogRequest> {
    override fun encode(value: LogRequest, context: ObjectEncoderContext) {
        context.add(FieldDescriptor.of("requestTimeMs"), value.requestTimeMs)
        context.add(FieldDescriptor.of("requestUptimeMs"), value.requestUptimeMs)
        // The nested ClientInfo is handed to the context rather than written here.
        context.add(FieldDescriptor.of("clientInfo"), value.clientInfo)
        context.add(FieldDescriptor.of("logSource"), value.logSource)
        context.add(FieldDescriptor.of("logSourceName"), value.logSourceName)
        // The events list goes out under the singular name "logEvent".
        context.add(FieldDescriptor.of("logEvent"), value.logEvents)
        context.add(FieldDescriptor.of("qosTier"), value.qosTier)
    }
}

/**
 * Writes the client type and the nested Android details.
 */
object ClientInfoEncoder : ObjectEncoder<ClientInfo> {
    override fun encode(value: ClientInfo, context: ObjectEncoderContext) {
        context.add(FieldDescriptor.of("clientType"), value.clientType)
        context.add(FieldDescriptor.of("androidClientInfo"), value.androidClientInfo)
    }
}

/**
 * Writes all twelve device fields, each under the name of its getter.
 */
object AndroidClientInfoEncoder : ObjectEncoder<AndroidClientInfo> {
    override fun encode(value: AndroidClientInfo, context: ObjectEncoderContext) {
        context.add(FieldDescriptor.of("sdkVersion"), value.sdkVersion)
        context.add(FieldDescriptor.of("model"), value.model)
        context.add(FieldDescriptor.of("hardware"), value.hardware)
        context.add(FieldDescriptor.of("device"), value.device)
        context.add(FieldDescriptor.of("product"), value.product)
        context.add(FieldDescriptor.of("osBuild"), value.osBuild)
        context.add(FieldDescriptor.of("manufacturer"), value.manufacturer)
        context.add(FieldDescriptor.of("fingerprint"), value.fingerprint)
        context.add(FieldDescriptor.of("locale"), value.locale)
        context.add(FieldDescriptor.of("country"), value.country)
        context.add(FieldDescriptor.of("mccMnc"), value.mccMnc)
        context.add(FieldDescriptor.of("applicationBuild"), value.applicationBuild)
    }
}

/**
 * Writes the seven event fields in constructor order.
 */
object LogEventEncoder : ObjectEncoder<LogEvent> {
    override fun encode(value: LogEvent, context: ObjectEncoderContext) {
        context.add(FieldDescriptor.of("eventTimeMs"), value.eventTimeMs)
        context.add(FieldDescriptor.of("eventCode"), value.eventCode)
        context.add(FieldDescriptor.of("eventUptimeMs"), value.eventUptimeMs)
        // The raw extension bytes and their JSON form are written as two separate fields.
        context.add(FieldDescriptor.of("sourceExtension"), value.sourceExtension)
        context.add(FieldDescriptor.of("sourceExtensionJsonProto3"), value.sourceExtensionJsonProto3)
        // The offset is in seconds, unlike the millisecond times above.
        context.add(FieldDescriptor.of("timezoneOffsetSeconds"), value.timezoneOffsetSeconds)
        context.add(FieldDescriptor.of("networkConnectionInfo"), value.networkConnectionInfo)
    }
}

/**
 * Writes the network type and the mobile subtype.
 */
object NetworkConnectionInfoEncoder : ObjectEncoder<NetworkConnectionInfo> {
    override fun encode(value: NetworkConnectionInfo, context: ObjectEncoderContext) {
        context.add(FieldDescriptor.of("networkType"), value.networkType)
        context.add(FieldDescriptor.of("mobileSubtype"), value.mobileSubtype)
    }
}
