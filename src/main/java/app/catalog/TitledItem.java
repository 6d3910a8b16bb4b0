package app.catalog;

import items.ItemList;

/**
 * common shape of a listed entry: id, icon, title and subtitle.
 */
public interface TitledItem {
    String getId();

    ItemList getIcon();

    String getSubtitle();

    String getTitle();
}
