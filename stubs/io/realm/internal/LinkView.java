// Part of the in-memory stand-in for Realm's runtime: the list of target row indexes in one list cell.
package io.realm.internal;

import java.util.ArrayList;

public class LinkView {

    private final Table table;
    private final long row;
    private final long column;

    LinkView(Table table, long row, long column) {
        this.table = table;
        this.row = row;
        this.column = column;
    }

    /** Removes every link. */
    public void a() {
        table.set(row, column, new ArrayList<Long>());
    }

    /** Adds a link to that row of the target table. */
    public void b(long targetRow) {
        table.addLink(row, column, targetRow);
    }

    public int size() {
        return table.getLinks(row, column).size();
    }

    /** The target row index of the link at that position. */
    public long getTargetRowIndex(int position) {
        return table.getLinks(row, column).get(position);
    }
}
