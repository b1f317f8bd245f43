/*
 * Maps TrendingComic to and from kotlinx.serialization formats through a five-element descriptor:
 * id, image, title, value and rank. When the format is sequential, decoding reads all five in
 * order. Otherwise it loops over the reported indices with a switch, sets bit i of a mask for each
 * element i read, and passes the mask with the values to the TrendingComic constructor. Encoding
 * delegates to TrendingComic.writeSelf between beginStructure and endStructure.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TrendingComicSerializer implements kotlinx.serialization.internal.GeneratedSerializer<TrendingComic> {
    public static final TrendingComicSerializer INSTANCE;

    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    private TrendingComicSerializer() {
    }

    @java.lang.Override
    public final TrendingComic deserialize(final kotlinx.serialization.encoding.Decoder decoder) {
        // A null decoder fails here with NullPointerException, since getClass needs an object.
        decoder.getClass();
        SerialDescriptor descriptor = TrendingComicSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);

        int bitmask = 0;
        String title = null;

        // value and rank default to 0, so when either is omitted the constructor receives 0 along
        // with a clear mask bit.
        int rank = 0;
        int value = 0;
        int id;
        String image;
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeIntElement(descriptor, 0);
            image = compositeDecoder.decodeStringElement(descriptor, 1);
            title = compositeDecoder.decodeStringElement(descriptor, 2);
            value = compositeDecoder.decodeIntElement(descriptor, 3);
            rank = compositeDecoder.decodeIntElement(descriptor, 4);
            // 31 is binary 11111, the five bits for elements 0 through 4.
            bitmask = 31;
        } else {
            image = null;
            id = 0;
            int index;
            boolean reading = true;

            while (reading) {
                index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE -> reading = false;

                    case 0 -> {
                        id = compositeDecoder.decodeIntElement(descriptor, 0);
                        bitmask |= 1;
                    }

                    case 1 -> {
                        // image is read with decodeStringElement rather than a nullable decode, so
                        // its element type is a plain string. Bit 2 marks element 1.
                        image = compositeDecoder.decodeStringElement(descriptor, 1);
                        bitmask |= 2;
                    }

                    case 2 -> {
                        title = compositeDecoder.decodeStringElement(descriptor, 2);
                        bitmask |= 4;
                    }

                    case 3 -> {
                        // Bit 8 marks element 3 and bit 16 marks element 4. For example, a body
                        // with only id, title and rank gives mask 1|4|16 = 21.
                        value = compositeDecoder.decodeIntElement(descriptor, 3);
                        bitmask |= 8;
                    }

                    case 4 -> {
                        rank = compositeDecoder.decodeIntElement(descriptor, 4);
                        bitmask |= 16;
                    }

                    // Indices beyond 4 are not in the descriptor and raise UnknownFieldException.
                    default -> throw new UnknownFieldException(index);
                }
            }
        }

        compositeDecoder.endStructure(descriptor);
        // Arguments follow descriptor index order: id, image, title, value, rank.
        return new TrendingComic(bitmask, id, image, title, value, rank, null);
    }

    @java.lang.Override
    public final void serialize(final kotlinx.serialization.encoding.Encoder encoder, final TrendingComic value) {
        encoder.getClass();
        value.getClass();
        SerialDescriptor descriptor = TrendingComicSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        TrendingComic.writeSelf(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @java.lang.Override
    public KSerializer<?>[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order int, string, string, int, int must line up with id, image, title, value and
        // rank; none of these serializers is nullable.
        return new KSerializer<?>[]{
            intSerializer, stringSerializer, stringSerializer, intSerializer, intSerializer
        };
    }

    static {
        TrendingComicSerializer serializer = new TrendingComicSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.vi.yurigarden.TrendingComic", serializer, 5);
        // The addElement order sets the indices used in deserialize. id and title are required,
        // while image, value and rank are flagged optional.
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("image", true);
        serialDescriptor.addElement("title", false);
        serialDescriptor.addElement("value", true);
        serialDescriptor.addElement("rank", true);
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
