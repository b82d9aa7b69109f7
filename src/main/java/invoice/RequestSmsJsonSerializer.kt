/*
 * Reads and writes RequestSmsJson by hand with kotlinx.serialization's structure API, using two
 * optional elements: error at index 0 and action_params at index 1. Decoding loops until
 * DECODE_DONE and marks each element read in a bitmask, which is passed to RequestSmsJson's
 * constructor along with the values. Encoding writes only non-null elements unless the format asks
 * for defaults.
 */
package invoice

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object RequestSmsJsonSerializer : kotlinx.serialization.internal.GeneratedSerializer<RequestSmsJson> {
/**
 * These indices follow the element order and must match the when branches in deserialize and the
 * checks in serialize.
 */
override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        buildClassSerialDescriptor("com.sdkit.welritec.paylibpayment.impl.domain.network.response.invoice.RequestSmsJson") {
            element("error", ErrorJsonSerializer.nullable.descriptor, isOptional = true)
            element("action_params", UserActionsSerializer.nullable.descriptor, isOptional = true)
        }

override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): RequestSmsJson {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit 0 marks error and bit 1 marks action_params; for example, input holding only
        // action_params gives 0b10, which is 2.
        var seen = 0
         var input0: ErrorJson? = null
        var input1: UserActions? = null
        main@while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index == kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE) break@main

            // Any index other than 0 or 1 throws UnknownFieldException.
            when (index) {
              0 -> {
                  input0 = compositeDecoder.decodeNullableSerializableElement(descriptor, index, ErrorJsonSerializer, input0)
                  seen = seen or (0b1)
              }
              1 -> {
                  input1 = compositeDecoder.decodeNullableSerializableElement(descriptor, index, UserActionsSerializer, input1)
                  seen = seen or (0b10)
              }
              else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The arguments are positional: the mask comes first, then error and the action params in
        // element order.
        return RequestSmsJson( seen, input0, input1)
    }

override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
            ErrorJsonSerializer.nullable,
            UserActionsSerializer.nullable
    )

override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: RequestSmsJson) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        if ((output.shouldEncodeElementDefault(descriptor, 0))|| (value.error!= null)) {
            output.encodeNullableSerializableElement(descriptor, 0, ErrorJsonSerializer, value.error)
        }
        // The property read here is actionParams, while the element it is written under is named
        // action_params.
        if ((output.shouldEncodeElementDefault(descriptor, 1))|| (value.actionParams!= null)) {
            output.encodeNullableSerializableElement(descriptor, 1, UserActionsSerializer, value.actionParams)
        }
        output.endStructure(descriptor)
    }
}
