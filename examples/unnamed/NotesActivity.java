package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravera.android.androidframework.ui.base.ViewActivity;
import com.dravera.android.androidframework.view_model.base.AbstractViewModel;
import com.dravera.apifactory.model.BaseModel;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Example screen for nested presenters: its layout holds a NoteView, a ModelView with a view
 * model of its own, which ViewActivity finds on start and clears on stop.
 */
public class NotesActivity extends ViewActivity<NotesActivity.ScreenViewModel> {

    NoteView noteView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // The NoteView must be part of the content view for the walk on start to find it.
        noteView = new NoteView(this);
        root.addView(noteView);
        setContentView(root);
    }

    /** The screen's own subscriptions: none here. */
    @Override
    public void clear() {
    }

    @Override
    public void onUnauthorized() {
    }

    @Override
    public void onNoInternet() {
    }

    /** The screen's view model; InstanceFactory creates its BaseModel. */
    public static class ScreenViewModel extends AbstractViewModel<BaseModel> {
    }

    /** The note's view model: a text, shown by the views that subscribed until onCleared. */
    public static class NoteViewModel implements ViewModel<BaseModel> {
        /**
         * Starts with a value, so a view shows text on its first start.
         */
        final DistinctObservableValue<String> text = new DistinctObservableValue<>("first note");
        /**
         * One subscription per show call, ended together in onCleared.
         */
        private final CompositeSubscription views = new CompositeSubscription();

        void show(Action1<String> view) {
            views.add(text.subscribe(view));
        }

        @Override
        public void onCleared() {
            // clear, not unsubscribe: the composite stays usable, so the next start can add a
            // subscription again.
            views.clear();
        }
    }

    /** A text view presenting a NoteViewModel; ModelView is its first interface. */
    public static class NoteView extends TextView implements ModelView<NoteViewModel> {
        NoteViewModel viewModel;

        public NoteView(Context context) {
            super(context);
        }

        @Override
        public void bind(NoteViewModel viewModel) {
            // Only stores the reference; no text appears until clear subscribes.
            this.viewModel = viewModel;
        }

        @Override
        public NoteViewModel getViewModel() {
            return viewModel;
        }

        /** Called when the screen starts: shows the view model's text from now on. */
        @Override
        public void clear() {
            // This subscribes rather than clears, adding one subscription per call; bind must have
            // run first, or viewModel is null.
            viewModel.show(this::setText);
        }
    }
}
