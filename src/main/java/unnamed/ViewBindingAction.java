package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.Map;

/**
 * Consumer that binds each visited view within one activity and records it in the shared map.
 */
final class ViewBindingAction implements ViewConsumer {
    private final AppCompatActivity activity;
    private final Map map;

    private ViewBindingAction(AppCompatActivity activity, Map map) {
        this.activity = activity;
        this.map = map;
    }

    public static ViewConsumer create(AppCompatActivity activity, Map map) {
        return new ViewBindingAction(activity, map);
    }

    @Override
    public void accept(Object view) {
        // The walker passes only View instances, so this cast holds for its calls.
        ViewTreeWalker.bindView(this.activity, this.map, ((View) view));
    }
}
