/*
 * User action pairing a menu item with a title for a price click.
 */
package menu

import app.catalog.MenuItem

class OnPriceButtonClick(val item: MenuItem, val title: String) : MenuUserAction("OnPriceButtonClick")
