/*
 * Lifecycle contract for an item view: creation, inflation into a parent, click handling and
 * visibility.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface ItemView {
    void create();

    void inflate(Context context, ViewGroup parent);

    void setOnClickListener(View.OnClickListener onClickListener);
    void show();
    void hide();

}
