/*
 * Fragment storing view models keyed by their exact runtime class; put() replaces any earlier one
 * of the same class.
 */
package unnamed;

import android.support.v4.app.Fragment;

import java.util.HashMap;

public final class ViewModelHolder<T extends ViewModel> extends Fragment {
    private HashMap<Class, T> viewModels = new HashMap<>();

    public void put(T viewModel) {
        viewModels.put(viewModel.getClass(), viewModel);
    }

    public T get(Class<T> tClass) {
        return viewModels.get(tClass);
    }
}
