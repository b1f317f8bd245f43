/*
 * Holds the site's detail record of one comic, which ComicSource.detailsParse turns into the
 * host's ComicInfo. The constructor checks the two required elements through the presence mask and
 * puts empty lists in place of missing authors and genres. writeSelf writes the elements back in
 * index order and leaves out those equal to their defaults unless the encoder asks for them.
 * childSerializers holds lazies only for the two list elements, at their element indexes.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The site's detail of one comic. id and title are required; description, status and thumbnail
 * default to null, authors and genres to empty lists.
 */
public final class ComicDetail {
   /**
    * Entries line up with element indexes: 5 is authors and 6 is genres; the null entries belong
    * to elements that writeSelf writes with fixed serializers.
    */
   private static final Lazy[] childSerializers = {null, null, null, null, null,
      LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(AuthorSerializer.INSTANCE)),
      LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE))};
   private final int id;
   private final String title;
   private final String description;
   private final String status;
   private final String thumbnail;
   private final List<Author> authors;
   private final List<String> genres;

   public ComicDetail(int mask, int id, String title, String description, String status, String thumbnail, List<Author> authors, List<String> genres, SerializationConstructorMarker marker) {
      // Bits 0 and 1 mark id and title.
      if ((mask & 3) != 3) {
         PluginExceptionsKt.throwMissingFieldException(mask, 3, ComicDetailSerializer.INSTANCE.getDescriptor());
      }

      this.id = id;
      this.title = title;
      // description, status and thumbnail are stored as passed, with no mask check.
      this.description = description;
      this.status = status;
      this.thumbnail = thumbnail;
      // Bits 5 (32) and 6 (64) mark authors and genres; mask 3 gives empty lists for both.
      this.authors = (mask & 32) == 0 ? Collections.emptyList() : authors;
      this.genres = (mask & 64) == 0 ? Collections.emptyList() : genres;
   }

   /**
    * Returns the array itself, not a copy, so every caller shares the same lazies.
    */
   public static Lazy[] getChildSerializers() {
      return childSerializers;
   }

   public static final void writeSelf(ComicDetail self, CompositeEncoder output, SerialDescriptor descriptor) {
      output.encodeIntElement(descriptor, 0, self.id);
      output.encodeStringElement(descriptor, 1, self.title);
      // The three nullable strings share one loop, with element index i + 2: i 0 is description, 1
      // is status and 2 is thumbnail.
      String[] strings = {self.description, self.status, self.thumbnail};
      for (int i = 0; i < strings.length; i++) {
         if (output.shouldEncodeElementDefault(descriptor, i + 2) || strings[i] != null) {
            output.encodeNullableSerializableElement(descriptor, i + 2, StringSerializer.INSTANCE, strings[i]);
         }
      }

      // Empty lists count as defaults and are skipped the same way.
      if (output.shouldEncodeElementDefault(descriptor, 5) || !self.authors.isEmpty()) {
         output.encodeSerializableElement(descriptor, 5, (SerializationStrategy)childSerializers[5].getValue(), self.authors);
      }

      if (output.shouldEncodeElementDefault(descriptor, 6) || !self.genres.isEmpty()) {
         output.encodeSerializableElement(descriptor, 6, (SerializationStrategy)childSerializers[6].getValue(), self.genres);
      }
   }

   public final int getId() {
      return this.id;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getDescription() {
      return this.description;
   }

   public final String getStatus() {
      return this.status;
   }

   public final String getThumbnail() {
      return this.thumbnail;
   }

   public final List<Author> getAuthors() {
      return this.authors;
   }

   public final List<String> getGenres() {
      return this.genres;
   }
}
