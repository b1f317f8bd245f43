/*
 * Serializes and deserializes ChapterData as a seven-element structure: id (int), order (double),
 * name (string), volume (nullable double), publishedAt (long), lastUpdated (nullable long) and
 * team (nullable, via TeamSerializer). decode collects each element into a local variable and sets
 * one bit per element read, then passes the values and the mask to the ChapterData constructor.
 * serialize delegates to ChapterData.writeSelf. The element indices in the static descriptor, in
 * childSerializers and in both decode branches must stay aligned.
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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ChapterDataSerializer implements GeneratedSerializer {
   /**
    * Declared above the static block, so Java's textual initialization order makes INSTANCE
    * non-null when the descriptor is built with it.
    */
   public static final ChapterDataSerializer INSTANCE = new ChapterDataSerializer();
   private static final SerialDescriptor descriptor;

   private ChapterDataSerializer() {
   }

   public final ChapterData decode(Decoder decoder) {
      SerialDescriptor descriptor = ChapterDataSerializer.descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      int flags = 0;
      // Locals start at type defaults, and elements missing from the input keep them; for example,
      // publishedAt stays 0.
      int id = 0;
      String name = null;
      double order = 0.0;
      Double volume = null;
      long publishedAt = 0L;
      Long lastUpdated = null;
      Team team = null;
      if (compositeDecoder.decodeSequentially()) {
         // 127 is 1+2+4+8+16+32+64, bits 0 through 6, which marks all seven elements as read.
         flags = 127;
         id = compositeDecoder.decodeIntElement(descriptor, 0);
         order = compositeDecoder.decodeDoubleElement(descriptor, 1);
         name = compositeDecoder.decodeStringElement(descriptor, 2);
         // Nullable elements go through decodeNullableSerializableElement so that an explicit null
         // in the input is accepted.
         volume = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, DoubleSerializer.INSTANCE, null);
         publishedAt = compositeDecoder.decodeLongElement(descriptor, 4);
         lastUpdated = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, LongSerializer.INSTANCE, null);
         team = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, TeamSerializer.INSTANCE, null);
      } else {
         boolean reading = true;

         while(reading) {
            // The bit for index n is 1 << n. Input holding only id and order ends with flags 3,
            // name null, publishedAt 0 and team null.
            int i = compositeDecoder.decodeElementIndex(descriptor);
            switch(i) {
            case CompositeDecoder.DECODE_DONE:
               reading = false;
               break;
            case 0:
               id = compositeDecoder.decodeIntElement(descriptor, 0);
               flags |= 1;
               break;
            case 1:
               order = compositeDecoder.decodeDoubleElement(descriptor, 1);
               flags |= 2;
               break;
            case 2:
               name = compositeDecoder.decodeStringElement(descriptor, 2);
               flags |= 4;
               break;
            case 3:
               volume = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, DoubleSerializer.INSTANCE, volume);
               flags |= 8;
               break;
            case 4:
               publishedAt = compositeDecoder.decodeLongElement(descriptor, 4);
               flags |= 16;
               break;
            case 5:
               lastUpdated = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, LongSerializer.INSTANCE, lastUpdated);
               flags |= 32;
               break;
            case 6:
               team = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, TeamSerializer.INSTANCE, team);
               flags |= 64;
               break;
            default:
               // Any index outside 0 to 6 throws instead of being ignored.
               throw new UnknownFieldException(i);
            }
         }
      }

      compositeDecoder.endStructure(descriptor);
      return new ChapterData(flags, id, order, name, volume, publishedAt, lastUpdated, team, null);
   }

   public Object deserialize(Decoder decoder) {
      return decode(decoder);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final void serialize(Encoder encoder, ChapterData value) {
      SerialDescriptor descriptor = ChapterDataSerializer.descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      ChapterData.writeSelf(value, compositeEncoder, descriptor);
      compositeEncoder.endStructure(descriptor);
   }

   public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (ChapterData) value);
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   public final KSerializer[] childSerializers() {
      // The nullable wrappers at positions 3, 5 and 6 match the nullable decode calls for volume,
      // lastUpdated and team.
      return new KSerializer[]{IntSerializer.INSTANCE, DoubleSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(TeamSerializer.INSTANCE)};
   }

   static {
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.vi.yurigarden.ChapterData", INSTANCE, 7);
      // id and order are registered as required (false); the other five are optional (true).
      pluginDescriptor.addElement("id", false);
      pluginDescriptor.addElement("order", false);
      pluginDescriptor.addElement("name", true);
      pluginDescriptor.addElement("volume", true);
      pluginDescriptor.addElement("publishedAt", true);
      pluginDescriptor.addElement("lastUpdated", true);
      pluginDescriptor.addElement("team", true);
      descriptor = pluginDescriptor;
   }
}
