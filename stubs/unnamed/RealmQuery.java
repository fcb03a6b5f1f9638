// Part of the in-memory stand-in for Realm's runtime: a query over the rows of one model class.
package unnamed;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private final RealmInstance realm;
    private final Class<E> modelClass;
    private final List<Long> columns = new ArrayList<Long>();
    private final List<Object> values = new ArrayList<Object>();

    RealmQuery(RealmInstance realm, Class<E> modelClass) {
        this.realm = realm;
        this.modelClass = modelClass;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        columns.add(realm.schema.getColumnInfo(modelClass).getColumnIndex(fieldName));
        values.add(value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, int value) {
        return equalTo(fieldName, (long) value);
    }

    public RealmQuery<E> equalTo(String fieldName, long value) {
        columns.add(realm.schema.getColumnInfo(modelClass).getColumnIndex(fieldName));
        values.add(value);
        return this;
    }

    /** The largest value of the field among the matching rows, null when none has a value. */
    public Number max(String fieldName) {
        // Only integer columns work here: a float or double value fails the Long cast, whereas
        // Realm returns a Float or Double.
        long column = realm.schema.getColumnInfo(modelClass).getColumnIndex(fieldName);
        Table table = realm.getTable(modelClass);
        Long max = null;
        for (long row : table.find(columns, values)) {
            Long value = (Long) table.get(row, column);
            if (value != null && (max == null || value > max)) {
                max = value;
            }
        }
        return max;
    }

    public DataList<E> findAll() {
        return new DataList<E>(realm, modelClass, columns, values);
    }

    /** The first matching object, null when no row matches. */
    public E findFirst() {
        DataList<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}
