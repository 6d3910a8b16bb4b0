package app.chat.data;

import java.util.LinkedList;

public final class LinkedTaskCollection implements TaskCollection {
  /**
   * LinkedList is not synchronized, so concurrent access needs external locking.
   */
  public final LinkedList items = new LinkedList();
}
