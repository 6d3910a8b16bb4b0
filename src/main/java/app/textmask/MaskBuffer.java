/*
 * Holds an input mask as a doubly linked SlotList and edits it in place. insertText places typed
 * characters into slots that take them and returns the new caret index, and deleteBackward clears
 * slots leftwards and returns where the caret lands. Unless fixed is set, the list grows by tagged
 * slots and deleteBackward trims them again. The acceptAny, strict, allowEmpty, placeholder and
 * dirty flags steer both methods and toString.
 */
package app.textmask;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayDeque;
import java.util.Iterator;

import app.textmask.slot.CharFilter;
import app.textmask.slot.MaskSlot;

import parcels.ParcelCreatorAdapter;

/**
 * Mask buffer: the slots of an input mask and the text typed into them.
 * Not thread safe.
 */
public final class MaskBuffer implements Iterable<MaskSlot>, Parcelable {
  /**
   * Marks slots added by insertSlots; strict insertText ignores them when looking for room, and
   * deleteBackward removes them from the end.
   */
  private static final int TAG_SMART_SLOT = -149635;

  public boolean fixed = true;
  public boolean acceptAny;
  public boolean strict;
  public final SlotList slotList;
  public Character placeholder;
  public boolean allowEmpty;
  /**
   * insertText leaves it false only when the caret ends on an optional slot; deleteBackward sets
   * it only at the start when allowEmpty is false.
   */
  public boolean dirty = true;

  public MaskBuffer(MaskSlot[] slots, boolean fixed) {
    this.fixed = fixed;
    SlotList list = new SlotList();
    if ((list.size = slots.length) != 0) {
      SlotList.linkSlots(slots, list);
    }
    this.slotList = list;

    // Only a non-fixed mask of exactly one slot gets a tagged slot at construction; longer masks
    // grow later, from insertText.
    if (slotList.size != 1 || fixed) {
      return;
    }

    insertSlots();
  }

  /**
   * Adds 'smart' slots to the end of the slot list.
   */
  public void insertSlots() {
    if (fixed) {
      return;
    }

    int newSlotCount = 1;
    int newSlotPosition;
    int i = newSlotCount;
    while (--i >= 0) {
      newSlotPosition = slotList.size;
      MaskSlot tail = slotList.tail;
      if (newSlotPosition < 0) {
        throw new IndexOutOfBoundsException(
            "New slot position should be inside the slots list. Or on the tail (position = size)");
      }

      MaskSlot slot = new MaskSlot(tail);
      // The new slot copies the tail, and slotAt(size) is always out of range, so the slot goes
      // after the old tail. With three slots it lands at index 3, becomes the tail, and size
      // becomes 4.
      MaskSlot nextElem = slotList.slotAt(newSlotPosition);
      MaskSlot previous;
      if (nextElem == null) {
        previous = slotList.tail;
        nextElem = null;
      } else {
        previous = nextElem.previous;
      }

      slot.next = nextElem;
      slot.previous = previous;

      if (nextElem != null) {
        nextElem.previous = slot;
      }

      if (previous != null) {
        previous.next = slot;
      }

      if (newSlotPosition == 0) {
        slotList.head = slot;
      } else if (newSlotPosition == slotList.size) {
        slotList.tail = slot;
      }

      slotList.size++;

      slot.insert(0, null, false);
      slot.addTag(TAG_SMART_SLOT);
    }
  }

  public int insertText(int pos, CharSequence text) {
    // With an empty list, pos outside the list, or null or empty text, pos comes back unchanged.
    if (slotList.size == 0 || !slotList.containsIndex(pos) || text == null
        || text.length() == 0) {
      return pos;
    }

    dirty = true;
    CharSequence _text = text;

    MaskSlot target = slotList.slotAt(pos);

    // Strict mode refuses the text and returns pos unless some slot from pos onwards is untagged,
    // not fixed and empty.
    if (strict) {
      if (target == null) {
        throw new IllegalArgumentException("first slot is null");
      }

      //check if we have at least one fillable slot to the right
      boolean notFull = true;
      MaskSlot cur = target;
      while (true) {
        var condition = !cur.tags.contains(TAG_SMART_SLOT)
            && !cur.isFixed() && null == cur.value;
        if (condition) {
          notFull = false;
          break;
        }

        cur = cur.next;
        if (cur == null) {
          break;
        }
      }

      if (notFull) {
        return pos;
      }
    }

    ArrayDeque<Character> deque = new ArrayDeque(_text.length());

    int i = _text.length();
    while (--i >= 0) {
      deque.push(_text.charAt(i));
    }

    Character nextVal;
    MaskSlot cursor = target;

    while (!deque.isEmpty()) {
      nextVal = deque.pop();
      boolean hasFilter = false;

      int step = 0;
      MaskSlot probe = cursor;

      // Finds the first slot from the cursor that takes the character: a fixed slot takes only its
      // own value, and any other slot takes what its filter accepts, or anything when it has no
      // filter; step counts the slots skipped.
      while (probe != null) {
        boolean matchFilter;
        if (probe.isFixed()) {
          matchFilter = probe.value.equals(nextVal);
        } else {
          CharFilter filter = probe.filter;
          matchFilter = filter == null || filter.accepts(nextVal);
        }

        if (matchFilter) {
          break;
        }

        if (!hasFilter && !probe.isFixed()) {
          hasFilter = true;
        }

        step++;
        probe = probe.next;
      }

      //!acceptAny "or else" strategy will be used
      if (!acceptAny && hasFilter) {
        continue;
      }

      pos = pos + step;
      MaskSlot slot = slotList.slotAt(pos);
      if (slot == null) {
        continue;
      }

      int insCount = slot.insert(0, nextVal, step > 0);
      pos = pos + insCount;

      cursor = slotList.slotAt(pos);
      if (fixed) {
        continue;
      }

      MaskSlot tail = slotList.tail;
      int emptyCount = 0;
      while (tail != null && tail.value == null) {
        emptyCount++;
        tail = tail.previous;
      }

      if (emptyCount < 1) {
        insertSlots();
      }
    }

    // After the loop, pos moves on by the cursor's countFrom(0) when that is positive, and dirty
    // ends false only if the slot at that index exists and is optional.
    int rollback = (cursor != null) ? cursor.countFrom(0) : 0;
    pos = (rollback > 0) ? pos + rollback : pos;
    cursor = slotList.slotAt(pos);
    this.dirty = !(cursor != null && cursor.isOptional());
    return pos;
  }

  /**
   * Visits count indices going left from pos and clears each in-range slot unless it is fixed; a
   * fixed slot is cleared only when force is set and count is 1.
   */
  public int deleteBackward(int pos, boolean force, int count) {
    int pointer = pos;
    int times = 0;

    while (times < count) {
      if (slotList.containsIndex(pointer)) {
        final MaskSlot target = slotList.slotAt(pointer);

        if (target != null) {
          final boolean deletable = !target.isFixed() || (force && count == 1);

          if (deletable) {
            // If insert returns 0, pos 5 with count 2 clears slots 5 and 4 and gives result 4.
            pointer += target.insert(0, null, false);
          }
        }
      }

      pointer--;
      times++;
    }

    int result = pointer + 1;

    // drop trailing pairs of empty smart slots
    if (!fixed && slotList.size != 0) {
      // While the tail and the slot before it are both tagged and empty, the tail is unlinked, so
      // a trailing run of such slots shrinks to one.
      MaskSlot cursor = slotList.tail;
      MaskSlot currentCursor = cursor.previous;
      while (cursor.tags.contains(TAG_SMART_SLOT)
              && (currentCursor.tags.contains(TAG_SMART_SLOT))
              && cursor.value == null
              && currentCursor.value == null) {
        int lastIndex = slotList.size - 1;
        if (!slotList.containsIndex(lastIndex)) {
          throw new IndexOutOfBoundsException("Slot position should be inside the slots list");
        }

        MaskSlot element = slotList.slotAt(lastIndex);
        if (element != null) {
          boolean found = false;
          for (MaskSlot slot : slotList) {
            if (slot == element) {
              found = true;
              break;
            }
          }

          if (found) {
            MaskSlot previous = element.previous;
            MaskSlot next = element.next;

            if (previous != null) {
              previous.next = next;
            } else {
              slotList.head = next;
            }

            if (next != null) {
              next.previous = previous;
            } else {
              slotList.tail = previous;
            }

            slotList.size--;
          }
        }

        cursor = currentCursor;
        currentCursor = currentCursor.previous;
      }
    }

    pointer = result;

    MaskSlot cursor;
    do {
      pointer--;
      cursor = slotList.slotAt(pointer);
    } while (cursor != null && cursor.isFixed() && pointer > 0);

    dirty = pointer <= 0 && !allowEmpty;
    if (pointer > 0) {
      // A single delete that started on a fixed slot leaves the caret on the editable slot just
      // found; otherwise the caret goes just after it.
      if (slotList.containsIndex(pos) && slotList.slotAt(pos).isFixed() && count == 1) {
        result = pointer;
      } else {
        result = pointer + 1;
      }
    }

    if (result < 0 || result > slotList.size) {
      result = 0;
    }

    return result;
  }

  @Override
  public Iterator<MaskSlot> iterator() {
    return slotList.iterator();
  }

  @Override
  public String toString() {
    if (slotList.size == 0) {
      return "";
    }

    MaskSlot cursor = slotList.head;
    StringBuilder builder = new StringBuilder();
    int i = 0;

    while (cursor != null) {
      Character value = cursor.value;

      boolean isOptional = cursor.isOptional();
      // A slot prints if it is optional, if acceptAny is set, or if dirty is set and i +
      // countFrom(0) - 1 is a slot index; the first slot failing this test ends the string, as
      // does an empty slot that is neither optional nor under acceptAny.
      if (isOptional || acceptAny || dirty && slotList.containsIndex(i + cursor.countFrom(0) - 1)) {
        if (value == null && (acceptAny || isOptional)) {
          value = placeholder != null ? placeholder : '_';
        } else if (value == null) {
          break;
        }

        builder.append(value);
        cursor = cursor.next;
        i++;
      } else {
        break;
      }
    }

    return builder.toString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order here must match the Parcel constructor field for field; each boolean is one byte,
    // 1 for true and 0 for false.
    dest.writeByte(this.fixed ? (byte) 1 : (byte) 0);
    dest.writeSerializable(this.placeholder);
    dest.writeByte(this.acceptAny ? (byte) 1 : (byte) 0);
    dest.writeByte(this.strict ? (byte) 1 : (byte) 0);
    dest.writeByte(this.allowEmpty ? (byte) 1 : (byte) 0);
    dest.writeByte(this.dirty ? (byte) 1 : (byte) 0);
    dest.writeParcelable(this.slotList, flags);
  }

  public static final Creator<MaskBuffer> CREATOR =
      new ParcelCreatorAdapter(11);

  public MaskBuffer(Parcel in) {
    this.fixed = in.readByte() != 0;
    this.placeholder = (Character) in.readSerializable();
    this.acceptAny = in.readByte() != 0;
    this.strict = in.readByte() != 0;
    this.allowEmpty = in.readByte() != 0;
    this.dirty = in.readByte() != 0;
    this.slotList = in.readParcelable(SlotList.class.getClassLoader());
  }
}
