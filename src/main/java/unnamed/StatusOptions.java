/*
 * Holds the fixed choice lists for the search filters as label and value pairs. Positions matter,
 * because HostExample.choose turns a value into its index with indexOf and sets that index as the
 * filter's state, while the value is what is sent to the site.
 */
package unnamed;

import kotlin.Pair;

/**
 * The choices the search filters offer: each pair is the label shown and the value the site takes.
 */
@SuppressWarnings("unchecked")
public final class StatusOptions {
   /**
    * These values are also the ones that ComicSource.status maps; "all" has no mapping there and
    * becomes UNKNOWN.
    */
   private static final Pair<String, String>[] STATUSES = new Pair[]{
      new Pair<>("Tất cả", "all"),
      new Pair<>("Đang tiến hành", "ongoing"),
      new Pair<>("Hoàn thành", "completed"),
      new Pair<>("Tạm ngưng", "hiatus")};
   private static final Pair<String, String>[] SORTS = new Pair[]{
      new Pair<>("Mới cập nhật", "newest"),
      new Pair<>("Cũ nhất", "oldest"),
      new Pair<>("Xem nhiều", "views"),
      new Pair<>("Tên A-Z", "title")};
   private static final Pair<String, String>[] GENRES = new Pair[]{
      new Pair<>("Hành động", "action"),
      new Pair<>("Hài hước", "comedy"),
      new Pair<>("Lãng mạn", "romance"),
      new Pair<>("Học đường", "school"),
      new Pair<>("Giả tưởng", "fantasy")};
   private static final Pair<String, String>[] SEARCH_BY = new Pair[]{
      new Pair<>("Tên truyện", "title"),
      new Pair<>("Tác giả", "author"),
      new Pair<>("Mô tả", "description")};

   private StatusOptions() {
   }

   /**
    * The getters return the arrays themselves, not copies, so a change made through one caller is
    * seen by all.
    */
   public static Pair<String, String>[] getOptions() {
      return STATUSES;
   }

   public static Pair<String, String>[] sortOptions() {
      return SORTS;
   }

   public static Pair<String, String>[] genreOptions() {
      return GENRES;
   }

   public static Pair<String, String>[] searchByOptions() {
      return SEARCH_BY;
   }
}
