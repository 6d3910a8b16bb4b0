/*
 * Payload-free BenefitsNavEvent whose StoreEvent name is OpenStories.
 */
package app.kitchen;

public final class OpenStoriesEvent extends BenefitsNavEvent {

    public OpenStoriesEvent() {
        super("OpenStories");
    }
}
