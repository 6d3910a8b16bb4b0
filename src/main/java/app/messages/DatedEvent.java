package app.messages;

import com.google.android.gms.internal.measurement.h4_2;

import java.util.Date;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class DatedEvent extends TimedEvent {
    public final StateFlow tracker;

    /**
     * Takes its time from the date, so a null date throws NullPointerException here.
     */
    public DatedEvent(Date date) {
        super(date.getTime());
        MutableStateFlow bonusesFlow = h4_2.a(null);
        this.tracker = bonusesFlow;
    }
}
