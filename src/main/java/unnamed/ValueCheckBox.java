/*
 * A checkbox filter that carries a value string separate from its displayed name, which getValue
 * returns.
 */
package unnamed;

import eu.kanade.tachiyomi.source.model.Filter;

public class ValueCheckBox extends Filter.CheckBox {
   private final String value;

   public ValueCheckBox(String name, String value, boolean defaultState) {
      super(name, defaultState);
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
