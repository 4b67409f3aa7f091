package unnamed;

import android.widget.Spinner;

import cn.zhui.client3244229.component.ModulePageLayout;

/** A row of a module page's list: its place, and the on/off choice that checks or unchecks it. */
public final class ModuleItemHolder {
	public final ModulePageLayout layout;
	public final int position;

	public ModuleItemHolder(ModulePageLayout layout, int position, Spinner choice) {
		this.layout = layout;
		this.position = position;
		choice.setOnItemSelectedListener(new ModuleItemSelectedListener(this, layout));
	}
}
