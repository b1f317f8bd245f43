/*
 * Holds one page of the site's comics listing; ComicSource.latestParse turns its comics into the
 * page's entries and compares totalPages with the requested page to decide whether another page
 * follows.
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

/**
 * One page of the site's comics listing. comics defaults to an empty list, totalPages to 0.
 */
public final class ComicsResponse {
   /**
    * Only comics needs a lazy list serializer; totalPages is an int, so its entry is null.
    */
   private static final Lazy[] childSerializers = {
      LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(ComicSerializer.INSTANCE)), null};
   private final List<Comic> comics;
   private final int totalPages;

   public ComicsResponse(int mask, List<Comic> comics, int totalPages, SerializationConstructorMarker marker) {
      // Bit 0 clear means no comics element was read, so the empty list stands in.
      this.comics = (mask & 1) == 0 ? Collections.emptyList() : comics;
      // Stored as passed, without a mask check; when the input has no total it stays at the passed
      // 0.
      this.totalPages = totalPages;
   }

   public static Lazy[] getChildSerializers() {
      return childSerializers;
   }

   public static final void writeSelf(ComicsResponse self, CompositeEncoder output, SerialDescriptor descriptor) {
      if (output.shouldEncodeElementDefault(descriptor, 0) || !self.comics.isEmpty()) {
         output.encodeSerializableElement(descriptor, 0, (SerializationStrategy)childSerializers[0].getValue(), self.comics);
      }

      // A total of 0 is written only when the encoder asks for defaults.
      if (output.shouldEncodeElementDefault(descriptor, 1) || self.totalPages != 0) {
         output.encodeIntElement(descriptor, 1, self.totalPages);
      }
   }

   public final List<Comic> getComics() {
      return this.comics;
   }

   public final int getTotalPages() {
      return this.totalPages;
   }
}
