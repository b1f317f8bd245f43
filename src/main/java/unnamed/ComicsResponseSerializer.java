/*
 * Decodes and encodes ComicsResponse, a two-element structure holding a comics list and an int
 * page count, for kotlinx.serialization. The list serializer comes from ComicsResponse's lazy
 * child serializer array, which is read both while decoding and in childSerializers. Decoding
 * tracks which of the two elements arrived as bits in a mask passed to the constructor. Encoding
 * defers to ComicsResponse.writeSelf inside beginStructure and endStructure.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ComicsResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer<ComicsResponse> {
    public static final ComicsResponseSerializer INSTANCE;

    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    private ComicsResponseSerializer() {
    }

    @java.lang.Override
    public final ComicsResponse deserialize(final kotlinx.serialization.encoding.Decoder decoder) {
        decoder.getClass();
        SerialDescriptor descriptor = ComicsResponseSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // Entry 0 of this lazy array holds the list serializer for comics; getValue resolves it on
        // first use.
        Lazy[] childSerializers = ComicsResponse.getChildSerializers();

        int bitmask = 0;
        List comics = null;

        // totalPages stays 0 if the input omits it, and comics likewise stays null.
        int totalPages = 0;
        if (compositeDecoder.decodeSequentially()) {
            comics = (List) compositeDecoder.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)childSerializers[0].getValue(), null);
            totalPages = compositeDecoder.decodeIntElement(descriptor, 1);
            // 3 is binary 11, covering both the comics bit (1) and the totalPages bit (2).
            bitmask = 3;
        } else {
            boolean reading = true;

            while (reading) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index != CompositeDecoder.DECODE_DONE) {
                    if (index == 0) {
                        // The existing list is passed as the previous value, so a repeated comics
                        // key is decoded with the earlier result available.
                        comics = (List) compositeDecoder.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)childSerializers[0].getValue(), comics);
                        bitmask |= 1;
                    } else if (index == 1) {
                        totalPages = compositeDecoder.decodeIntElement(descriptor, 1);
                        bitmask |= 2;
                    } else {
                        // Only indices 0 and 1 exist, so any other index raises
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                } else {
                    reading = false;
                }
            }
        }

        compositeDecoder.endStructure(descriptor);
        // Example: a body carrying only totalPages decodes with mask 2, a null comics list and the
        // page count set.
        return new ComicsResponse(bitmask, comics, totalPages, null);
    }

    @java.lang.Override
    public final void serialize(final kotlinx.serialization.encoding.Encoder encoder, final ComicsResponse value) {
        encoder.getClass();
        value.getClass();
        SerialDescriptor descriptor = ComicsResponseSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        ComicsResponse.writeSelf(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @java.lang.Override
    public KSerializer<?>[] childSerializers() {
        Lazy[] childSerializers = ComicsResponse.getChildSerializers();
        // Serializers must be listed in descriptor order: first the lazily resolved comics list
        // serializer, then the int serializer for totalPages.
        return new KSerializer[]{(KSerializer) childSerializers[0].getValue(), IntSerializer.INSTANCE};
    }

    static {
        ComicsResponseSerializer serializer = new ComicsResponseSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.vi.yurigarden.ComicsResponse", serializer, 2);
        // Both elements are flagged optional, so the input may omit either of them.
        serialDescriptor.addElement("comics", true);
        serialDescriptor.addElement("totalPages", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
