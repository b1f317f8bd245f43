/*
 * A select filter whose choices are the first strings of the StatusOptions pairs; getQueryValue
 * returns the second string of the pair at the selected index.
 */
package unnamed;

import eu.kanade.tachiyomi.source.model.Filter;

import java.util.Arrays;

import kotlin.Pair;

public final class StatusFilter extends Filter.Select<String> {
    public StatusFilter() {
        super("Trạng thái",
            Arrays.stream(StatusOptions.getOptions()).map(it -> it.getFirst()).toArray(String[]::new),
            0, 4, null);
    }

    public final String getQueryValue() {
        final Pair<String, String>[] options = StatusOptions.getOptions();
        final int state = super.getState();

        return options[state].getSecond();
    }
}
