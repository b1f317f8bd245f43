/*
 * A select filter whose labels are the first items of StatusOptions.sortOptions, with index 0
 * selected by default. getSelectedValue maps the selected index back to the second item of that
 * pair.
 */
package unnamed;

import eu.kanade.tachiyomi.source.model.Filter;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;

public final class SortFilter extends Filter.Select {
   public SortFilter() {
      super("Sắp xếp theo", sortLabels(StatusOptions.sortOptions()), 0);
   }

   private static String[] sortLabels(Pair[] pairs) {
      Collection labels = new ArrayList<>(pairs.length);
      for (Pair pair : pairs) {
         labels.add((String)pair.getFirst());
      }

      return (String[])labels.toArray(new String[0]);
   }

   public final String getSelectedValue() {
      // Relies on sortOptions returning pairs in the same order as when the labels were built.
      return (String)StatusOptions.sortOptions()[((Number)this.getState()).intValue()].getSecond();
   }
}
