package unnamed;

import android.view.View;

import java.util.ArrayList;

/** A form field: its group, the view that takes its value and, for a catalog, the options shown. */
public class ActionFieldView {
	public ActionGroup group;
	public View view;
	public ArrayList options;

	public ActionFieldView(ActionGroup group, View view, ArrayList options) {
		this.group = group;
		this.view = view;
		this.options = options;
	}
}
