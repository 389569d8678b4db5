package app.json

import kotlinx.serialization.descriptors.SerialDescriptor

/** A descriptor that is worked out only when first read (for descriptors that refer to each other). */
class DeferredDescriptor(deferred: () -> SerialDescriptor) : SerialDescriptor {
    private val original by lazy(deferred)

    override val serialName get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount get() = original.elementsCount
    override fun getElementName(index: Int) = original.getElementName(index)
    override fun getElementIndex(name: String) = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)
}
