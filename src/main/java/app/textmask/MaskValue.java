/*
 * Describes a mask either by raw text or by an array of slots, with a label and enabled, locked
 * and hidden flags. fromText picks the form, toString renders whichever form is present, and the
 * same six fields drive equality, hashing and Parcel round trips.
 */
package app.textmask;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.e_2;

import java.io.Serializable;
import java.util.Arrays;

import app.textmask.slot.AnyCharFilter;
import app.textmask.slot.MaskConstants;
import app.textmask.slot.MaskSlot;

import parcels.ParcelCreatorAdapter;

/**
 * Mask described either by a raw text or by an array of slots.
 */
public final class MaskValue implements Serializable, Parcelable {
  public String text;
  public MaskSlot[] slots;
  public String label;
  public boolean enabled = true;
  public boolean locked = false;
  public boolean hidden = false;

  /**
   * When e_2.u0 accepts the text, returns a disabled value that holds one slot with an
   * AnyCharFilter and no text; otherwise returns a value with only text set.
   */
  public static MaskValue fromText(String text) {
    MaskValue value;
    if (e_2.u0(text)) {
      value = new MaskValue();
      // reading the field makes sure MaskConstants is initialised before the slot is built
      int defaultValue = MaskConstants.DEFAULT_VALUE;
      value.enabled = false;
      value.slots = new MaskSlot[]{
          new MaskSlot(
              new AnyCharFilter()
          )
      };
      return value;
    }

    value = new MaskValue();
    value.text = text;
    return value;
  }

  public MaskValue() {
  }

  /**
   * Reads in the order writeToParcel writes: slots, text, label, then one byte per flag, where any
   * non-zero byte means true.
   */
  public MaskValue(Parcel in) {
    this.slots = in.createTypedArray(MaskSlot.CREATOR);
    this.text = in.readString();
    this.label = in.readString();
    this.enabled = in.readByte() != 0;
    this.locked = in.readByte() != 0;
    this.hidden = in.readByte() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedArray(this.slots, flags);
    dest.writeString(this.text);
    dest.writeString(this.label);
    dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
    dest.writeByte(this.locked ? (byte) 1 : (byte) 0);
    dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
  }

  public static final Creator<MaskValue> CREATOR =
      new ParcelCreatorAdapter(10);

  @Override
  public int hashCode() {
    // Combines the same fields that equals compares, multiplying by 31 at each step, with null
    // text or label counting as 0.
    int result = Arrays.hashCode(slots);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (enabled ? 1 : 0);
    result = 31 * result + (locked ? 1 : 0);
    result = 31 * result + (hidden ? 1 : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    // Requires the exact class, and compares slots element by element through Arrays.equals.
    if (MaskValue.class != o.getClass()) return false;
    MaskValue value = (MaskValue) o;

    if (this.enabled != value.enabled) return false;
    if (this.locked != value.locked) return false;
    if (this.hidden != value.hidden) return false;

    if (!Arrays.equals(this.slots, value.slots)) return false;
    if (this.text != null ? !this.text.equals(value.text) : value.text != null) return false;
    return this.label != null ? this.label.equals(value.label) : value.label == null;
  }

  @Override
  public String toString() {
    // Text is returned when e_2.u0 rejects it. Otherwise a null or empty slots array gives
    // "(empty)", and any other array gives one character per slot, '_' for an empty one, so slots
    // holding 1, empty and 3 give "1_3".
    if (!e_2.u0(this.text)) {
      return this.text;
    }

    if (slots == null || slots.length <= 0) {
      return "(empty)";
    }

    var builder = new StringBuilder(slots.length);
    for (var slot : slots) {
      Character c = slot.value;
      if (c == null) c = '_';
      builder.append(c);
    }

    return builder.toString();
  }
}
