/*
 * Builds a filter group of ValueCheckBox entries from StatusOptions.genreOptions, one per pair.
 * The first item of each pair is the label and the second is the value, and every box starts
 * unchecked.
 */
package unnamed;

import eu.kanade.tachiyomi.source.model.Filter;

import java.util.ArrayList;

import kotlin.Pair;

public final class GenreFilterGroup extends Filter.Group {
   public GenreFilterGroup() {
      super("Thể loại", createCheckBoxes(StatusOptions.genreOptions(), false));
   }

   private static ArrayList createCheckBoxes(Pair[] pairs, boolean state) {
      ArrayList list = new ArrayList<>(pairs.length);
      for (Pair pair : pairs) {
         list.add(new ValueCheckBox((String)pair.getFirst(), (String)pair.getSecond(), state));
      }

      return list;
   }
}
