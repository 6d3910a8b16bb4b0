package ads.advertising;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The threads the advertising id lookup runs on: one worker for the lookup itself and one for the
 * timeout that follows it.
 */
final class AdvertisingIdExecutors {
  private AdvertisingIdExecutors() {
  }

  static final ExecutorService executor = Executors.newSingleThreadExecutor();

  static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
}
