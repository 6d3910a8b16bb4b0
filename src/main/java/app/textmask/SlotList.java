package app.textmask;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.datastore.preferences.protobuf.j0_2;

import java.util.Iterator;

import app.textmask.slot.MaskSlot;

import parcels.ParcelCreatorAdapter;

public final class SlotList implements Iterable<MaskSlot>, Parcelable {
  public int size = 0;
  public MaskSlot head;
  public MaskSlot tail;

  public SlotList() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Slots are written only when size is above zero; the reading constructor checks size the same
    // way.
    dest.writeInt(this.size);
    if (this.size > 0) {
      MaskSlot[] slots = new MaskSlot[this.size];
      Iterator<MaskSlot> i = this.iterator();
      int j = 0;
      while (i.hasNext()) {
        slots[j] = i.next();
        j++;
      }
      dest.writeTypedArray(slots, flags);
    }
  }

  public static final Creator<SlotList> CREATOR =
      new ParcelCreatorAdapter(12);

  public SlotList(Parcel in) {
    this.size = in.readInt();
    // Relinks the read slots, so the list holds new objects rather than the array entries.
    if (this.size > 0) {
      MaskSlot[] maskSlots = new MaskSlot[this.size];
      in.readTypedArray(maskSlots, MaskSlot.CREATOR);
      linkSlots(maskSlots, this);
    }
  }

  public boolean containsIndex(final int position) {
    return position >= 0 && position < size;
  }

  /**
   * @param position the slot index
   * @return slot matching index if it's inside the mask, null otherwise
   */
  public MaskSlot slotAt(int position) {
    if (!containsIndex(position)) {
      return null;
    }

    MaskSlot slot;
    int size = this.size;
    int i;

    // Walks from the nearer end. With size 10, position 3 takes 3 steps from head and position 7
    // takes 2 steps back from tail.
    if (position < size >> 1) {
      slot = this.head;

      i = 0;
      while (i < position) {
        slot = slot.next;
        i++;
      }
    } else {
      slot = tail;
      for (i = size - 1; i > position; i--) {
        slot = slot.previous;
      }
    }

    if (slot == null) {
      throw new IllegalStateException("Slot inside the mask should not be null. But it is.");
    }

    return slot;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (SlotList.class != o.getClass()) return false;

    SlotList slotList = (SlotList) o;

    // A size mismatch returns early, so the lockstep walk below never runs one iterator past its
    // end.
    if (slotList.size != size) {
      return false;
    }

    Iterator<MaskSlot> it1 = this.iterator();
    Iterator<MaskSlot> it2 = slotList.iterator();

    while (it2.hasNext()) {
      MaskSlot slot2 = it2.next();
      MaskSlot slot1 = it1.next();

      if (!slot1.equals(slot2)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = size;
    for (MaskSlot slot : this) {
      result = 31 * result + slot.hashCode();
    }
    return result;
  }

  @Override
  public Iterator<MaskSlot> iterator() {
    return new j0_2(this.head);
  }

  /**
   * Copies the slots into the list, linking the copies to each other.
   *
   * @param slots array to be linked
   * @param slotList wrapper to link to
   */
  public static void linkSlots(MaskSlot[] slots, SlotList slotList) {
    //create deep copy of the first item to slot wrapper
    //set head and tail
    var previous = new MaskSlot(slots[0]);
    slotList.head = previous;
    // size must already be set: a one-slot list gets its tail here, longer lists in the loop.
    // slots must hold at least one entry.
    if (slotList.size == 1) {
      slotList.tail = previous;
    }

    //make deep copy of one by one slot to the list, linking each other sequentially
    for (int i = 1; i < slots.length; i++) {
      MaskSlot current = new MaskSlot(slots[i]);
      previous.next = current;
      current.previous = previous;
      previous = current;

      if (i == slots.length - 1) {
        slotList.tail = current;
      }
    }
  }
}
