/*
 * Swipe-to-refresh listener bound to one PagingRecyclerAdapter. Each refresh gesture calls reload
 * on that adapter, so the adapter decides what a refresh fetches.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final PagingRecyclerAdapter adapter;

  private RefreshListener(PagingRecyclerAdapter pagingRecyclerAdapter) {
    this.adapter = pagingRecyclerAdapter;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(PagingRecyclerAdapter pagingRecyclerAdapter) {
    return new RefreshListener(pagingRecyclerAdapter);
  }

  @Override
  public void onRefresh() {
    this.adapter.reload();
  }
}
