/*
 * Wraps the parsed item list of one response; DataRequest always passes a list, which is empty
 * when the page has no items.
 */
package app.client.feature.data.remote.model;

import java.util.List;

/** One page of the content server's answer. */
public class ResultData {
    private final List<CategoryItem> data;

    public ResultData(List<CategoryItem> data) {
        this.data = data;
    }

    public List<CategoryItem> getData() {
        return data;
    }
}
