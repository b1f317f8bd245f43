/*
 * Holds one chapter as the site's JSON gives it, built from the serialization presence mask and
 * written back by writeSelf, which leaves out elements equal to their defaults. ComicSource reads
 * id, order, name, team, publishedAt and lastUpdated to build the host's chapter entries.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * One chapter of a comic. id and order are required; name defaults to "", publishedAt to 0, and
 * volume, lastUpdated and team to null.
 */
public final class ChapterData {
   private final int id;
   private final double order;
   private final String name;
   private final Double volume;
   private final long publishedAt;
   private final Long lastUpdated;
   private final Team team;

   public ChapterData(int mask, int id, double order, String name, Double volume, long publishedAt, Long lastUpdated, Team team, SerializationConstructorMarker marker) {
      // Bits 0 and 1 mark id and order; mask 5 (id and name only) gives 5 & 3 = 1, so the
      // missing-field exception is thrown.
      if ((mask & 3) != 3) {
         PluginExceptionsKt.throwMissingFieldException(mask, 3, ChapterDataSerializer.INSTANCE.getDescriptor());
      }

      this.id = id;
      this.order = order;
      // Bit 2 clear means name was not in the input, so "" replaces whatever was passed.
      this.name = (mask & 4) == 0 ? "" : name;
      // volume, publishedAt, lastUpdated and team are stored as passed, with no mask check.
      this.volume = volume;
      this.publishedAt = publishedAt;
      this.lastUpdated = lastUpdated;
      this.team = team;
   }

   public static final void writeSelf(ChapterData self, CompositeEncoder output, SerialDescriptor descriptor) {
      output.encodeIntElement(descriptor, 0, self.id);
      output.encodeDoubleElement(descriptor, 1, self.order);
      // A value equal to its default is written only when the encoder asks for defaults; a reader
      // then gets the same value back from the default.
      if (output.shouldEncodeElementDefault(descriptor, 2) || !self.name.equals("")) {
         output.encodeStringElement(descriptor, 2, self.name);
      }

      if (output.shouldEncodeElementDefault(descriptor, 3) || self.volume != null) {
         output.encodeNullableSerializableElement(descriptor, 3, DoubleSerializer.INSTANCE, self.volume);
      }

      if (output.shouldEncodeElementDefault(descriptor, 4) || self.publishedAt != 0L) {
         output.encodeLongElement(descriptor, 4, self.publishedAt);
      }

      if (output.shouldEncodeElementDefault(descriptor, 5) || self.lastUpdated != null) {
         output.encodeNullableSerializableElement(descriptor, 5, LongSerializer.INSTANCE, self.lastUpdated);
      }

      if (output.shouldEncodeElementDefault(descriptor, 6) || self.team != null) {
         output.encodeNullableSerializableElement(descriptor, 6, TeamSerializer.INSTANCE, self.team);
      }
   }

   public final int getId() {
      return this.id;
   }

   public final double getOrder() {
      return this.order;
   }

   public final String getName() {
      return this.name;
   }

   public final long getPublishedAt() {
      return this.publishedAt;
   }

   public final Long getLastUpdated() {
      return this.lastUpdated;
   }

   public final Team getTeam() {
      return this.team;
   }
}
