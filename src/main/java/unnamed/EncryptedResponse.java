/*
 * Holds the site's answer for a chapter; ComicSource.pagesParse reads encrypted to decide whether
 * data must be decrypted before it is parsed as a ChapterDetail.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The site's answer for a chapter: data holds the page list, AES-encrypted when encrypted is true.
 * encrypted defaults to false, data to null.
 */
public final class EncryptedResponse {
   private final boolean encrypted;
   private final String data;

   /**
    * Both values are stored as passed and the mask is not checked, so neither element is required.
    */
   public EncryptedResponse(int mask, boolean encrypted, String data, SerializationConstructorMarker marker) {
      this.encrypted = encrypted;
      this.data = data;
   }

   public static final void writeSelf(EncryptedResponse self, CompositeEncoder output, SerialDescriptor descriptor) {
      // false and null are left out unless the encoder asks for defaults.
      if (output.shouldEncodeElementDefault(descriptor, 0) || self.encrypted) {
         output.encodeBooleanElement(descriptor, 0, self.encrypted);
      }

      if (output.shouldEncodeElementDefault(descriptor, 1) || self.data != null) {
         output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, self.data);
      }
   }

   public final boolean getEncrypted() {
      return this.encrypted;
   }

   public final String getData() {
      return this.data;
   }
}
