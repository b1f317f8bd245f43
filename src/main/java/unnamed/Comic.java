/*
 * Holds one entry of the site's comics listing; ComicSource copies its id, title and thumbnail
 * into the host's ComicInfo for the latest and search jobs.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * One comic of the site's listing. id and title are required; thumbnail defaults to null.
 */
public final class Comic {
   private final int id;
   private final String title;
   private final String thumbnail;

   public Comic(int mask, int id, String title, String thumbnail, SerializationConstructorMarker marker) {
      // Bits 0 and 1 mark id and title; thumbnail is bit 2 and optional, and is stored as passed.
      if ((mask & 3) != 3) {
         PluginExceptionsKt.throwMissingFieldException(mask, 3, ComicSerializer.INSTANCE.getDescriptor());
      }

      this.id = id;
      this.title = title;
      this.thumbnail = thumbnail;
   }

   public static final void writeSelf(Comic self, CompositeEncoder output, SerialDescriptor descriptor) {
      output.encodeIntElement(descriptor, 0, self.id);
      output.encodeStringElement(descriptor, 1, self.title);
      // A null thumbnail is written only when the encoder asks for defaults.
      if (output.shouldEncodeElementDefault(descriptor, 2) || self.thumbnail != null) {
         output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, self.thumbnail);
      }
   }

   public final int getId() {
      return this.id;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getThumbnail() {
      return this.thumbnail;
   }
}
