/*
 * Holds one entry of the site's trending list; ComicSource.popularParse uses id, title and image,
 * while value and rank are only kept and written back.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * One comic of the site's trending list. id and title are required; image defaults to "", value
 * and rank to 0.
 */
public final class TrendingComic {
   private final int id;
   private final String image;
   private final String title;
   private final int value;
   private final int rank;

   public TrendingComic(int mask, int id, String image, String title, int value, int rank, SerializationConstructorMarker marker) {
      // Mask 5 covers bit 0 (id) and bit 2 (title); image is bit 1 and optional, so mask 3 gives 3
      // & 5 = 1 and throws.
      if ((mask & 5) != 5) {
         PluginExceptionsKt.throwMissingFieldException(mask, 5, TrendingComicSerializer.INSTANCE.getDescriptor());
      }

      this.id = id;
      // Bit 1 clear means no image was read, so "" replaces it and the popular entry gets an empty
      // thumbnail.
      this.image = (mask & 2) == 0 ? "" : image;
      this.title = title;
      // value and rank are stored as passed, with no mask check.
      this.value = value;
      this.rank = rank;
   }

   public static final void writeSelf(TrendingComic self, CompositeEncoder output, SerialDescriptor descriptor) {
      output.encodeIntElement(descriptor, 0, self.id);
      // An empty image and zero value or rank are written only when the encoder asks for defaults.
      if (output.shouldEncodeElementDefault(descriptor, 1) || !self.image.equals("")) {
         output.encodeStringElement(descriptor, 1, self.image);
      }

      output.encodeStringElement(descriptor, 2, self.title);
      if (output.shouldEncodeElementDefault(descriptor, 3) || self.value != 0) {
         output.encodeIntElement(descriptor, 3, self.value);
      }

      if (output.shouldEncodeElementDefault(descriptor, 4) || self.rank != 0) {
         output.encodeIntElement(descriptor, 4, self.rank);
      }
   }

   public final int getId() {
      return this.id;
   }

   public final String getImage() {
      return this.image;
   }

   public final String getTitle() {
      return this.title;
   }
}
