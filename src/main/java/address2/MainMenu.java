/*
 * Concrete Menu with no members of its own; it keeps the inherited name "Menu".
 */
package address2;

public final class MainMenu extends Menu
{
}
