/*
 * Marker interface adding no members to Feature; StorageProvider implements it.
 */
package app.profile2;

import features.Feature;

public interface StorageAccess extends Feature {
}
