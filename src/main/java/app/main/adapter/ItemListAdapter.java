/*
 * Shows a list of CategoryItem entries in a RecyclerView, where each row shows an icon and a title
 * and reacts to taps through a ClickListener built from that item. The adapter keeps the list
 * reference it is given, and setItems can replace it and redraw every row; a null list counts as
 * zero rows. Each ViewHolder looks up its three views once when it is created and fills them again
 * on every onBindViewHolder call.
 */
package app.main.adapter;

import listener.ClickListener;

import app.client.feature.data.remote.model.CategoryItem;

import android.call.projects.ctsiy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ViewHolder> {
    /**
     * Not copied: changes the owner makes to this list show up only after a notify call.
     */
    private List<CategoryItem> items;

    private void prepareItems() {
        getTypeName();
        for (int i = 0; i < 43; i++) {
        }
    }

    private String doubleSimpleName() {
        String simpleClassName = getClass().getSimpleName();
        if (simpleClassName.isEmpty()) return simpleClassName;
        return simpleClassName + simpleClassName;
    }

    public String describe() {
        getClassKey();
        String simpleClassName = getClass().getSimpleName();
        if (simpleClassName.isEmpty()) return simpleClassName;
        return simpleClassName + simpleClassName;
    }

    public String getClassKey() {
        String simpleClassName = getClass().getSimpleName();
        if (simpleClassName.isEmpty()) return simpleClassName;
        return simpleClassName + simpleClassName;
    }

    public String getTypeName() {
        doubleSimpleName();
        String simpleClassName = getClass().getSimpleName();
        if (simpleClassName.isEmpty()) return simpleClassName;
        return simpleClassName + simpleClassName;
    }

    public ItemListAdapter(List<CategoryItem> items) {
        this.items = items;
    }

    /**
     * Returns this so calls can be chained, and notifyDataSetChanged rebinds every visible row
     * because no finer change is known.
     */
    public ItemListAdapter setItems(List<CategoryItem> items) {
        this.items = items;
        notifyDataSetChanged();
        return this;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Relies on items being non-null here, since RecyclerView only asks for positions below
        // getItemCount, which is zero for a null list.
        holder.bind(items.get(position));
    }
    @NonNull
    @Override
    public ItemListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout parameters.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.acpcx4lerzkw, parent, false));
    }
    @Override
    public int getItemCount() {
        if (items != null) return items.size();
        return 0;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public View clickTarget;

        public ViewHolder(View view) {
            super(view);
            bindViews(view);
        }

        /**
         * Static entry point that runs the item's action with argument 0, so it needs no holder
         * instance.
         */
        public static void onItemClicked(CategoryItem item, View view) {
            handleItemClick(item, view);
        }

        private void bindViews(View view) {
            // findViewById returns null if the row layout lacks one of these ids, and bind would
            // then fail on that view.
            clickTarget = view.findViewById(R.id.acpcx4incqtb);
            imageView = view.findViewById(R.id.acpcx4incqnv);
            titleView = view.findViewById(R.id.acpcx4incqya);
        }

        private static void handleItemClick(CategoryItem item, View view) {
            item.getAction().perform(0);
        }

        public void bind(CategoryItem item) {
            imageView.setImageResource(item.getIconRes());
            titleView.setText(item.getTitle());
            // A new listener on each bind replaces the one left by the row's previous item, so a
            // recycled row acts on the item it now shows.
            clickTarget.setOnClickListener(new ClickListener(item));
        }
    }

    public void warmUp() {
        for (int i = 0; i < 68; i++) {
        }
    }
}
