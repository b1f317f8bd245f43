/*
 * Runs ComicSource end to end under Robolectric against one SiteStub shared by every test. The
 * SiteStub is started on a free port from the sample data before the class and stopped after it.
 * Before each test the Android Application is registered with Injekt, a fresh source is built, and
 * its saved site address is pointed at the SiteStub's port, so every fetch method reaches
 * localhost. Expected ids, titles and dates all come from the sample data file, so editing that
 * file changes these assertions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import eu.kanade.tachiyomi.source.model.ChapterInfo;
import eu.kanade.tachiyomi.source.model.ComicInfo;
import eu.kanade.tachiyomi.source.model.ComicsPage;
import eu.kanade.tachiyomi.source.model.Filter;
import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.Page;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.Json;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sitestub.SiteStub;
import uy.kohesive.injekt.InjektKt;

/** The jobs, through the source as the host calls it, against the site stand-in on its sample data. */
@RunWith(RobolectricTestRunner.class)
public class ComicSourceTest {
   private static SiteStub site;
   private ComicSource source;

   @BeforeClass
   public static void startSite() throws IOException {
      // Port 0 lets the system pick a free port, which getPort then reports.
      site = new SiteStub(Path.of("stubs/sample-data.json"), 0);
   }

   @AfterClass
   public static void stopSite() {
      site.stop();
   }

   @Before
   public void createSource() {
      InjektKt.getInjekt().addSingleton(() -> Application.class, RuntimeEnvironment.getApplication());
      source = new ComicSource();
      // commit writes the preference synchronously, so the address is stored before the test's
      // first request.
      new SourcePreferencesProvider(source).getPreferences().edit()
         .putString(ComicSource.SITE_ADDRESS, "http://localhost:" + site.getPort()).commit();
   }

   /**
    * The site id of each comic travels in its url field, as the comic helper below also sets it.
    */
   private static List<String> ids(ComicsPage page) {
      List<String> ids = new ArrayList<>();
      page.comics.forEach(comic -> ids.add(comic.url));
      return ids;
   }

   private static ComicInfo comic(String id) {
      ComicInfo comic = new ComicInfo();
      comic.url = id;
      return comic;
   }

   @Test
   public void popularIsTheTrendingListInRankOrder() throws IOException {
      ComicsPage page = source.fetchPopular(1);
      // The whole trending list comes in one answer, so there is never a next page.
      assertEquals(List.of("2", "5", "1", "3", "4"), ids(page));
      assertEquals("Lớp Học Vui Vẻ", page.comics.get(0).title);
      assertEquals("https://images.example/covers/2.jpg", page.comics.get(0).thumbnailUrl);
      assertFalse(page.hasNextPage);
   }

   @Test
   public void latestIsNewestFirstAndPaged() throws IOException {
      // Five comics in pages of two give three pages: 2, 2 and 1.
      ComicsPage first = source.fetchLatest(1);
      assertEquals(List.of("3", "5"), ids(first));
      assertTrue(first.hasNextPage);
      ComicsPage last = source.fetchLatest(3);
      assertEquals(List.of("4"), ids(last));
      assertFalse(last.hasNextPage);
      // Page 4 starts past the end, which SiteStub clamps to an empty list, and the source reports
      // no next page.
      ComicsPage past = source.fetchLatest(4);
      assertTrue(past.comics.isEmpty());
      assertFalse(past.hasNextPage);
   }

   @Test
   public void searchAppliesTextAndFilters() throws IOException {
      FilterList filters = source.getFilterList();
      ((SortFilter)filters.get(0)).setState(2);
      // The text alone matches comics 1 and 4. Setting the status choice then narrows the same
      // search to comic 1.
      assertEquals(List.of("1", "4"), ids(source.fetchSearch(1, "minh", filters)));
      ((StatusFilter)filters.get(1)).setState(1);
      assertEquals(List.of("1"), ids(source.fetchSearch(1, "minh", filters)));
   }

   @Test
   public void filterChoicesBecomeTheQueryValues() {
      // With untouched filters every parameter is still sent. The genres parameter is empty, and
      // searchBy names all three fields because the last group's boxes start checked.
      HttpUrl defaults = source.searchRequest(1, "", source.getFilterList()).url();
      assertEquals("newest", defaults.queryParameter("sort"));
      assertEquals("all", defaults.queryParameter("status"));
      assertEquals("", defaults.queryParameter("genres"));
      assertEquals("title,author,description", defaults.queryParameter("searchBy"));

      FilterList filters = source.getFilterList();
      ((SortFilter)filters.get(0)).setState(3);
      ((StatusFilter)filters.get(1)).setState(2);
      // Genre boxes 1 and 3 become "comedy,school": the checked values joined with commas in list
      // order.
      List<?> genres = ((Filter.Group<?>)filters.get(2)).getState();
      ((ValueCheckBox)genres.get(1)).setState(true);
      ((ValueCheckBox)genres.get(3)).setState(true);
      ((ValueCheckBox)((Filter.Group<?>)filters.get(3)).getState().get(1)).setState(false);
      // queryParameter decodes the percent-encoding, so the non-ASCII search text comes back
      // exactly as given.
      HttpUrl url = source.searchRequest(2, "mùa hè", filters).url();
      assertEquals("2", url.queryParameter("page"));
      assertEquals("mùa hè", url.queryParameter("search"));
      assertEquals("title", url.queryParameter("sort"));
      assertEquals("completed", url.queryParameter("status"));
      assertEquals("comedy,school", url.queryParameter("genres"));
      assertEquals("title,description", url.queryParameter("searchBy"));
   }

   @Test
   public void detailsMapTheComicAndItsStatus() throws IOException {
      // The comic passed in carries only its id, so everything below is read from the site's
      // detail answer.
      ComicInfo comic = source.fetchDetails(comic("3"));
      assertEquals("Mùa Hè Năm Ấy", comic.title);
      assertEquals("Hai người bạn gặp lại nhau sau mười năm.", comic.description);
      assertEquals("https://images.example/covers/3.jpg", comic.thumbnailUrl);
      // Author names and genres are each joined with ", " in the order the site lists them.
      assertEquals("Nguyễn An, Phạm Bình", comic.author);
      assertEquals("romance, school", comic.genre);
      assertEquals(ComicInfo.ONGOING, comic.status);
      // Comics 3, 2 and 4 cover the three site statuses mapped to ONGOING, COMPLETED and
      // ON_HIATUS.
      assertEquals(ComicInfo.COMPLETED, source.fetchDetails(comic("2")).status);
      assertEquals(ComicInfo.ON_HIATUS, source.fetchDetails(comic("4")).status);
   }

   @Test
   public void unknownIdIsAnError() {
      // SiteStub answers 404 for an unknown id, and the base class turns any unsuccessful answer
      // into an IOException.
      assertThrows(IOException.class, () -> source.fetchDetails(comic("99")));
      assertThrows(IOException.class, () -> source.fetchChapters(comic("99")));
   }

   @Test
   public void chaptersAreNewestFirstWithIdBreakingTies() throws IOException {
      List<ChapterInfo> chapters = source.fetchChapters(comic("2"));
      List<String> ids = new ArrayList<>();
      chapters.forEach(chapter -> ids.add(chapter.url));
      // Chapter 203 is a second translation of chapter 2. It comes before 202 because the higher
      // id wins when the ordering values are equal.
      assertEquals(List.of("203", "202", "201"), ids);
      assertEquals("Chương 2 (bản dịch khác)", chapters.get(0).name);
      assertEquals(2f, chapters.get(0).chapterNumber, 0);
      // The scanlator is the name of the chapter's team.
      assertEquals("Nhóm Sao Đêm", chapters.get(0).scanlator);
      // Without lastUpdated the date is publishedAt; with it, lastUpdated.
      assertEquals(1706745600000L, chapters.get(1).dateUpload);
      assertEquals(1722556800000L, source.fetchChapters(comic("1")).get(0).dateUpload);
   }

   @Test
   public void pagesAreDecryptedInOrder() throws IOException {
      ChapterInfo chapter = new ChapterInfo();
      chapter.url = "102";
      List<String> images = new ArrayList<>();
      // Chapter 102's page list arrives encrypted. The source decrypts it and numbers the pages
      // from 0 in list order.
      for (Page page : source.fetchPages(chapter)) {
         images.add(page.index + " " + page.imageUrl);
      }

      assertEquals(List.of("0 https://images.example/1/102/1.jpg", "1 https://images.example/1/102/2.jpg",
         "2 https://images.example/1/102/3.jpg"), images);
   }

   @Test
   public void decryptorGivesEmptyForWrongPassphraseOrShortInput() throws IOException {
      // The raw answer is fetched with the source's own client, without going through the source,
      // to reach the encrypted data itself.
      Request request = new Request.Builder().url("http://localhost:" + site.getPort() + "/api/chapters/401").build();
      String body = source.getClient().newCall(request).execute().body().string();
      String data = ((EncryptedResponse)Json.Default.decodeFromString(EncryptedResponseSerializer.INSTANCE, body)).getData();
      // The passphrase has to match the one in the sample data that SiteStub encrypts with.
      assertTrue(AesDecryptor.INSTANCE.decryptString(data, "comic-pages-passphrase").startsWith("{\"pages\":"));
      // A wrong passphrase gives an empty string rather than an exception.
      assertEquals("", AesDecryptor.INSTANCE.decryptString(data, "wrong"));
      // Base64 text too short to hold the header, salt and any ciphertext also gives an empty
      // string.
      assertEquals("", AesDecryptor.INSTANCE.decryptString("U2FsdGVkX18=", "comic-pages-passphrase"));
   }
}
