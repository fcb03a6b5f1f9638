/*
 * Shows a progress bar and a status line for paged loading. create shows the spinner with a
 * loading text, show hides the spinner and shows an error text, and hide hides the spinner and
 * shows an all-loaded text. Clicks on its view pass through LoadClickListener to whichever
 * listener is set at the moment of the click, so setOnClickListener works before or after inflate.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadViewHolder implements ItemView {

    ProgressBar progressBar;
    TextView titleView;
    View.OnClickListener clickListener;

    public LoadViewHolder() { }

    @Override
    public void inflate(Context context, ViewGroup parent) {
        // inflate must run before create, show or hide, because it is the only place that assigns
        // progressBar and titleView; the view starts in the hide state.
        View loadView = LayoutInflater.from(context).inflate(R.layout.load_view, parent, false);
        titleView = (TextView) loadView.findViewById(R.id.text);
        progressBar = (ProgressBar) loadView.findViewById(R.id.progress);
        hide();
        loadView.setOnClickListener(LoadClickListener.create(this));
        parent.addView(loadView);
    }

    final void onViewClicked(View view) {
        dispatchClick(view);
    }

    @Override
    public void create() {
        progressBar.setVisibility(View.VISIBLE);
        titleView.setText("Loading");
    }

    @Override
    public void show() {
        progressBar.setVisibility(View.GONE);
        titleView.setText("Error load data");
    }

    @Override
    public void hide() {
        progressBar.setVisibility(View.GONE);
        titleView.setText("All record load");
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * While no listener has been set, clicks do nothing.
     */
    private void dispatchClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }
}
