/*
 * Screen event named OpenDishScreen that carries a dish id, a root id and a title.
 */
package app.screen.events2;

import kotlin.jvm.internal.Intrinsics;

public final class OpenDishScreenEvent extends ScreenEvent {
    public final String dishId;
    public final String rootId;
    public final String title;

    public OpenDishScreenEvent(String str, String str2, String str3) {
        super("OpenDishScreen");
        // A null id, root or title fails here with an exception naming that parameter, before any
        // field is set.
        Intrinsics.checkNotNullParameter(str, "id"); Intrinsics.checkNotNullParameter(str2, "root"); Intrinsics.checkNotNullParameter(str3, "title");
        this.dishId = str;
        this.rootId = str2;
        this.title = str3;
    }
}
