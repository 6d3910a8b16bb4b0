/*
 * Abstract event built from a Date: the Date's millisecond value is passed to TimedEvent, and
 * tracker starts as a new MutableStateFlow holding null.
 */
package app.messages;

import kotlinx.coroutines.flow.StateFlowKt;

import java.util.Date;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class DatedEvent extends TimedEvent {
    public final StateFlow tracker;

    public DatedEvent(Date date) {
        super(date.getTime());
        MutableStateFlow bonusesFlow = StateFlowKt.MutableStateFlow(null);
        this.tracker = bonusesFlow;
    }
}
