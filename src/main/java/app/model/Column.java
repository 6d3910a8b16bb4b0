/*
 * Menu category layout variant holding a column count, compared and hashed by that count alone.
 */
package app.model;

import app.model.MenuCategoryLayout;

public final class Column extends MenuCategoryLayout {
    public final int columnCount;

    public Column(int i) {
        this.columnCount = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // A reference to itself is equal at once; otherwise two Column values are equal when their
        // counts match, so Column(2) equals another Column(2).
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
        return "Column(columnCount=" + this.columnCount + ")";
    }
}
