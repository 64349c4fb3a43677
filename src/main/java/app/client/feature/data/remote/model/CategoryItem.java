/*
 * Holds one list entry as parsed from the server: an immutable title and path, plus a tap action
 * that the screen showing the item attaches later.
 */
package app.client.feature.data.remote.model;

import android.call.projects.ctsiy.R;

/** One item of the content server's list: a title and a video path, shown with an icon. */
public class CategoryItem {
    /** What a tap on the item does. */
    public interface Action {
        /**
         * MainFragment's action ignores type and uses only the item's path.
         */
        void perform(int type);
    }

    private final String title;
    private final String path;
    /**
     * Null until setAction is called; items fresh from DataRequest.parse have none.
     */
    private Action action;

    public CategoryItem(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public int getIconRes() {
        return R.drawable.item_icon;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }
}
