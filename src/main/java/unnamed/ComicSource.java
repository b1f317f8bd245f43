/*
 * Turns the host's calls into requests to the site's JSON API under "<address>/api", and turns the
 * replies into the host's models. Each job pairs a request builder with a parser. popular reads
 * the trending list, latest and search read one page of the comics listing, details and chapters
 * read one comic by id, and pages reads a chapter answer that may need decrypting first. The
 * address is read from the source's preferences on every request, so a changed address applies
 * from the next call. The id that a comic or chapter gets as its url is the one that its details,
 * chapters or pages request puts back into the path.
 */
package unnamed;

import android.content.SharedPreferences;

import eu.kanade.tachiyomi.source.model.ChapterInfo;
import eu.kanade.tachiyomi.source.model.ComicInfo;
import eu.kanade.tachiyomi.source.model.ComicsPage;
import eu.kanade.tachiyomi.source.model.Filter;
import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.Page;
import eu.kanade.tachiyomi.source.online.HttpSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The source the host calls: it reads the site's JSON API, whose address is the one setting in the
 * source's own preferences.
 */
public final class ComicSource extends HttpSource {
   public static final String SITE_ADDRESS = "site_address";
   private static final String DEFAULT_SITE_ADDRESS = "http://localhost:8080";
   /**
    * Passed to AesDecryptor when a chapter answer is marked encrypted.
    */
   private static final String PASSPHRASE = "comic-pages-passphrase";

   /**
    * Created on first use, so preferences are opened only when getBaseUrl first runs.
    */
   private final Lazy preferences = LazyKt.lazy(new SourcePreferencesProvider(this));

   @Override
   public String getName() {
      return "Truyện tranh";
   }

   @Override
   public String getLang() {
      return "vi";
   }

   @Override
   public String getBaseUrl() {
      // Falls back to DEFAULT_SITE_ADDRESS when no address was saved.
      return ((SharedPreferences)this.preferences.getValue()).getString(SITE_ADDRESS, DEFAULT_SITE_ADDRESS);
   }

   @Override
   public FilterList getFilterList() {
      // A new list on each call, so filter state set for one search does not carry into the next
      // list.
      return new FilterList(new SortFilter(), new StatusFilter(), new GenreFilterGroup(), new SearchByFilterGroup());
   }

   private Request get(HttpUrl url) {
      return new Request.Builder().url(url).build();
   }

   private HttpUrl.Builder api(String path) {
      return HttpUrl.get(getBaseUrl()).newBuilder().addPathSegment("api").addPathSegments(path);
   }

   private static String body(Response response) throws IOException {
      // Reads the whole body as one string; every parser decodes from that string.
      return response.body().string();
   }

   @Override
   protected Request popularRequest(int page) {
      // The page number is not sent; the trending list comes as a single page.
      return get(api("comics/trending").build());
   }

   @Override
   protected ComicsPage popularParse(Response response) throws IOException {
      List<TrendingComic> trending = Json.Default.decodeFromString(BuiltinSerializersKt.ListSerializer(TrendingComicSerializer.INSTANCE), body(response));
      List<ComicInfo> comics = new ArrayList<>();
      for (TrendingComic item : trending) {
         comics.add(comic(item.getId(), item.getTitle(), item.getImage()));
      }

      // Since the trending list is a single page, no next page is ever offered.
      return new ComicsPage(comics, false);
   }

   private static ComicInfo comic(int id, String title, String thumbnail) {
      ComicInfo comic = new ComicInfo();
      // The numeric id, kept as decimal text, is what detailsRequest and chaptersRequest append to
      // the path.
      comic.url = String.valueOf(id);
      comic.title = title;
      comic.thumbnailUrl = thumbnail;
      return comic;
   }

   private HttpUrl.Builder listing(int page) {
      // Every listing request carries page, which latestParse reads back from the request.
      return api("comics").addQueryParameter("page", String.valueOf(page));
   }

   @Override
   protected Request latestRequest(int page) {
      return get(listing(page).addQueryParameter("sort", "newest").build());
   }

   @Override
   protected ComicsPage latestParse(Response response) throws IOException {
      // The page comes from the request that produced this reply, because the body gives only the
      // total; a request without page would fail here with NumberFormatException.
      int page = Integer.parseInt(response.request().url().queryParameter("page"));
      ComicsResponse listing = Json.Default.decodeFromString(ComicsResponseSerializer.INSTANCE, body(response));
      List<ComicInfo> comics = new ArrayList<>();
      for (Comic item : listing.getComics()) {
         comics.add(comic(item.getId(), item.getTitle(), item.getThumbnail()));
      }

      // Page 2 of totalPages 3 has a next page and page 3 does not; a missing totalPages is 0, so
      // no next page is offered.
      return new ComicsPage(comics, page < listing.getTotalPages());
   }

   @Override
   protected Request searchRequest(int page, String query, FilterList filters) {
      // search is always sent, so empty text gives "search="; the filter parameters follow in
      // filter-list order: sort, status, genres, searchBy.
      HttpUrl.Builder url = listing(page).addQueryParameter("search", query);
      for (Filter<?> filter : filters) {
         if (filter instanceof SortFilter) {
            url.addQueryParameter("sort", ((SortFilter)filter).getSelectedValue());
         } else if (filter instanceof StatusFilter) {
            url.addQueryParameter("status", ((StatusFilter)filter).getQueryValue());
         } else if (filter instanceof GenreFilterGroup) {
            // A group with nothing checked still sends its parameter, with an empty value.
            url.addQueryParameter("genres", checkedValues((Filter.Group<?>)filter));
         } else if (filter instanceof SearchByFilterGroup) {
            url.addQueryParameter("searchBy", checkedValues((Filter.Group<?>)filter));
         }
      }

      return get(url.build());
   }

   /**
    * Joins the values of the checked boxes in group order, so action and school checked give
    * "action,school"; every entry of the group must be a ValueCheckBox or the cast throws.
    */
   private static String checkedValues(Filter.Group<?> group) {
      StringJoiner values = new StringJoiner(",");
      for (Object box : group.getState()) {
         if (((ValueCheckBox)box).getState()) {
            values.add(((ValueCheckBox)box).getValue());
         }
      }

      return values.toString();
   }

   @Override
   protected ComicsPage searchParse(Response response) throws IOException {
      // Search replies share the listing format, and the search request also carries page, so
      // latestParse serves both.
      return latestParse(response);
   }

   @Override
   protected Request detailsRequest(ComicInfo comic) {
      // addPathSegment percent-encodes the url, so an id that contains "/" stays one path segment.
      return get(api("comics").addPathSegment(comic.url).build());
   }

   @Override
   protected ComicInfo detailsParse(Response response) throws IOException {
      ComicDetail detail = Json.Default.decodeFromString(ComicDetailSerializer.INSTANCE, body(response));
      ComicInfo comic = comic(detail.getId(), detail.getTitle(), detail.getThumbnail());
      comic.description = detail.getDescription();
      comic.status = status(detail.getStatus());
      StringJoiner authors = new StringJoiner(", ");
      for (Author author : detail.getAuthors()) {
         authors.add(author.getName());
      }

      // A comic without authors gets ""; genres are joined in the same way.
      comic.author = authors.toString();
      comic.genre = String.join(", ", detail.getGenres());
      return comic;
   }

   /** Maps the status values that StatusOptions gives to the host's. */
   private static int status(String value) {
      // The site may leave status out, and any value not listed below, such as "all", also ends as
      // UNKNOWN.
      if (value == null) {
         return ComicInfo.UNKNOWN;
      }

      switch (value) {
      case "ongoing":
         return ComicInfo.ONGOING;
      case "completed":
         return ComicInfo.COMPLETED;
      case "hiatus":
         return ComicInfo.ON_HIATUS;
      default:
         return ComicInfo.UNKNOWN;
      }
   }

   @Override
   protected Request chaptersRequest(ComicInfo comic) {
      return get(api("comics").addPathSegment(comic.url).addPathSegment("chapters").build());
   }

   @Override
   @SuppressWarnings("unchecked")
   protected List<ChapterInfo> chaptersParse(Response response) throws IOException {
      // Copied into an ArrayList so that the sort works on a list this method owns.
      List<ChapterData> data = new ArrayList<>((List<ChapterData>)Json.Default.decodeFromString(BuiltinSerializersKt.ListSerializer(ChapterDataSerializer.INSTANCE), body(response)));
      // ReverseChapterComparator inside ChainedComparator decides the order, and the host receives
      // the chapters in that order.
      data.sort(new ChainedComparator(new ReverseChapterComparator()));
      List<ChapterInfo> chapters = new ArrayList<>();
      for (ChapterData item : data) {
         ChapterInfo chapter = new ChapterInfo();
         chapter.url = String.valueOf(item.getId());
         chapter.name = item.getName();
         // Narrowing to float keeps orders such as 12.5 exactly, but very large values or long
         // fractions lose precision.
         chapter.chapterNumber = (float)item.getOrder();
         // No team gives no scanlator; a team without a name gives "".
         chapter.scanlator = item.getTeam() == null ? null : item.getTeam().getName();
         // lastUpdated wins when it is present; otherwise publishedAt is used, and it is 0 when
         // the input left it out.
         chapter.dateUpload = item.getLastUpdated() != null ? item.getLastUpdated() : item.getPublishedAt();
         chapters.add(chapter);
      }

      return chapters;
   }

   @Override
   protected Request pagesRequest(ChapterInfo chapter) {
      return get(api("chapters").addPathSegment(chapter.url).build());
   }

   @Override
   protected List<Page> pagesParse(Response response) throws IOException {
      EncryptedResponse answer = (EncryptedResponse)Json.Default.decodeFromString(EncryptedResponseSerializer.INSTANCE, body(response));
      // data is plain JSON when encrypted is false; otherwise data and PASSPHRASE go to
      // AesDecryptor.decryptString, and its result is what gets parsed.
      String json = answer.getEncrypted() ? AesDecryptor.INSTANCE.decryptString(answer.getData(), PASSPHRASE) : answer.getData();
      ChapterDetail detail = (ChapterDetail)Json.Default.decodeFromString(ChapterDetailSerializer.INSTANCE, json);
      List<Page> pages = new ArrayList<>();
      for (String image : detail.getPages()) {
         // The index is the list size before the add, so pages are numbered 0, 1, 2 in the site's
         // order.
         pages.add(new Page(pages.size(), image));
      }

      return pages;
   }
}
