package app.loading;

/**
 * Start tab chosen while the splash screen is shown. LOADING holds the first frame back; MENU
 * opens the menu; PREVIEW opens the "preview" screen.
 */
public enum NavTab {
    LOADING,
    MENU,
    PREVIEW
}
