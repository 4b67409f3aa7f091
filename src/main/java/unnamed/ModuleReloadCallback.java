/*
 * Answers a refresh request only by marking the module page's refresh complete, without reloading
 * any data.
 */
package unnamed;

import cn.zhui.client3244229.view.ModulePageView;

public final class ModuleReloadCallback implements RefreshCallback {
	private ModulePageView view;
	
	public ModuleReloadCallback(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onRefresh() {
		ModulePageView.completeRefresh(view);
	}

}
