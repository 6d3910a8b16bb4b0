/*
 * Store event with the fixed name OnApplyPromoCodeButtonClicked and no payload.
 */
package app.screen.events;

public final class ApplyPromoCodeClickedEvent extends ScreenEventBase {
  public ApplyPromoCodeClickedEvent() {
    super("OnApplyPromoCodeButtonClicked");
  }
}
