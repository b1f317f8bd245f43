/*
 * A Function0 that returns the SharedPreferences for the wrapped source, looked up through
 * PreferencesHelper by the source id on each call.
 */
package unnamed;

import android.content.SharedPreferences;

import eu.kanade.tachiyomi.source.online.HttpSource;

import kotlin.jvm.functions.Function0;

public final class SourcePreferencesProvider implements Function0 {
   final HttpSource source;

   public SourcePreferencesProvider(HttpSource source) {
      this.source = source;
   }

   public final SharedPreferences getPreferences() {
      return PreferencesHelper.getSharedPreferences(this.source.getId());
   }

   @Override
   public Object invoke() {
      return this.getPreferences();
   }
}
