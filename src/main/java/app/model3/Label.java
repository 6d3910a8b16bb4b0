/*
 * Pairs a name with a list of tags, both stored as given.
 */
package app.model3;

import java.util.Collections;
import java.util.List;

public final class Label {
    public static final int ZERO = 0;
    public final String name;
    public final List tags;


    public Label(String name, List tags) {
        this.name = name;
        // The list is not copied, so later changes the caller makes to it show up here.
        this.tags = tags;
    }
}
