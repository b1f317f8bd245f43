/*
 * Reads and writes ComicDetail values through kotlinx.serialization, using a seven-element
 * descriptor built once in the static initializer. When the format allows sequential decoding, all
 * seven elements are read in fixed order. Otherwise decoding loops over whatever indices the
 * format reports and records each one seen as a bit in a mask, which is passed to the ComicDetail
 * constructor. Encoding leaves the element writes to ComicDetail.writeSelf, called between
 * beginStructure and endStructure. The list serializers for authors and genres come from
 * ComicDetail's lazy child serializer array, which both deserialize and childSerializers use.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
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

public final class ComicDetailSerializer implements kotlinx.serialization.internal.GeneratedSerializer<ComicDetail> {
    public static final ComicDetailSerializer INSTANCE;

    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    private ComicDetailSerializer() {
    }

    @java.lang.Override
    public final ComicDetail deserialize(final kotlinx.serialization.encoding.Decoder decoder) {
        // Calling getClass on a null decoder throws NullPointerException, so this acts as the null
        // check before any decoding starts.
        decoder.getClass();
        SerialDescriptor descriptor = ComicDetailSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = ComicDetail.getChildSerializers();

        int bitmask = 0;
        String title = null;

        String description = null;
        String status = null;
        String thumbnail = null;
        List genres = null;
        List authors = null;
        int id;
        // In sequential mode the format promises every element in descriptor order, so no index
        // loop is needed. The null previous values passed here reflect that nothing has been read
        // yet.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeIntElement(descriptor, 0);
            title = compositeDecoder.decodeStringElement(descriptor, 1);
            description = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, null);
            status = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, null);
            thumbnail = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, null);
            authors = (List) compositeDecoder.decodeSerializableElement(descriptor, 5, (DeserializationStrategy)childSerializers[5].getValue(), null);
            genres = (List) compositeDecoder.decodeSerializableElement(descriptor, 6, (DeserializationStrategy)childSerializers[6].getValue(), null);
            // 127 is binary 1111111, which sets bits 0 through 6 and marks all seven elements as
            // present.
            bitmask = 127;
        } else {
            // If the input never supplies element 0, id stays 0 and mask bit 1 stays clear.
            id = 0;
            boolean reading = true;

            while (reading) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE -> reading = false;

                    case 0 -> {
                        id = compositeDecoder.decodeIntElement(descriptor, 0);
                        bitmask |= 1;
                    }

                    case 1 -> {
                        title = compositeDecoder.decodeStringElement(descriptor, 1);
                        bitmask |= 2;
                    }

                    case 2 -> {
                        // Passing the current description as the previous value lets the decoder
                        // work from what it already read when the same key appears more than once.
                        // Bit 4 marks element 2.
                        description = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, description);
                        bitmask |= 4;
                    }

                    case 3 -> {
                        status = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, status);
                        bitmask |= 8;
                    }

                    case 4 -> {
                        thumbnail = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, thumbnail);
                        bitmask |= 16;
                    }

                    case 5 -> {
                        // Entry 5 of the lazy child serializer array supplies the list serializer
                        // for authors, matching element index 5. Bit 32 records that it was read.
                        authors = (List) compositeDecoder.decodeSerializableElement(descriptor, 5, (DeserializationStrategy)childSerializers[5].getValue(), authors);
                        bitmask |= 32;
                    }

                    case 6 -> {
                        genres = (List) compositeDecoder.decodeSerializableElement(descriptor, 6, (DeserializationStrategy)childSerializers[6].getValue(), genres);
                        bitmask |= 64;
                    }

                    // Any index that the seven-element descriptor does not define aborts decoding
                    // with UnknownFieldException.
                    default -> throw new UnknownFieldException(index);
                }
            }
        }

        // endStructure closes the structure opened by beginStructure and must follow the last
        // element read.
        compositeDecoder.endStructure(descriptor);
        // Example: input holding only id and title yields mask 1|2 = 3. Description, status,
        // thumbnail, authors and genres are then handed over as null.
        return new ComicDetail(
            bitmask, id, title, description, status, thumbnail, authors, genres,
            null);
    }

    @java.lang.Override
    public final void serialize(final kotlinx.serialization.encoding.Encoder encoder, final ComicDetail value) {
        encoder.getClass();
        value.getClass();
        SerialDescriptor descriptor = ComicDetailSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        ComicDetail.writeSelf(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @java.lang.Override
    public KSerializer<?>[] childSerializers() {
        Lazy[] childSerializers = ComicDetail.getChildSerializers();
        StringSerializer serializer = StringSerializer.INSTANCE;
        // Entries must follow descriptor order: an int, a non-null string for title, nullable
        // strings for the three optional text fields, then the lazily resolved list serializers
        // for authors and genres.
        return new KSerializer[]{IntSerializer.INSTANCE, serializer, BuiltinSerializersKt.getNullable(serializer), BuiltinSerializersKt.getNullable(serializer), BuiltinSerializersKt.getNullable(serializer), (KSerializer) childSerializers[5].getValue(), (KSerializer) childSerializers[6].getValue()};
    }

    static {
        ComicDetailSerializer serializer = new ComicDetailSerializer();
        INSTANCE = serializer;
        // The serial name, the count 7 and the order of the addElement calls fix the element
        // indices that deserialize relies on. The boolean marks an element as optional, so only id
        // and title are required.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.vi.yurigarden.ComicDetail", serializer, 7);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("title", false);
        serialDescriptor.addElement("description", true);
        serialDescriptor.addElement("status", true);
        serialDescriptor.addElement("thumbnail", true);
        serialDescriptor.addElement("authors", true);
        serialDescriptor.addElement("genres", true);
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
