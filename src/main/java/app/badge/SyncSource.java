package app.badge;

import kotlin.coroutines.Continuation;

import coroutine.w1_2;

/**
 * The fetch methods take a Continuation and return Object, following the Kotlin suspend calling
 * convention.
 */
public interface SyncSource {
  w1_2 getState();
  Object fetchPrimary(Continuation continuation);
  Object fetchSecondary(Continuation continuation);
  void updateEntry(int key, Integer value);
}
