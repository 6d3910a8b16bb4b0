package kitchen.api;

import features.Feature;

/**
 * The basket feature's key in the registry; the menu (HomeScreen) takes its basket bar from it.
 */
public interface ComboContract extends Feature {
    basketwidget.BasketWidget basketWidget();
}
