/*
 * Abstract ScreenEvent subtype with no members, usable as a common type in checks.
 */
package app.supergroup;

public abstract class ButtonEvent extends ScreenEvent {
}
