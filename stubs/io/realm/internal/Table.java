// Part of the in-memory stand-in for Realm's runtime: one table, its columns and its rows of cells.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Rows are arrays of cells: String, Long, null, a Long row index of the link target, or a list of
 * such indexes. A deleted row stays in place as null, so the indexes of the other rows never move.
 * Every access holds the lock of the store the table belongs to.
 */
public class Table {

    private static final class Column {
        final String name;
        final RealmFieldType type;
        final boolean nullable;
        final Table target;
        boolean indexed;

        Column(String name, RealmFieldType type, boolean nullable, Table target) {
            this.name = name;
            this.type = type;
            this.nullable = nullable;
            this.target = target;
        }
    }

    private final String name;
    private final Object lock;
    private final List<Column> columns = new ArrayList<Column>();
    private List<Object[]> rows = new ArrayList<Object[]>();
    private long primaryKey = -1;
    private long version;

    public Table(String name, Object lock) {
        this.name = name;
        this.lock = lock;
    }

    /** Adds a column. */
    public long a(RealmFieldType type, String name, boolean nullable) {
        synchronized (lock) {
            columns.add(new Column(name, type, nullable, null));
            return columns.size() - 1;
        }
    }

    /** Adds a link column (OBJECT or LIST) pointing at target. */
    public long a(RealmFieldType type, String name, Table target) {
        synchronized (lock) {
            columns.add(new Column(name, type, true, target));
            return columns.size() - 1;
        }
    }

    /** The index of the column with that name, -1 when there is none. */
    public long a(String name) {
        synchronized (lock) {
            for (int i = 0; i < columns.size(); i++) {
                if (columns.get(i).name.equals(name)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /** Whether the column allows null. */
    public boolean a(long column) {
        synchronized (lock) {
            return columns.get((int) column).nullable;
        }
    }

    /** The first row whose cell in column equals value, -1 when there is none. */
    public long a(long column, String value) {
        List<Long> found = find(Collections.singletonList(column), Collections.<Object>singletonList(value));
        return found.isEmpty() ? -1 : found.get(0);
    }

    /** Whether other is this same table. */
    public boolean a(Table other) {
        return this == other;
    }

    /** Sets the primary key column by name; an empty name leaves the table without one. */
    public void b(String name) {
        primaryKey = a(name);
    }

    /** The name of the column. */
    public String b(long column) {
        synchronized (lock) {
            return columns.get((int) column).name;
        }
    }

    /** The number of columns. */
    public long c() {
        synchronized (lock) {
            return columns.size();
        }
    }

    /** The type of the column. */
    public RealmFieldType c(long column) {
        synchronized (lock) {
            return columns.get((int) column).type;
        }
    }

    /** The primary key column, -1 when there is none. */
    public long f() {
        return primaryKey;
    }

    /** The table a link column points at. */
    public Table f(long column) {
        synchronized (lock) {
            return columns.get((int) column).target;
        }
    }

    /** The row at that index. */
    public Row g(long row) {
        return new Row(this, row);
    }

    /** Adds a search index to the column. */
    public void i(long column) {
        synchronized (lock) {
            columns.get((int) column).indexed = true;
        }
    }

    /** Whether the column has a search index. */
    public boolean j(long column) {
        synchronized (lock) {
            return columns.get((int) column).indexed;
        }
    }

    /** The table's name. */
    public String l() {
        return name;
    }

    /** The first row whose cell in column is null, -1 when there is none. */
    public long l(long column) {
        List<Long> found = find(Collections.singletonList(column), Collections.<Object>singletonList(null));
        return found.isEmpty() ? -1 : found.get(0);
    }

    /** Appends a row with empty cells: 0 or "" in required columns, an empty list in list columns. */
    public long addRow() {
        synchronized (lock) {
            Object[] cells = new Object[columns.size()];
            for (int i = 0; i < cells.length; i++) {
                Column column = columns.get(i);
                if (column.type == RealmFieldType.LIST) {
                    cells[i] = new ArrayList<Long>();
                } else if (!column.nullable && column.type == RealmFieldType.INTEGER) {
                    cells[i] = 0L;
                } else if (!column.nullable && column.type == RealmFieldType.STRING) {
                    cells[i] = "";
                }
            }
            rows.add(cells);
            version++;
            return rows.size() - 1;
        }
    }

    public void removeRow(long row) {
        synchronized (lock) {
            rows.set((int) row, null);
            version++;
        }
    }

    public boolean isRow(long row) {
        synchronized (lock) {
            return row >= 0 && row < rows.size() && rows.get((int) row) != null;
        }
    }

    public Object get(long row, long column) {
        synchronized (lock) {
            return rows.get((int) row)[(int) column];
        }
    }

    /** Numbers are kept as Long, so an int key and a long cell compare equal. */
    public void set(long row, long column, Object value) {
        synchronized (lock) {
            rows.get((int) row)[(int) column] = value instanceof Number ? ((Number) value).longValue() : value;
            version++;
        }
    }

    @SuppressWarnings("unchecked")
    public List<Long> getLinks(long row, long column) {
        synchronized (lock) {
            return new ArrayList<Long>((List<Long>) get(row, column));
        }
    }

    @SuppressWarnings("unchecked")
    public void addLink(long row, long column, long target) {
        synchronized (lock) {
            ((List<Long>) get(row, column)).add(target);
            version++;
        }
    }

    /** The rows that are not deleted and whose cells equal the values in the columns, in order. */
    public List<Long> find(List<Long> columnIndexes, List<Object> values) {
        synchronized (lock) {
            List<Long> found = new ArrayList<Long>();
            for (int row = 0; row < rows.size(); row++) {
                Object[] cells = rows.get(row);
                boolean matches = cells != null;
                for (int i = 0; matches && i < columnIndexes.size(); i++) {
                    matches = Objects.equals(cells[columnIndexes.get(i).intValue()], values.get(i));
                }
                if (matches) {
                    found.add((long) row);
                }
            }
            return found;
        }
    }

    /** Clears the links of this table that point at a deleted row of target. */
    @SuppressWarnings("unchecked")
    public void removeLinksTo(Table target, long row) {
        synchronized (lock) {
            for (int column = 0; column < columns.size(); column++) {
                if (columns.get(column).target != target) {
                    continue;
                }
                for (Object[] cells : rows) {
                    if (cells == null) {
                        continue;
                    }
                    if (cells[column] instanceof List) {
                        if (((List<Long>) cells[column]).removeAll(Collections.singleton(row))) {
                            version++;
                        }
                    } else if (Long.valueOf(row).equals(cells[column])) {
                        cells[column] = null;
                        version++;
                    }
                }
            }
        }
    }

    /** Grows with every change, so a result can tell that it has to be read again. */
    public long version() {
        synchronized (lock) {
            return version;
        }
    }

    /** A copy of the rows that later changes do not reach, for undoing a transaction. */
    @SuppressWarnings("unchecked")
    public List<Object[]> copyRows() {
        synchronized (lock) {
            List<Object[]> copy = new ArrayList<Object[]>(rows.size());
            for (Object[] cells : rows) {
                Object[] cellsCopy = cells == null ? null : cells.clone();
                for (int i = 0; cellsCopy != null && i < cellsCopy.length; i++) {
                    if (cellsCopy[i] instanceof List) {
                        cellsCopy[i] = new ArrayList<Long>((List<Long>) cellsCopy[i]);
                    }
                }
                copy.add(cellsCopy);
            }
            return copy;
        }
    }

    public void setRows(List<Object[]> rows) {
        synchronized (lock) {
            this.rows = rows;
            version++;
        }
    }
}
