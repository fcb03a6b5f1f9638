/*
 * Binds view models to every ModelView in an activity's window. bindAll() handles the decor view
 * first, then walks the hierarchy depth-first, visiting each parent before its children. It
 * applies ViewBindingAction to each view, and bindView() binds each ModelView and records it.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import rx.functions.Action1;

import java.util.Map;
import java.util.WeakHashMap;

public class ViewTreeWalker {

    private static void walk(ViewGroup viewGroup, Action1<View> action) {
        int n = viewGroup.getChildCount();

        for(int i = 0; i < n; i++) {
            View view = viewGroup.getChildAt(i);

            action.call(view);

            if(view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                walk(vg, action);
            }
        }
    }

    public static Map<ModelView, ModelView> bindAll(AppCompatActivity activity) {
        // Weak keys let the map drop views once nothing else references them.
        WeakHashMap<ModelView, ModelView> map = new WeakHashMap<>();

        Action1<View> action = ViewBindingAction.create(activity, map);
        View view = activity.getWindow().getDecorView();

        // walk() visits only children, so the root view is handled here first.
        action.call(view);

        if(view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            walk(vg, action);
        }

        return map;
    }

    static void bindView(AppCompatActivity activity, Map map, View view) {
        if(view instanceof ModelView) {
            ModelView mv = (ModelView) view;
            mv.bind(ViewModelHelper.getViewModelForView(activity, view));
            map.put(mv, mv);
        }
    }

}
