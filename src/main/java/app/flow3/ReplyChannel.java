/*
 * Adds nothing to SyncSource and only gives that contract another name.
 */
package app.flow3;

import app.badge.SyncSource;

public interface ReplyChannel extends SyncSource {
}
