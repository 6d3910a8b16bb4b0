/*
 * Bundles a range, a list of items, a token and a label into an immutable holder that does not
 * copy the list.
 */
package app.model3;


import java.util.Collections;
import java.util.List;

public final class Snapshot {
    public static final int ZERO = 0;
    public final Range range;
    public final List items;
    public final Token token;
    public final String label;


    public Snapshot(Range range, List items, Token token, String label) {
        this.range = range;
        this.items = items;
        this.token = token;
        this.label = label;
    }
}
