package app.menu.recommendations;

/**
 * Marks a holder of the custom combo screen's state flow ({@link ScopeHolder}); its users read the
 * holder's fields, so the type declares no member of its own.
 */
public interface CustomComboState {
}
