/*
 * Holds the team that translated a chapter; ComicSource uses only its name, as the chapter's
 * scanlator.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * The team that translated a chapter. Both elements are optional: id defaults to null, name to "".
 */
public final class Team {
   private final Integer id;
   private final String name;

   public Team(int mask, Integer id, String name, SerializationConstructorMarker marker) {
      // id is stored as passed; bit 1 clear means name was absent, so "" stands in.
      this.id = id;
      this.name = (mask & 2) == 0 ? "" : name;
   }

   public static final void writeSelf(Team self, CompositeEncoder output, SerialDescriptor descriptor) {
      // A null id or an empty name is written only when the encoder asks for defaults.
      if (output.shouldEncodeElementDefault(descriptor, 0) || self.id != null) {
         output.encodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, self.id);
      }

      if (output.shouldEncodeElementDefault(descriptor, 1) || !self.name.equals("")) {
         output.encodeStringElement(descriptor, 1, self.name);
      }
   }

   public final String getName() {
      return this.name;
   }
}
