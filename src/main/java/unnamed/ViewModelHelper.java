package unnamed;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds or creates view models for activities and views, keyed by their class.
 */
public final class ViewModelHelper {

    private ViewModelHelper() {
        throw new RuntimeException("Constructor creating is not allowed");
    }

    // View models are kept in a headless holder fragment found by its tag.
    private static<T extends ViewModel> T getOrCreate(Class<T> tClass, AppCompatActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        // The tag must match the one used when adding below, or a second holder would be made.
        ViewModelHolder<T> holder = (ViewModelHolder<T>) fragmentManager.findFragmentByTag("view_model_holder_tag");

        if(holder == null) {
            holder = new ViewModelHolder<>();
            // Retained so the held view models survive configuration changes.
            holder.setRetainInstance(true);

            // commitNow() adds the holder at once, so a lookup by tag right after finds it.
            fragmentManager.beginTransaction().add(holder, "view_model_holder_tag").commitNow();
        }

        // createInstance can return null, and a null view model would make put fail on getClass().
        if(holder.get(tClass) == null) {
            holder.put(createInstance(tClass));
        }

        return holder.get(tClass);
    }

    public static<T extends ViewModel> T getViewModel(AppCompatActivity activity) {
        Class<T> tClass = getViewModelClass(activity);

        return getOrCreate(tClass, activity);
    }

    /**
     * Resolves the view model type from the view's own generic interface rather than the
     * activity's.
     */
    static ViewModel getViewModelForView(AppCompatActivity activity, View view) {
        Class tClass = getViewModelClassFromView(view);

        return getOrCreate(tClass, activity);
    }

    /**
     * Returns null if the class can't be instantiated; the error is only printed.
     */
    private static<T extends ViewModel> T createInstance(Class<T> tClass) {
        T entity;
        try {
            entity = tClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            entity = null;
        }
        return entity;
    }

    // The view model type is the first type argument of the activity's superclass.
    private static<T extends ViewModel> Class<T> getViewModelClass(Activity activity) {
        // Fails with a ClassCastException if the activity's superclass is not parameterized.
        return (Class<T>) ((ParameterizedType) activity.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    // The view model type is the first type argument of the view's first interface.
    private static Class getViewModelClassFromView(View view) {
        Type[] types = view.getClass().getGenericInterfaces();
        // A view with no interfaces has no type argument to read.
        if(types.length == 0) {
            throw new IllegalArgumentException("view must implement interface");
        }

        // Only the first interface is read, so the view-model interface must be listed first.
        ParameterizedType parameterizedType = (ParameterizedType) types[0];
        return (Class) parameterizedType.getActualTypeArguments()[0];
    }
}
