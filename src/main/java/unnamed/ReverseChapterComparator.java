/*
 * Sorts ChapterData by order, highest first, by comparing the second argument against the first.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ReverseChapterComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((ChapterData)second).getOrder(), ((ChapterData)first).getOrder());
   }
}
