/*
 * Looks up the Application registered in Injekt and opens a private SharedPreferences file named
 * after the source id.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import uy.kohesive.injekt.InjektKt;

/**
 * Gives each source its own preferences file of the Application that the host registers in Injekt.
 */
public final class PreferencesHelper {
   private PreferencesHelper() {
   }

   public static SharedPreferences getSharedPreferences(long sourceId) {
      Application application = InjektKt.getInjekt().getInstance(Application.class);
      // Source id 42 opens "source_42"; MODE_PRIVATE keeps the file readable only by this app.
      return application.getSharedPreferences("source_" + sourceId, Context.MODE_PRIVATE);
   }
}
