/*
 * Answers temporal reads from two sources. When primary is present, date-based fields come from
 * primary. All other fields, and every field when primary is null, come from fallback. range,
 * isSupported and getLong all follow this rule. query returns zoneRules or offset directly for two
 * queries, sends a third to fallback, and lets any other query read from this object through the
 * combined fields.
 */
package app.text;

import app.time.Chronology;
import app.time.DayBasedTemporal;
import androidx.camera.extensions.internal.sessionprocessor.d_2;
import datetime.support.TemporalAccessorBase;
import datetime.temporal.TemporalAccessor;
import datetime.temporal.TemporalField;
import datetime.temporal.TemporalQuery;
import datetime.temporal.ValueRange;
import datetime.DayBasedTemporalImpl;
import datetime.ZoneOffset;

public final class ChainedTemporalAccessor
    extends TemporalAccessorBase {
    /**
     * 构造一个<code>ChainedTemporalAccessor</code>的实例。
     *
     * @param primary 主时间值，可以为<code>null</code>
     */
    public ChainedTemporalAccessor(
        DayBasedTemporalImpl primary, TemporalAccessor fallback,
        Chronology zoneRules, ZoneOffset offset) {
        this.primary = primary;
        this.fallback = fallback;
        this.zoneRules = zoneRules;
        this.offset = offset;
    }

    // 主时间值
    public final DayBasedTemporal primary;

    // 默认时间值
    public final TemporalAccessor fallback;

    public final Chronology zoneRules;

    public final ZoneOffset offset;

    @Override
    public final ValueRange range(TemporalField field) {
        TemporalAccessorBase p = primary;

        // A time field such as hour-of-day always goes to fallback, even when primary is set.
        return ((p != null) && field.isDateBased())
            ? p.range(field) : fallback.range(field);
    }

    @Override
    public final boolean isSupported(TemporalField field) {
        DayBasedTemporal p = primary;

        return ((p != null) && field.isDateBased())
            ? p.isSupported(field) : fallback.isSupported(field);
    }

    @Override
    public final long getLong(TemporalField field) {
        DayBasedTemporal p = primary;

        // The cast holds because the constructor only accepts a DayBasedTemporalImpl as primary,
        // and the field is final.
        return ((p != null) && field.isDateBased())
            ? ((DayBasedTemporalImpl)p).getLong(field)
            : fallback.getLong(field);
    }

    @Override
    public final Object query(TemporalQuery query) {
        // The queries are matched by identity, so only these exact instances are intercepted.
        // Equal but separate query objects fall through.
        if (query == d_2.c) {
            return zoneRules;
        }

        if (query == d_2.b) {
            return offset;
        }

        // This query skips the combined view and is answered by fallback alone.
        if (query == d_2.d) {
            return fallback.query(query);
        }

        // Any other query reads through this object, so it sees the same primary-or-fallback
        // choice as getLong and isSupported.
        return query.queryFrom(this);
    }
}
