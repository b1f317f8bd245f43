/*
 * Decrypts a Base64 text made of an 8-byte header, an 8-byte salt and AES-CBC ciphertext, using a
 * password. decryptString splits the decoded bytes, derives a 32-byte key and a 16-byte IV from
 * the password and salt through deriveKeyAndIv with MD5, then passes all three to decryptBytes.
 * Any failure along the way yields an empty string instead of an exception.
 */
package unnamed;

import android.util.Base64;

import java.security.DigestException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;

public final class AesDecryptor {
   /**
    * Single shared instance; the class holds no other state, and each call creates its own Cipher
    * and MessageDigest.
    */
   public static final AesDecryptor INSTANCE = new AesDecryptor();

   private AesDecryptor() {
   }

   private final String decryptBytes(byte[] jsonData, byte[] key, byte[] iv) {
      try {
         Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
         SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
         IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
         cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
         // Any exception here or above, such as a padding error, is caught and turns into an empty
         // string.
         byte[] decrypted = cipher.doFinal(jsonData);
         return new String(decrypted, Charsets.UTF_8);
      } catch (Exception e) {
         return "";
      }
   }

   public final String decryptString(String jsonString, String password) {
      try {
         byte[] saltWithPrefix = Base64.decode(jsonString, Base64.DEFAULT);
         // Bytes 0 to 7 are skipped. If fewer than 16 bytes decode, one of these two copies
         // throws, and the catch returns an empty string.
         byte[] salt = Arrays.copyOfRange(saltWithPrefix, 8, 16);
         byte[] jsonData = Arrays.copyOfRange(saltWithPrefix, 16, saltWithPrefix.length);
         MessageDigest digest = MessageDigest.getInstance("MD5");
         byte[] passwordBytes = password.getBytes(Charsets.UTF_8);
         // 32 key bytes plus 16 IV bytes means 48 derived bytes, with a single hashing round per
         // block.
         byte[][] key_iv = deriveKeyAndIv(32, 16, 1, salt, passwordBytes, digest);
         byte[] iv = new byte[16];
         byte[] key = new byte[32];
         // The zero-filled defaults stay only if an entry is null; deriveKeyAndIv leaves just the
         // IV entry null, and only when ivSize is not positive.
         if (key_iv != null) {
            byte[] derivedKey = key_iv[0];
            if (derivedKey != null) {
               key = derivedKey;
            }
         }

         if (key_iv != null) {
            byte[] derivedIv = key_iv[1];
            if (derivedIv != null) {
               iv = derivedIv;
            }
         }

         return decryptBytes(jsonData, key, iv);
      } catch (Exception e) {
         return "";
      }
   }

   // Key and IV derivation in the style of OpenSSL's EVP_BytesToKey
   private final byte[][] deriveKeyAndIv(int keySize, int ivSize, int iterations, byte[] salt, byte[] passwordBytes, MessageDigest digest) throws DigestException {
      int digestLength = digest.getDigestLength();
      int totalKeySize = keySize + ivSize;
      // Ceiling division: with MD5's 16-byte digest and 48 bytes wanted, (48 + 15) / 16 = 3
      // blocks.
      int blocksCount = (totalKeySize + digestLength - 1) / digestLength;
      byte[] generatedData = new byte[blocksCount * digestLength];

      byte[][] result;
      try {
         digest.reset();

         for(int offset = 0; offset < totalKeySize; offset += digestLength) {
            // Every block after the first hashes the previous block, then the password, then the
            // salt, so blocks must be filled in order.
            if (offset > 0) {
               digest.update(generatedData, offset - digestLength, digestLength);
            }

            digest.update(passwordBytes);
            // Only the first 8 salt bytes are hashed, so the salt must hold at least 8.
            digest.update(salt, 0, 8);
            digest.digest(generatedData, offset, digestLength);

            // With iterations set to 1, as decryptString passes, this rehash loop never runs.
            for(int i = 1; i < iterations; ++i) {
               digest.update(generatedData, offset, digestLength);
               digest.digest(generatedData, offset, digestLength);
            }
         }

         result = new byte[2][];
         result[0] = ArraysKt.copyOfRange(generatedData, 0, keySize);
         if (ivSize > 0) {
            result[1] = ArraysKt.copyOfRange(generatedData, keySize, totalKeySize);
         }
      } finally {
         // The key and IV were copied into new arrays above, so this wipe, which runs even on an
         // exception, clears only the working buffer.
         Arrays.fill(generatedData, (byte)0);
      }

      return result;
   }
}
