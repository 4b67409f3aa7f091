/*
 * Stores a given Menu on the content view and reloads it, passing true only when the view's OrgURL
 * is not empty.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client3244229.view.ContentShowView;

public class ContentShowMenuController {
    public final ContentShowView view;

    public ContentShowMenuController(ContentShowView contentShowView) {
        this.view = contentShowView;
    }

    public void updateMenu(Menu menu) {
        this.view.mMenu = menu;
        this.view.reloadMenu(!this.view.OrgURL.equals(""));
    }
}
