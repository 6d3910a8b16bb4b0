/*
 * Resolver for CallbackToFutureAdapter that feeds one completer from two tasks. The first does the
 * advertising ID lookup from the context on a shared executor. The second, built from the first
 * task's Future, runs on a scheduler.
 */
package ads.advertising;

import android.content.Context;




import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import androidx.concurrent.futures.CallbackToFutureAdapter;



public final class AdvertisingIdProvider implements CallbackToFutureAdapter.Resolver {

  /**
   * Set once in the constructor; the third constructor argument is ignored.
   */
  public final int mode;

  public Context context;

  public AdvertisingIdProvider(Context context, int mode, int unused) {
    this.mode = mode;
    this.context = context;
  }

  @Override
  public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
    // Runs the lookup in the background and schedules a second task 20 seconds later
    AdvertisingIdTask lookupTask = new AdvertisingIdTask(context, 0, completer);
    Future future = AdvertisingIdExecutors.executor.submit(lookupTask);

    // Gets the lookup's Future instead of the context and shares the same completer.
    AdvertisingIdTask followUpTask = new AdvertisingIdTask(future, 1, completer);
    AdvertisingIdExecutors.scheduler.schedule(followUpTask, 20L, TimeUnit.SECONDS);

    // CallbackToFutureAdapter uses this returned object only as a debug label in the future's text
    // form.
    return "getAdvertisingIdInfo";
  }

}
