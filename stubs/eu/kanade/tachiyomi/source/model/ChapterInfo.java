// Stand-in for the reader app's (the host's) model of one chapter, as a source hands it over.
package eu.kanade.tachiyomi.source.model;

public final class ChapterInfo {
   /** What the source needs to find the chapter again. */
   public String url;
   public String name;
   public float chapterNumber;
   public String scanlator;
   /** Milliseconds since the epoch. */
   public long dateUpload;
}
