/*
 * Segment in a linked chain whose single atomic int packs two counters: each releasePointer or
 * successful tryAcquirePointer moves the upper part by 65536, while acquirePointer adds one to the
 * lower part. A segment counts as reclaimable when the packed value equals slotCount() and a next
 * segment exists; tryAcquirePointer refuses in exactly that case, so a reclaimable segment gains
 * no pointer.
 */
package app.coroutines.internal;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

import dispatch.SegmentOwner;

public abstract class CountedSegment extends Segment implements SegmentOwner {
  // Low 16 bits count cleaned slots, the bits above count pointers to this segment.
  private volatile int cleanedAndPointers;
  public final long segmentId;
  public static final AtomicIntegerFieldUpdater pointersUpdater =
      AtomicIntegerFieldUpdater.newUpdater(CountedSegment.class, "cleanedAndPointers");

  public CountedSegment(long segmentId, CountedSegment prev, int state) {
    super(prev);
    this.segmentId = segmentId;
    // The initial count goes into the upper bits, e.g. state 2 gives 131072.
    this.cleanedAndPointers = state << 16;
  }

  @Override
  public final boolean isReclaimable() {
    return pointersUpdater.get(this) == slotCount() && getNext() != null;
  }

  public final boolean releasePointer() {
    return pointersUpdater.addAndGet(this, -65536) == slotCount() && getNext() != null;
  }

  public final void acquirePointer() {
    int value = pointersUpdater.incrementAndGet(this);
    if (value == slotCount()) {
      remove();
    }
  }

  public final boolean tryAcquirePointer() {
    boolean enabled;
    int value;
    do {
      value = pointersUpdater.get(this);
      enabled = true;
      if (!(value != slotCount() || getNext() == null)) {
        enabled = false;
        break;
      }
    } while (!pointersUpdater.compareAndSet(this, value, value + 65536));
    return enabled;
  }

  public abstract int slotCount();

  public abstract void cleanSlot(int index, CoroutineContext context);
}
