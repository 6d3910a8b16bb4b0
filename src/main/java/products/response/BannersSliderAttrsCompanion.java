package products.response;

import org.jetbrains.annotations.NotNull;

/**
 * Gives BannersSliderAttrs its serializer, the single BannersSliderAttrsSerializer instance, every
 * time.
 */
public final class BannersSliderAttrsCompanion {
    @NotNull
    public final serialization.Serializer serializer() {
        return BannersSliderAttrsSerializer.INSTANCE;
    }
}
