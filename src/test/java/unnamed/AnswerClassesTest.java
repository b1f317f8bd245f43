/*
 * Checks the kotlinx.serialization serializers of the site's answer classes under the default Json
 * settings. A full comic detail and a chapter decode into their getters and encode back to the
 * identical text, which also fixes key order and number form. A missing required key throws
 * MissingFieldException. Absent optional keys take defaults such as empty strings, zero, null or
 * empty lists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.Test;

public class AnswerClassesTest {
   private static final Json JSON = Json.Default;

   @Test
   public void jsonDecodesIntoTheFieldsAndEncodesBack() {
      String detail = "{\"id\":7,\"title\":\"T\",\"description\":\"D\",\"status\":\"ongoing\",\"thumbnail\":\"c.jpg\","
         + "\"authors\":[{\"name\":\"A\"},{\"name\":\"B\"}],\"genres\":[\"action\",\"comedy\"]}";
      ComicDetail comic = JSON.decodeFromString(ComicDetailSerializer.INSTANCE, detail);
      assertEquals("T", comic.getTitle());
      assertEquals("D", comic.getDescription());
      assertEquals("ongoing", comic.getStatus());
      assertEquals("c.jpg", comic.getThumbnail());
      assertEquals("B", comic.getAuthors().get(1).getName());
      assertEquals(List.of("action", "comedy"), comic.getGenres());
      // Equality with the input text holds because every value here differs from its default, so
      // nothing is dropped by Json.Default, which leaves defaults out when encoding.
      assertEquals(detail, JSON.encodeToString(ComicDetailSerializer.INSTANCE, comic));

      String chapter = "{\"id\":3,\"order\":2.5,\"name\":\"N\",\"volume\":1.0,\"publishedAt\":10,\"lastUpdated\":20,\"team\":{\"id\":4,\"name\":\"G\"}}";
      ChapterData data = (ChapterData) JSON.decodeFromString(ChapterDataSerializer.INSTANCE, chapter);
      // A delta of 0 demands an exact match, which holds because 2.5 is exact in a double.
      assertEquals(2.5, data.getOrder(), 0);
      assertEquals("G", data.getTeam().getName());
      assertEquals(Long.valueOf(20), data.getLastUpdated());
      assertEquals(chapter, JSON.encodeToString(ChapterDataSerializer.INSTANCE, data));
   }

   @Test
   public void missingRequiredElementFails() {
      assertThrows(MissingFieldException.class, () -> JSON.decodeFromString(ComicSerializer.INSTANCE, "{\"id\":1}"));
      assertThrows(MissingFieldException.class, () -> JSON.decodeFromString(TrendingComicSerializer.INSTANCE, "{\"title\":\"T\"}"));
      // The next test decodes a chapter from id and order alone, so this input fails for the
      // missing order.
      assertThrows(MissingFieldException.class, () -> JSON.decodeFromString(ChapterDataSerializer.INSTANCE, "{\"id\":1}"));
      assertThrows(MissingFieldException.class, () -> JSON.decodeFromString(AuthorSerializer.INSTANCE, "{}"));
   }

   @Test
   public void absentOptionalElementsTakeTheirDefaults() {
      ChapterData chapter = (ChapterData) JSON.decodeFromString(ChapterDataSerializer.INSTANCE, "{\"id\":1,\"order\":2}");
      assertEquals("", chapter.getName());
      assertEquals(0L, chapter.getPublishedAt());
      assertNull(chapter.getLastUpdated());
      assertNull(chapter.getTeam());
      // The input's order 2 is written back as 2.0 because the property is a double. Name,
      // publishedAt, lastUpdated and team are left out because they hold their defaults.
      assertEquals("{\"id\":1,\"order\":2.0}", JSON.encodeToString(ChapterDataSerializer.INSTANCE, chapter));

      ComicDetail comic = JSON.decodeFromString(ComicDetailSerializer.INSTANCE, "{\"id\":1,\"title\":\"T\"}");
      assertNull(comic.getStatus());
      assertTrue(comic.getAuthors().isEmpty() && comic.getGenres().isEmpty());

      // An empty object decodes because every property of the response has a default: an empty
      // list and 0 pages.
      ComicsResponse response = JSON.decodeFromString(ComicsResponseSerializer.INSTANCE, "{}");
      assertTrue(response.getComics().isEmpty());
      assertEquals(0, response.getTotalPages());

      assertEquals("", JSON.decodeFromString(TrendingComicSerializer.INSTANCE, "{\"id\":1,\"title\":\"T\"}").getImage());
      assertEquals("", JSON.decodeFromString(TeamSerializer.INSTANCE, "{}").getName());
      assertTrue(((ChapterDetail) JSON.decodeFromString(ChapterDetailSerializer.INSTANCE, "{}")).getPages().isEmpty());
      // With no keys the answer reads as not encrypted and without data, so callers must check
      // getEncrypted before using getData.
      EncryptedResponse encrypted = (EncryptedResponse) JSON.decodeFromString(EncryptedResponseSerializer.INSTANCE, "{}");
      assertFalse(encrypted.getEncrypted());
      assertNull(encrypted.getData());
   }
}
