/*
 * Passes each click on a row, together with the clicked view, to
 * ItemListAdapter.ViewHolder.onItemClicked.
 */
package listener;

import android.view.View;

import app.client.feature.data.remote.model.CategoryItem;
import app.main.adapter.ItemListAdapter;

/** A row's click listener: hands the tap on to the list. */
public class ClickListener implements View.OnClickListener {
    /**
     * Final, so a row shown for another item needs a new listener.
     */
    private final CategoryItem item;

    public ClickListener(CategoryItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ItemListAdapter.ViewHolder.onItemClicked(item, view);
    }
}
