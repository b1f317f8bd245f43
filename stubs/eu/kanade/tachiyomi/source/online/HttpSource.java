// Stand-in for the reader app's (the host's) base class of a source that reads a site over HTTP:
// the host calls the fetch methods; each sends the source's request and hands the answer to the
// source's parse step. Only the members that the source and the example call.
package eu.kanade.tachiyomi.source.online;

import eu.kanade.tachiyomi.source.model.ChapterInfo;
import eu.kanade.tachiyomi.source.model.ComicInfo;
import eu.kanade.tachiyomi.source.model.ComicsPage;
import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.Page;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class HttpSource {
   private final OkHttpClient client = new OkHttpClient();

   public abstract String getName();

   public abstract String getLang();

   public abstract String getBaseUrl();

   public abstract FilterList getFilterList();

   /** Tells sources apart; the host keeps each source's settings under it. */
   public long getId() {
      // The id here is the String hash of name and language. The library's HttpSource instead
      // builds it from the first eight bytes of an MD5 digest of the lowercased name, the language
      // and a version id, with the sign bit cleared.
      return (getName() + "/" + getLang()).hashCode() & Long.MAX_VALUE;
   }

   public final OkHttpClient getClient() {
      return this.client;
   }

   public final ComicsPage fetchPopular(int page) throws IOException {
      return popularParse(send(popularRequest(page)));
   }

   public final ComicsPage fetchLatest(int page) throws IOException {
      return latestParse(send(latestRequest(page)));
   }

   public final ComicsPage fetchSearch(int page, String query, FilterList filters) throws IOException {
      return searchParse(send(searchRequest(page, query, filters)));
   }

   public final ComicInfo fetchDetails(ComicInfo comic) throws IOException {
      return detailsParse(send(detailsRequest(comic)));
   }

   public final List<ChapterInfo> fetchChapters(ComicInfo comic) throws IOException {
      return chaptersParse(send(chaptersRequest(comic)));
   }

   public final List<Page> fetchPages(ChapterInfo chapter) throws IOException {
      return pagesParse(send(pagesRequest(chapter)));
   }

   /** An answer that is not a success reaches the host as an error. */
   private Response send(Request request) throws IOException {
      Response response = this.client.newCall(request).execute();
      if (!response.isSuccessful()) {
         response.close();
         throw new IOException("HTTP " + response.code() + " for " + request.url());
      }

      return response;
   }

   protected abstract Request popularRequest(int page);

   protected abstract ComicsPage popularParse(Response response) throws IOException;

   protected abstract Request latestRequest(int page);

   protected abstract ComicsPage latestParse(Response response) throws IOException;

   protected abstract Request searchRequest(int page, String query, FilterList filters);

   protected abstract ComicsPage searchParse(Response response) throws IOException;

   protected abstract Request detailsRequest(ComicInfo comic);

   protected abstract ComicInfo detailsParse(Response response) throws IOException;

   protected abstract Request chaptersRequest(ComicInfo comic);

   protected abstract List<ChapterInfo> chaptersParse(Response response) throws IOException;

   protected abstract Request pagesRequest(ChapterInfo chapter);

   protected abstract List<Page> pagesParse(Response response) throws IOException;
}
