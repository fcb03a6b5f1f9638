/*
 * Action that ViewTreeWalker applies to each visited view. call() casts the object to View and
 * lets bindView attach a view model when the view is a ModelView, recording it in the shared map.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import rx.functions.Action1;

import java.util.Map;

final class ViewBindingAction implements Action1 {
    private final AppCompatActivity activity;
    private final Map map;

    private ViewBindingAction(AppCompatActivity activity, Map map) {
        this.activity = activity;
        this.map = map;
    }

    public static Action1 create(AppCompatActivity activity, Map map) {
        return new ViewBindingAction(activity, map);
    }

    @Override
    public void call(Object view) {
        ViewTreeWalker.bindView(this.activity, this.map, ((View) view));
    }
}
