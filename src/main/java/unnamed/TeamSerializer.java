/*
 * Serializes and deserializes Team values, which hold a nullable Integer id and a String name,
 * under a two-element descriptor in which both elements are optional. When the format is
 * sequential, decoding reads both elements directly. Otherwise it loops over the reported indices,
 * setting bit 1 for id and bit 2 for name in a mask that is passed with the values to the Team
 * constructor. Encoding hands the element writes to Team.writeSelf inside beginStructure and
 * endStructure.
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

public final class TeamSerializer implements kotlinx.serialization.internal.GeneratedSerializer<Team> {
    public static final TeamSerializer INSTANCE;

    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    private TeamSerializer() {
    }

    @java.lang.Override
    public final Team deserialize(final kotlinx.serialization.encoding.Decoder decoder) {
        // Invoking getClass throws NullPointerException for a null decoder, before any structure
        // is opened.
        decoder.getClass();
        SerialDescriptor descriptor = TeamSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);

        int bitmask = 0;
        Integer id = null;

        String name;
        if (compositeDecoder.decodeSequentially()) {
            // id is decoded through the nullable wrapper around IntSerializer, so an explicit null
            // in the input yields a null Integer.
            id = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, null);
            name = compositeDecoder.decodeStringElement(descriptor,1);
            // 3 sets both mask bits, since sequential mode delivers both elements.
            bitmask = 3;
        } else {
            // name starts as null and stays null when the input has no name element; its mask bit
            // then stays clear.
            name = null;
            int index;

            for (boolean reading = true; reading; ) {
                index = compositeDecoder.decodeElementIndex(descriptor);
                if (index != CompositeDecoder.DECODE_DONE) {
                    if (index == 0) {
                        id = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, id);
                        bitmask |= 1;
                    } else if (index == 1) {
                        name = compositeDecoder.decodeStringElement(descriptor,1);
                        bitmask |= 2;
                    } else {
                        // Any index other than 0 or 1 is unknown to the descriptor and ends
                        // decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                } else {
                    reading = false;
                }
            }
        }

        compositeDecoder.endStructure(descriptor);
        // Example: input with only a name gives mask 2 and a null id.
        return new Team(bitmask, id, name, null);
    }

    @java.lang.Override
    public final void serialize(final kotlinx.serialization.encoding.Encoder encoder, final Team value) {
        encoder.getClass();
        value.getClass();
        SerialDescriptor descriptor = TeamSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        Team.writeSelf(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @java.lang.Override
    public KSerializer<?>[] childSerializers() {
        // Index 0 is the nullable int serializer and index 1 a plain string serializer, matching
        // the decode calls above.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), StringSerializer.INSTANCE};
    }

    static {
        TeamSerializer serializer = new TeamSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.vi.yurigarden.Team", serializer, 2);
        serialDescriptor.addElement("id", true);
        serialDescriptor.addElement("name", true);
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
