/*
 * Menu category layout with two shared instances, FIXED and FILL, which are told apart by
 * identity.
 */
package app.model;

import app.model.MenuCategoryLayout;

public final class SizeMode extends MenuCategoryLayout {
    public static final SizeMode FIXED = new SizeMode();
    public static final SizeMode FILL = new SizeMode();
}
