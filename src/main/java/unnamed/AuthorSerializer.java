/*
 * Serializes and deserializes Author as a structure with one required string element, "name".
 * decode reads it either in one sequential pass or by looping over element indices, then builds
 * Author with a presence mask, while serialize writes through Author.writeSelf. The descriptor,
 * childSerializers and the decode switch must all use the same element indices.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AuthorSerializer implements GeneratedSerializer {
   public static final AuthorSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      // The instance is created first because the descriptor constructor takes the serializer.
      AuthorSerializer serializer = new AuthorSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.vi.yurigarden.Author", serializer, 1);
      // false marks "name" as required; its index 0 is the one decode reads.
      pluginDescriptor.addElement("name", false);
      descriptor = pluginDescriptor;
   }

   private AuthorSerializer() {
   }

   public final KSerializer[] childSerializers() {
      // One entry per descriptor element, in index order.
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   /**
    * Reads the single "name" element. Bit 0 of `flags` records that it was read, and that mask
    * goes to the Author constructor.
    */
   public final Author decode(Decoder decoder) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      int flags = 0;
      String name = null;
      // In sequential mode the format supplies every element in index order, so index 0 is read
      // without asking for it.
      if (compositeDecoder.decodeSequentially()) {
         name = compositeDecoder.decodeStringElement(descriptor, 0);
         flags = 1;
      } else {
         boolean reading = true;

         while(reading) {
            // DECODE_DONE ends the loop, and any index other than 0 throws UnknownFieldException
            // instead of being skipped.
            int i = compositeDecoder.decodeElementIndex(descriptor);
            switch(i) {
            case CompositeDecoder.DECODE_DONE:
               reading = false;
               break;
            case 0:
               name = compositeDecoder.decodeStringElement(descriptor, 0);
               flags |= 1;
               break;
            default:
               throw new UnknownFieldException(i);
            }
         }
      }

      // endStructure has to come after all element reads so the format can close the object.
      compositeDecoder.endStructure(descriptor);
      return new Author(flags, name, null);
   }

   public Object deserialize(Decoder decoder) {
      return decode(decoder);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final void serialize(Encoder encoder, Author value) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      Author.writeSelf(value, compositeEncoder, descriptor);
      compositeEncoder.endStructure(descriptor);
   }

   public void serialize(Encoder encoder, Object value) {
      // Bridge for the untyped interface; a value that is not an Author throws ClassCastException.
      serialize(encoder, (Author) value);
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }
}
