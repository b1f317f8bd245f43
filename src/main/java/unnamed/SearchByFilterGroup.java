/*
 * Builds a filter group of ValueCheckBox entries from StatusOptions.searchByOptions, one per pair,
 * with the label first and the value second. Every box starts checked.
 */
package unnamed;

import eu.kanade.tachiyomi.source.model.Filter;

import java.util.ArrayList;

import kotlin.Pair;

public final class SearchByFilterGroup extends Filter.Group {
   public SearchByFilterGroup() {
      super("Tìm kiếm theo", createCheckBoxes(StatusOptions.searchByOptions(), true));
   }

   private static ArrayList createCheckBoxes(Pair[] pairs, boolean state) {
      ArrayList list = new ArrayList<>(pairs.length);
      for (Pair pair : pairs) {
         list.add(new ValueCheckBox((String)pair.getFirst(), (String)pair.getSecond(), state));
      }

      return list;
   }
}
