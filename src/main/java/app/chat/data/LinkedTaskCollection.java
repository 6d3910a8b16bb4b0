/*
 * TaskCollection backed by one LinkedList; getItems returns that live list, so callers' edits
 * change it.
 */
package app.chat.data;

import java.util.LinkedList;
import java.util.List;

public final class LinkedTaskCollection implements TaskCollection {
  public final LinkedList items = new LinkedList();

  @Override
  public final List getItems() {
    return items;
  }
}
