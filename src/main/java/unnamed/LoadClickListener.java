/*
 * Click listener bound to one LoadViewHolder; it forwards every click, with its view, to the
 * holder's onViewClicked.
 */
package unnamed;

import android.view.View;

final class LoadClickListener implements View.OnClickListener {
  private final LoadViewHolder holder;

  private LoadClickListener(LoadViewHolder loadViewHolder) {
    this.holder = loadViewHolder;
  }

  public static View.OnClickListener create(LoadViewHolder loadViewHolder) {
    return new LoadClickListener(loadViewHolder);
  }

  @Override
  public void onClick(View v) {
    this.holder.onViewClicked(v);
  }
}
