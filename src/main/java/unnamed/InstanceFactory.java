/*
 * Creates a Model by reflection: it reads the model class from the view model's generic superclass
 * and calls its no-argument constructor.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;

public class InstanceFactory {

    private InstanceFactory() {
        throw new RuntimeException("Constructor creating is not allowed");
    }

    public static<T extends Model> T create(ViewModel vm) {
        Class<T> tClass = getActualClass(vm);
        T entity;
        try {
            entity = tClass.newInstance();
        }
        catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing public no-argument constructor, is printed and turns
            // into a null result.
            entity = null;
        }
        return entity;
    }

    // The model type is the first type argument of the view model's superclass.
    private static<T extends Model> Class<T> getActualClass(ViewModel vm) {
        return (Class<T>) ((ParameterizedType) vm.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
