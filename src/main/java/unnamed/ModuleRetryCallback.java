/*
 * LoadCallback whose onLoad starts the module page load through ModulePageView.startLoad, the same
 * path as ModuleLoadCallback.
 */
package unnamed;

import cn.zhui.client3244229.view.ModulePageView;

public final class ModuleRetryCallback implements LoadCallback {
	private ModulePageView view;
	
	public ModuleRetryCallback(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onLoad() {
		ModulePageView.startLoad(view);
	}

}
