/*
 * Operations a screen controller offers its host: binding an ActionModel, showing, hiding and
 * refreshing, selection and history kept as sets, a LabelFormatter listener, and commit.
 */
package app.screen.contract;

import java.util.LinkedHashSet;
import java.util.Set;

public interface ScreenController {
    void bind(ActionModel actionModel);

    void clearHistory();

    Set getSelection();

    boolean hasPendingChanges();

    void hide();

    boolean isEnabled();

    void refresh();

    void release();

    void reset();

    void scrollToTop();

    void setHistory(LinkedHashSet linkedHashSet);

    void setListener(LabelFormatter labelFormatter);

    void setSelection(Set set);

    void show();

    void commit();
}
