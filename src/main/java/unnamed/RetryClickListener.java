/*
 * Click listener that forwards each click to the adapter's onRetryClick, which calls requestData()
 * again.
 */
package unnamed;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    private final PagingRecyclerAdapter target;

    private RetryClickListener(PagingRecyclerAdapter target) {
        this.target = target;
    }

    public static View.OnClickListener create(PagingRecyclerAdapter target) {
        return new RetryClickListener(target);
    }

    @Override
    public void onClick(View view) {
        target.onRetryClick(view);
    }
}
