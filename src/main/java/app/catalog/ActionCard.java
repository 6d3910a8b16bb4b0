/*
 * Immutable card holding an action's id, title and button text, kept as one of the
 * DeletionReasonsResponseDto subtypes.
 */
package app.catalog;

import ads.advertising.HashCombiner;

public final class ActionCard extends DeletionReasonsResponseDto {
    public final String actionButton;
    public final String actionId;
    public final String actionTitle;

    public ActionCard(String id, String title, String button) {
        super();
        // All three values are passed to HashCombiner.requireFields, each paired with its field
        // name, before any field is assigned.
        HashCombiner.requireFields(id, "id", title, "title", button, "button");
        this.actionId = id;
        this.actionTitle = title;
        this.actionButton = button;
    }
}
