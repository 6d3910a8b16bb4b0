/*
 * Badge source contract: a StateFlow, two continuation-taking fetches, and an Integer update keyed
 * by int.
 */
package app.badge;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

public interface SyncSource {
  StateFlow getState();
  Object fetchPrimary(Continuation continuation);
  Object fetchSecondary(Continuation continuation);
  void updateEntry(int key, Integer value);
}
