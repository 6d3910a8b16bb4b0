/*
 * Store event with the fixed name OnBackClick and no other data.
 */
package app.screen.events;

public final class BackClickEvent extends ScreenEventBase {
  public BackClickEvent() {
    super("OnBackClick");
  }
}
