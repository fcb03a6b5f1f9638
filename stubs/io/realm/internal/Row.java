// Part of the in-memory stand-in for Realm's runtime: one row of a table, read and written by cell.
package io.realm.internal;

/**
 * Holds only its table and index, so it always sees the table's current cells.
 */
public class Row {

    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    /** The table of this row. */
    public Table b() {
        return table;
    }

    /** The index of this row in its table. */
    public long c() {
        return index;
    }

    /** Whether the row still exists (not deleted, not undone by a cancelled transaction). */
    public boolean isValid() {
        return table.isRow(index);
    }

    /** The string in the column. */
    public String h(long column) {
        return (String) table.get(index, column);
    }

    public void a(long column, String value) {
        table.set(index, column, value);
    }

    /** Sets the column to null. */
    public void o(long column) {
        table.set(index, column, null);
    }

    /** Whether the column is null. */
    public boolean n(long column) {
        return table.get(index, column) == null;
    }

    /** The long in the column. */
    public long c(long column) {
        return (Long) table.get(index, column);
    }

    public void a(long column, long value) {
        table.set(index, column, value);
    }

    /** The index of the row the link column points at. */
    public long j(long column) {
        return (Long) table.get(index, column);
    }

    /** Points the link column at that row of its target table. */
    public void b(long column, long row) {
        table.set(index, column, row);
    }

    /** Whether the link column points nowhere. */
    public boolean k(long column) {
        return table.get(index, column) == null;
    }

    /** Makes the link column point nowhere. */
    public void m(long column) {
        table.set(index, column, null);
    }

    /** The list of links in the column. */
    public LinkView l(long column) {
        return new LinkView(table, index, column);
    }
}
