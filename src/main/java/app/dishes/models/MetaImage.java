/*
 * Image record whose constructor throws on a null metaId, imageUrl or title; caption and order may
 * stay null.
 */
package app.dishes.models;

import kotlin.jvm.internal.Intrinsics;

public class MetaImage {
    public final String metaId;
    public final String imageUrl;
    public final String caption;
    public final Integer order;
    public final String title;

    /**
     * Parameter order differs from field order: order comes first, then metaId, imageUrl, caption
     * and title.
     */
    public MetaImage(
            Integer order,
            String metaId,
            String imageUrl,
            String caption,
            String title
    ) {
        Intrinsics.checkNotNullParameter(metaId, "metaId");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(title, "title");

        this.metaId = metaId;
        this.imageUrl = imageUrl;
        this.caption = caption;
        this.order = order;
        this.title = title;
    }
}
