/*
 * Orders ChapterData with a wrapped comparator and breaks its ties by id, highest first; a tie on
 * both returns 0.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ChainedComparator implements Comparator {
   final Comparator delegate;

   public ChainedComparator(Comparator delegate) {
      this.delegate = delegate;
   }

   @Override
   public final int compare(Object first, Object second) {
      int result = this.delegate.compare(first, second);
      return result != 0 ? result : ComparisonsKt.compareValues(((ChapterData)second).getId(), ((ChapterData)first).getId());
   }
}
