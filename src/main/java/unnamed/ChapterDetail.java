/*
 * Holds a chapter's page image addresses, decoded from the JSON carried in the site's chapter
 * answer; ComicSource turns each address into one Page.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * A chapter's page list: the image addresses in reading order, empty by default.
 */
public final class ChapterDetail {
   /**
    * The list serializer is built on first use; PUBLICATION mode lets racing threads each build
    * one, but only one is kept and handed to all callers.
    */
   private static final Lazy[] childSerializers = {
      LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE))};
   private final List<String> pages;

   public ChapterDetail(int mask, List<String> pages, SerializationConstructorMarker marker) {
      // Bit 0 clear means no pages element was read, so the empty list stands in.
      this.pages = (mask & 1) == 0 ? Collections.emptyList() : pages;
   }

   public static Lazy[] getChildSerializers() {
      return childSerializers;
   }

   public static final void writeSelf(ChapterDetail self, CompositeEncoder output, SerialDescriptor descriptor) {
      // An empty list is written only when the encoder asks for defaults.
      if (output.shouldEncodeElementDefault(descriptor, 0) || !self.pages.isEmpty()) {
         output.encodeSerializableElement(descriptor, 0, (SerializationStrategy)childSerializers[0].getValue(), self.pages);
      }
   }

   public final List<String> getPages() {
      return this.pages;
   }
}
