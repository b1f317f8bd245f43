/*
 * Converts Comic values to and from kotlinx.serialization formats using a three-element
 * descriptor: id, title and an optional nullable thumbnail. When the format is sequential,
 * decoding reads the three elements directly. Otherwise it loops over the reported indices, sets
 * bit i of a mask for each element i seen, and hands the mask to the Comic constructor. Encoding
 * wraps Comic.writeSelf between beginStructure and endStructure.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ComicSerializer implements kotlinx.serialization.internal.GeneratedSerializer<Comic> {
    public static final ComicSerializer INSTANCE;

    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    private ComicSerializer() {
    }

    @java.lang.Override
    public final Comic deserialize(final kotlinx.serialization.encoding.Decoder decoder) {
        // getClass dereferences the decoder, so a null decoder fails here with
        // NullPointerException before any structure is opened.
        decoder.getClass();
        SerialDescriptor descriptor = ComicSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);

        int bitmask = 0;
        String title = null;

        int id;
        String thumbnail;
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeIntElement(descriptor, 0);
            title = compositeDecoder.decodeStringElement(descriptor, 1);
            thumbnail = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, null);
            // 7 is binary 111, which sets the bits for all three elements.
            bitmask = 7;
        } else {
            // Locals start at null and 0, so a missing element leaves its local unset and its mask
            // bit clear.
            thumbnail = null;
            id = 0;
            int index;

            for (boolean reading = true; reading; ) {
                index = compositeDecoder.decodeElementIndex(descriptor);
                // DECODE_DONE ends the loop; every other index must be one of the descriptor's
                // three elements or decoding fails.
                if (index != CompositeDecoder.DECODE_DONE) {
                    if (index == 0) {
                        id = compositeDecoder.decodeIntElement(descriptor, 0);
                        bitmask |= 1;
                    } else if (index == 1) {
                        title = compositeDecoder.decodeStringElement(descriptor, 1);
                        bitmask |= 2;
                    } else if (index == 2) {
                        // The current thumbnail is passed as the previous value, so a repeated key
                        // is decoded with the earlier result available.
                        thumbnail = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, thumbnail);
                        bitmask |= 4;
                    } else {
                        // An index outside 0 to 2 is not in the descriptor, so decoding stops with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                } else {
                    reading = false;
                }
            }
        }

        compositeDecoder.endStructure(descriptor);
        // Example: input with id and thumbnail but no title gives mask 1|4 = 5 and a null title.
        return new Comic(bitmask, id, title, thumbnail, null);
    }

    @java.lang.Override
    public final void serialize(final kotlinx.serialization.encoding.Encoder encoder, final Comic value) {
        encoder.getClass();
        value.getClass();
        SerialDescriptor descriptor = ComicSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        Comic.writeSelf(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @java.lang.Override
    public KSerializer<?>[] childSerializers() {
        StringSerializer serializer = StringSerializer.INSTANCE;
        // The order matches the descriptor indices. Only thumbnail is wrapped as nullable,
        // matching the nullable decode at index 2.
        return new KSerializer[]{IntSerializer.INSTANCE, serializer, BuiltinSerializersKt.getNullable(serializer)};
    }

    static {
        ComicSerializer serializer = new ComicSerializer();
        INSTANCE = serializer;
        // The instance is created first because the descriptor takes it as an argument. The
        // addElement order sets indices 0 to 2, and the flag marks thumbnail as the only optional
        // element.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.vi.yurigarden.Comic", serializer, 3);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("title", false);
        serialDescriptor.addElement("thumbnail", true);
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
