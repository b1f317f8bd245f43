// Stand-in for the reader app's (the host's) model of one page of a chapter.
package eu.kanade.tachiyomi.source.model;

public final class Page {
   public final int index;
   public final String imageUrl;

   public Page(int index, String imageUrl) {
      this.index = index;
      this.imageUrl = imageUrl;
   }
}
