// Stand-in for the reader app's (the host's) filter list: the filters a source offers, in order.
package eu.kanade.tachiyomi.source.model;

import java.util.ArrayList;
import java.util.Arrays;

public final class FilterList extends ArrayList<Filter<?>> {
   public FilterList(Filter<?>... filters) {
      super(Arrays.asList(filters));
   }
}
