package app.messages;

import com.google.android.gms.internal.measurement.h4_2;

import java.util.Date;

import coroutine.w1_2;
import coroutine.y1_2;

public abstract class DatedEvent extends TimedEvent {
    public final w1_2 tracker;

    /**
     * Takes its time from the date, so a null date throws NullPointerException here.
     */
    public DatedEvent(Date date) {
        super(date.getTime());
        y1_2 bonusesFlow = h4_2.a(null);
        this.tracker = bonusesFlow;
    }
}
