package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * NotesActivity's layout holds a NoteView; on start ViewTreeWalker finds it and binds it to
 * its own NoteViewModel, and on stop that view model is cleared, so the view stops following it
 * until the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class NestedPresenterExample {

    @Test
    public void run() {
        // setup runs create, start and resume, so the NoteView is already bound and showing its
        // text.
        ActivityController<NotesActivity> controller = Robolectric.buildActivity(NotesActivity.class).setup();
        NotesActivity activity = controller.get();
        NotesActivity.NoteView view = activity.noteView;
        // The NoteView's own view model, separate from the screen's view model.
        NotesActivity.NoteViewModel notes = view.getViewModel();
        System.out.println("screen view model: " + activity.viewModel.getClass().getSimpleName()
                + " with model " + activity.viewModel.getModel().getClass().getSimpleName());
        System.out.println("found by ViewTreeWalker: NoteView, bound to its own " + notes.getClass().getSimpleName());
        System.out.println("started, view shows:            \"" + view.getText() + "\"");
        notes.text.setValue("second note");
        System.out.println("text set, view shows:           \"" + view.getText() + "\"");
        // Stopping clears the note view model, so the view's subscription ends and the next value
        // does not reach it.
        controller.pause().stop();
        notes.text.setValue("third note");
        System.out.println("stopped (cleared), text set to \"third note\", view shows: \"" + view.getText() + "\"");
        // Starting again subscribes the view anew; it is expected to show the text set while
        // stopped.
        controller.start();
        System.out.println("started again, view shows:      \"" + view.getText() + "\"");
        // Completes the lifecycle so the activity ends destroyed.
        controller.resume().pause().stop().destroy();
    }
}
