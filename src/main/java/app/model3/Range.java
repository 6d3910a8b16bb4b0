/*
 * Holds a start and an end as longs, with no check that start comes first.
 */
package app.model3;

public final class Range {
    public final long start;
    public final long end;

    public Range(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
