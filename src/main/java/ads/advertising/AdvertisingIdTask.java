package ads.advertising;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

/**
 * One step of the advertising id lookup, both ending in the same completer. Kind 0 asks Google
 * Play services for the id; kind 1 runs once the time is up and fails the lookup if it is still
 * running.
 */
final class AdvertisingIdTask implements Runnable {
  private final Object source;
  private final int kind;
  private final CallbackToFutureAdapter.Completer completer;

  /**
   * The source is the context for kind 0 and the running lookup's Future for kind 1.
   */
  AdvertisingIdTask(Object source, int kind, CallbackToFutureAdapter.Completer completer) {
    this.source = source;
    this.kind = kind;
    this.completer = completer;
  }

  @Override
  public void run() {
    if (kind == 0) {
      try {
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo((Context) source);
        completer.set(new AdvertisingIdInfo(info.getId(), "com.google.android.gms",
            info.isLimitAdTrackingEnabled()));
      } catch (Exception e) {
        completer.setException(e);
      }
    } else {
      Future lookup = (Future) source;
      if (!lookup.isDone()) {
        lookup.cancel(true);
        completer.setException(new TimeoutException("Timed out while getting the Advertising ID info"));
      }
    }
  }
}
