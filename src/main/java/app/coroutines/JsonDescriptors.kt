package app.coroutines

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonPrimitive

/** The elements of a class descriptor being built (kotlinx-serialization's ClassSerialDescriptorBuilder). */
class JsonTypeRegistry(@JvmField val builder: ClassSerialDescriptorBuilder) {
    fun register(name: String, descriptor: SerialDescriptor) = builder.element(name, descriptor)
}

/** A descriptor that asks its factory for the real one when first used, so that descriptors may refer to each other. */
@OptIn(SealedSerializationApi::class)
class FactoryAdapter(private val factory: Computation) : SerialDescriptor {
    private val original: SerialDescriptor by lazy { factory.compute() as SerialDescriptor }
    override val serialName get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount get() = original.elementsCount
    override fun getElementName(index: Int) = original.getElementName(index)
    override fun getElementIndex(name: String) = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)
}

/** Gives, on demand, the descriptor of a JSON primitive. */
class JsonPrimitiveFactory(@JvmField val kind: Int) : Computation {
    override fun compute(): Any = JsonPrimitive.serializer().descriptor
}

/** Writes JSON text. */
object JsonWriterUtil {
    /** The string in quotes, escaped as JSON. */
    @JvmStatic
    fun writeString(value: String, out: StringBuilder): StringBuilder = out.append(JsonPrimitive(value).toString())
}
