/*
 * Fragment that shows string-resource toasts only while it is added, where it has a context;
 * showToast uses the short duration.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.widget.Toast;

public class ToastHelper extends Fragment {

    public void showToast(int resource) {
        if (isAdded())
            showToastWithDuration(resource, Toast.LENGTH_SHORT);
    }

    protected void showToastWithDuration(int resource, int duration) {
        if (isAdded()) {
            Toast toast = Toast.makeText(getContext(), resource, duration);
            toast.show();
        }
    }
}
