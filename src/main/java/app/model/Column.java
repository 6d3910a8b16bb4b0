package app.model;

import a0.q_2;

public final class Column extends q_2 {
    /**
     * No range check; zero or negative counts are stored as given, and equality compares only this
     * count.
     */
    public final int columnCount;

    public Column(int i) {
        this.columnCount = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Column) && this.columnCount == ((Column) obj).columnCount;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Integer.hashCode(this.columnCount);
    }

    @Override // java.lang.Object
    public final String toString() {
        return p0.e_2.m(new StringBuilder("Column(columnCount="), this.columnCount, ")");
    }
}
