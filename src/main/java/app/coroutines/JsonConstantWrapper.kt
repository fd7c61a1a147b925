package app.coroutines

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/** The descriptor of one kind of JSON element, standing for the descriptor that its factory made. */
@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
class JsonConstantWrapper(original: SerialDescriptor) : SerialDescriptor by original
