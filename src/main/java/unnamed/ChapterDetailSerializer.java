/*
 * Serializes and deserializes ChapterDetail, whose single optional element, "pages", is a list.
 * The list serializer comes from ChapterDetail's array of Lazy child serializers, so
 * childSerializers and decode share one lazily built instance. decode reads the list either
 * sequentially or through the index loop, records its presence in a bit mask and builds
 * ChapterDetail. serialize goes through ChapterDetail.writeSelf.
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
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ChapterDetailSerializer implements GeneratedSerializer {
   public static final ChapterDetailSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      ChapterDetailSerializer serializer = new ChapterDetailSerializer();
      INSTANCE = serializer;
      // The serializer must exist before the descriptor, because the descriptor constructor needs
      // it.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.vi.yurigarden.ChapterDetail", serializer, 1);
      // true marks "pages" as optional, which is why decode can finish without ever reading it.
      pluginDescriptor.addElement("pages", true);
      descriptor = pluginDescriptor;
   }

   private ChapterDetailSerializer() {
   }

   public final KSerializer[] childSerializers() {
      // Index 0 of the lazy array is the list serializer, and getValue builds it on first use.
      return new KSerializer[]{(KSerializer)ChapterDetail.getChildSerializers()[0].getValue()};
   }

   public final ChapterDetail decode(Decoder decoder) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      // Fetched once so that both decode branches use the same lazy entry.
      Lazy[] lazySerializers = ChapterDetail.getChildSerializers();
      List pages = null;
      int flags = 0;
      // In sequential mode the single element is read directly, with no previous value.
      if (compositeDecoder.decodeSequentially()) {
         flags = 1;
         pages = (List)compositeDecoder.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)lazySerializers[0].getValue(), null);
      } else {
         boolean reading = true;

         while(reading) {
            int i = compositeDecoder.decodeElementIndex(descriptor);
            switch(i) {
            case CompositeDecoder.DECODE_DONE:
               reading = false;
               break;
            case 0:
               pages = (List)compositeDecoder.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)lazySerializers[0].getValue(), pages);
               flags |= 1;
               break;
            default:
               // Any index other than 0 throws instead of being skipped.
               throw new UnknownFieldException(i);
            }
         }
      }

      compositeDecoder.endStructure(descriptor);
      // Bit 0 of `flags` tells the constructor whether "pages" was present. If it was absent,
      // `pages` stays null here.
      return new ChapterDetail(flags, pages, null);
   }

   public Object deserialize(Decoder decoder) {
      return decode(decoder);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final void serialize(Encoder encoder, ChapterDetail value) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      ChapterDetail.writeSelf(value, compositeEncoder, descriptor);
      compositeEncoder.endStructure(descriptor);
   }

   public void serialize(Encoder encoder, Object value) {
      // A value of any other type throws ClassCastException here.
      serialize(encoder, (ChapterDetail) value);
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }
}
