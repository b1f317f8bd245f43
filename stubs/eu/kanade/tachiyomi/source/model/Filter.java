// Stand-in for the reader app's (the host's) filter API: the search filters that a source offers
// and the host shows. Only the members that the source and the example call: names and labels,
// which only the host's screen would show, are not kept.
package eu.kanade.tachiyomi.source.model;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Filter<T> {
   private T state;

   protected Filter(String name, T state) {
      this.state = state;
   }

   public final T getState() {
      return this.state;
   }

   public final void setState(T state) {
      this.state = state;
   }

   /** One choice among labelled values; the state is the chosen index. */
   public abstract static class Select<V> extends Filter<Integer> {
      public Select(String name, V[] values, int state) {
         super(name, state);
      }

      /** The form with a left-out state: bit 4 of the mask marks it, and it is then 0. */
      public Select(String name, V[] values, int state, int mask, DefaultConstructorMarker marker) {
         this(name, values, (mask & 4) != 0 ? 0 : state);
      }
   }

   public abstract static class CheckBox extends Filter<Boolean> {
      public CheckBox(String name, boolean state) {
         super(name, state);
      }
   }

   /** Filters shown together; the state is the list of them. */
   public abstract static class Group<V> extends Filter<List<V>> {
      public Group(String name, List<V> state) {
         super(name, state);
      }
   }
}
