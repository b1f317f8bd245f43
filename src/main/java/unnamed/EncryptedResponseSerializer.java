/*
 * Serializes and deserializes EncryptedResponse, a structure with two optional elements: a boolean
 * "encrypted" and a nullable string "data". decode reads them either in one sequential pass or by
 * element index. It tracks which ones were read in a two-bit mask that goes to the
 * EncryptedResponse constructor along with the values. serialize writes through
 * EncryptedResponse.writeSelf. The descriptor, childSerializers and decode must agree on index 0
 * for encrypted and index 1 for data.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class EncryptedResponseSerializer implements GeneratedSerializer {
   /**
    * Initialized before the static block at the end of the class, which passes INSTANCE to the
    * descriptor.
    */
   public static final EncryptedResponseSerializer INSTANCE = new EncryptedResponseSerializer();
   private static final SerialDescriptor descriptor;

   private EncryptedResponseSerializer() {
   }

   public final EncryptedResponse decode(Decoder decoder) {
      SerialDescriptor descriptor = EncryptedResponseSerializer.descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      // Values kept for elements missing from the input: encrypted stays false and data stays
      // null.
      boolean encrypted = false;
      String data = null;
      int flags = 0;
      if (compositeDecoder.decodeSequentially()) {
         // 3 sets bits 0 and 1, so both elements count as read.
         flags = 3;
         encrypted = compositeDecoder.decodeBooleanElement(descriptor, 0);
         // data may be null in the input, and the nullable decode call accepts it.
         data = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
      } else {
         boolean reading = true;

         while(reading) {
            // Input with only "encrypted" ends with flags 1 and data null; an empty object gives
            // flags 0 and keeps both defaults.
            int i = compositeDecoder.decodeElementIndex(descriptor);
            switch(i) {
            case CompositeDecoder.DECODE_DONE:
               reading = false;
               break;
            case 0:
               encrypted = compositeDecoder.decodeBooleanElement(descriptor, 0);
               flags |= 1;
               break;
            case 1:
               data = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, data);
               flags |= 2;
               break;
            default:
               // An unknown index throws UnknownFieldException instead of being skipped.
               throw new UnknownFieldException(i);
            }
         }
      }

      compositeDecoder.endStructure(descriptor);
      return new EncryptedResponse(flags, encrypted, data, null);
   }

   public Object deserialize(Decoder decoder) {
      return decode(decoder);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final void serialize(Encoder encoder, EncryptedResponse value) {
      SerialDescriptor descriptor = EncryptedResponseSerializer.descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      EncryptedResponse.writeSelf(value, compositeEncoder, descriptor);
      compositeEncoder.endStructure(descriptor);
   }

   public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (EncryptedResponse) value);
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   public final KSerializer[] childSerializers() {
      // The order matches the element indices: the boolean at 0, the nullable string at 1.
      return new KSerializer[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
   }

   static {
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.vi.yurigarden.EncryptedResponse", INSTANCE, 2);
      // Both elements are registered as optional (true), so neither has to appear in the input.
      pluginDescriptor.addElement("encrypted", true);
      pluginDescriptor.addElement("data", true);
      descriptor = pluginDescriptor;
   }
}
