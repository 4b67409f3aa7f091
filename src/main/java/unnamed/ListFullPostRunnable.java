/*
 * Runs on the view's handler after a load came back unsuccessful: it applies the failed status to
 * the view, then replaces the list's adapter with a single-row TextAdapter that shows the server's
 * message.
 */
package unnamed;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class ListFullPostRunnable implements Runnable {
    private ListFullLoadRunnable loader;
    private ActionResult result;
    private String message;

    ListFullPostRunnable(ListFullLoadRunnable loader, ActionResult result, String message) {
        this.loader = loader;
        this.result = result;
        this.message = message;
    }

    @Override
    public final void run() {
        loader.view.applyResult(result);
        // The one row maps the key "text" to the message, which TextAdapter binds to the
        // loading_header view of list_text_item.
        ArrayList<Map<String, String>> rowItems = new ArrayList<Map<String, String>>();
        Map<String, String> map = new HashMap<String, String>();
        map.put("text", message);
        rowItems.add(map);
        TextAdapter adapter = new TextAdapter(CListFullView.getContext(loader.view),
                rowItems, R.layout.list_text_item,
                new String[] {"text"},
                new int[] {R.id.loading_header});
        CListFullView.getListView(loader.view).setAdapter(adapter);
    }
}
