/*
 * Reads and writes PostInvoiceJson by hand through kotlinx.serialization's structure API. The
 * descriptor fixes four optional elements at indices 0 to 3, and deserialize, childSerializers and
 * serialize all depend on that same order. While decoding, each element read sets its bit in a
 * mask that PostInvoiceJson's secondary constructor uses to null out unseen fields. While
 * encoding, null fields are skipped unless the format asks for defaults.
 */
package invoice

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object PostInvoiceJsonSerializer : kotlinx.serialization.internal.GeneratedSerializer<PostInvoiceJson>{
/**
 * The element order sets the indices used below: error is 0, action_params 1, deeplink 2 and
 * form_url 3. isOptional lets any of these keys be missing from the input.
 */
override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        buildClassSerialDescriptor("com.sdkit.welritec.paylibpayment.impl.domain.network.response.invoice.PostInvoiceJson") {
            element("error", ErrorJsonSerializer.nullable.descriptor, isOptional = true)
            element("action_params", UserActionsSerializer.nullable.descriptor, isOptional = true)
            element("deeplink", String.serializer().nullable.descriptor, isOptional = true)
            element("form_url", String.serializer().nullable.descriptor, isOptional = true)
        }

override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): PostInvoiceJson {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var input0: ErrorJson? = null
        var input1: UserActions? = null
        var input2: String? = null
        var input3: String? = null
        // Bit n is set once element n has been read; for example, input holding only error and
        // form_url gives 0b1001, which is 9.
        var seen = 0
        // Keys are handled in whatever order the format yields them, until it reports DECODE_DONE.
        main@while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index !=kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE) {
                // An index outside 0..3 throws UnknownFieldException.
                when (index) {
                    0 -> {
                        // A repeated key is decoded again with the earlier value passed as the
                        // previous value, and the last result is kept.
                        input0 = compositeDecoder.decodeNullableSerializableElement(descriptor, index, ErrorJsonSerializer, input0)
                        seen = seen or (0b1)
                    }
                    1 -> {
                        input1 = compositeDecoder.decodeNullableSerializableElement(descriptor, index, UserActionsSerializer, input1)
                        seen = seen or (0b10)
                    }
                    2 -> {
                        input2 = compositeDecoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), input2)
                        seen = seen or (0b100)
                    }
                    3 -> {
                        input3 = compositeDecoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), input3)
                        seen = seen or (0b1000)
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            } else  break@main
        }
        // This closes the object in the decoder and has to come after every element has been read.
        compositeDecoder.endStructure(descriptor)
        // Because every field already defaults to null, nulling the unseen fields through the mask
        // gives the same result as the primary constructor.
        return PostInvoiceJson(
            seen = seen,
            error = input0,
            userActions = input1,
            sbolPayDeepLink = input2,
            formUrl = input3
        )
    }

/**
 * Element serializers are listed in descriptor order; each one is nullable because the input may
 * carry explicit nulls.
 */
override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
            ErrorJsonSerializer.nullable,
            UserActionsSerializer.nullable,
            String.serializer().nullable,
            String.serializer().nullable
    )

override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: PostInvoiceJson) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // An element is written when it is non-null or when the format wants defaults encoded;
        // with defaults off, a null field omits its key entirely.
        if ((output.shouldEncodeElementDefault(descriptor, 0))|| (value.error!= null)) {
            output.encodeNullableSerializableElement(descriptor, 0, ErrorJsonSerializer, value.error)
        }
        if ((output.shouldEncodeElementDefault(descriptor, 1))|| (value.userActions!= null)) {
            output.encodeNullableSerializableElement(descriptor, 1, UserActionsSerializer, value.userActions)
        }
        if ((output.shouldEncodeElementDefault(descriptor, 2))|| (value.sbolPayDeepLink!= null)) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.sbolPayDeepLink)
        }
        if ((output.shouldEncodeElementDefault(descriptor, 3))|| (value.formUrl!= null)) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.formUrl)
        }
        output.endStructure(descriptor)
    }
}
