// Stand-in for the reader app's (the host's) model of one page of a list of comics.
package eu.kanade.tachiyomi.source.model;

import java.util.List;

public final class ComicsPage {
   public final List<ComicInfo> comics;
   public final boolean hasNextPage;

   public ComicsPage(List<ComicInfo> comics, boolean hasNextPage) {
      this.comics = comics;
      this.hasNextPage = hasNextPage;
   }
}
