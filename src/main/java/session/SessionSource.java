/*
 * Feature interface with no members; SessionFactory implements it.
 */
package session;

import features.Feature;

public interface SessionSource extends Feature {
}
