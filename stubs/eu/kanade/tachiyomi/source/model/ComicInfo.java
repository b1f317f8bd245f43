// Stand-in for the reader app's (the host's) model of one comic, as a source hands it over.
package eu.kanade.tachiyomi.source.model;

public final class ComicInfo {
   public static final int UNKNOWN = 0;
   public static final int ONGOING = 1;
   public static final int COMPLETED = 2;
   public static final int ON_HIATUS = 3;

   /** What the source needs to find the comic again. */
   public String url;
   public String title;
   public String description;
   public int status = UNKNOWN;
   public String thumbnailUrl;
   public String author;
   public String genre;
}
