/*
 * Func1 that fetchList maps over each response, passing the DataHolder and the stored class to
 * DataServiceImpl.parseList to get a model list.
 */
package unnamed;

import rx.functions.Func1;

final class ModelListMapper implements Func1 {
    private final Class modelClass;

    private ModelListMapper(Class modelClass2) {
        this.modelClass = modelClass2;
    }

    public static Func1 create(Class modelClass2) {
        return new ModelListMapper(modelClass2);
    }

    @Override
    public Object call(Object obj) {
        return DataServiceImpl.parseList(this.modelClass, (DataHolder) obj);
    }
}
