/*
 * Func1 that fetchListFiltered maps over each response, passing the DataHolder and the stored
 * class to DataServiceImpl.parseFilteredList.
 */
package unnamed;

import rx.functions.Func1;

final class FilteredModelListMapper implements Func1 {
    private final Class modelClass;

    private FilteredModelListMapper(Class modelClass2) {
        this.modelClass = modelClass2;
    }

    public static Func1 create(Class modelClass2) {
        return new FilteredModelListMapper(modelClass2);
    }

    @Override
    public Object call(Object obj) {
        return DataServiceImpl.parseFilteredList(this.modelClass, (DataHolder) obj);
    }
}
