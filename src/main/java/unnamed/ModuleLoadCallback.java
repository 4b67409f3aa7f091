/*
 * Adapts the LoadCallback interface so that onLoad starts the module page load through
 * ModulePageView.startLoad.
 */
package unnamed;

import cn.zhui.client3244229.view.ModulePageView;

public final class ModuleLoadCallback implements LoadCallback {
	private ModulePageView view;
	
	public ModuleLoadCallback(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onLoad() {
		ModulePageView.startLoad(view);
	}

}
