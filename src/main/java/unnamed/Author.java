/*
 * Holds one author decoded from the site's JSON; the constructor rejects input without a name, and
 * writeSelf writes the name back as element 0.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * One author of a comic detail. "name" is required.
 */
public final class Author {
   private final String name;

   public Author(int mask, String name, SerializationConstructorMarker marker) {
      // Bit 0 of the mask is set only when name was read; with mask 0 the missing-field exception
      // is thrown.
      if ((mask & 1) != 1) {
         PluginExceptionsKt.throwMissingFieldException(mask, 1, AuthorSerializer.INSTANCE.getDescriptor());
      }

      this.name = name;
   }

   public static final void writeSelf(Author self, CompositeEncoder output, SerialDescriptor descriptor) {
      output.encodeStringElement(descriptor, 0, self.name);
   }

   public final String getName() {
      return this.name;
   }
}
