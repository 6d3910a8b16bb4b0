/*
 * Contract for list entries that expose an id, a title, a subtitle and an immutable list of icons.
 */
package app.catalog;

import kotlinx.collections.immutable.ImmutableList;

public interface TitledItem {
    String getId();

    ImmutableList getIcon();

    String getSubtitle();

    String getTitle();
}
