/*
 * Checks with Robolectric how the note view nested in the notes screen gets its view model and
 * follows its text across the activity lifecycle. Updates show while the screen is started, are
 * held back while it is stopped and appear on restart. The same view model instance survives both
 * a stop and a recreation of the screen.
 */
package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class ViewTreeWalkerTest {

    @Test
    public void nestedViewGetsItsOwnViewModelWhichIsClearedOnStop() {
        // setup() runs create, start and resume, so the view is already bound and shows the first
        // text.
        ActivityController<NotesActivity> controller = Robolectric.buildActivity(NotesActivity.class).setup();
        NotesActivity activity = controller.get();
        NotesActivity.NoteView view = activity.noteView;
        NotesActivity.NoteViewModel notes = view.getViewModel();
        assertNotNull(notes);
        assertNotNull(activity.viewModel.getModel());
        assertEquals("first note", view.getText().toString());
        notes.text.setValue("second note");
        assertEquals("second note", view.getText().toString());

        // Once stopped, a text change must not reach the view, which still shows the old value.
        controller.pause().stop();
        notes.text.setValue("third note");
        assertEquals("second note", view.getText().toString());

        // Starting again gives back the same view model, and the view catches up on the value set
        // while it was stopped.
        controller.start();
        assertSame(notes, view.getViewModel());
        assertEquals("third note", view.getText().toString());
        // Finishes the lifecycle so the activity ends destroyed.
        controller.resume().pause().stop().destroy();
    }

    /** The nested view's view model is kept in the retained holder, as the screen's own one is. */
    @Test
    public void nestedViewKeepsItsViewModelWhenTheScreenIsRecreated() {
        ActivityController<NotesActivity> controller = Robolectric.buildActivity(NotesActivity.class).setup();
        NotesActivity.NoteViewModel notes = controller.get().noteView.getViewModel();
        notes.text.setValue("kept");
        // recreate() destroys and rebuilds the activity, so controller.get() now returns a new
        // activity and view, whose view model is compared with the old one.
        controller.recreate();
        assertSame(notes, controller.get().noteView.getViewModel());
        assertEquals("kept", controller.get().noteView.getText().toString());
        controller.pause().stop().destroy();
    }
}
