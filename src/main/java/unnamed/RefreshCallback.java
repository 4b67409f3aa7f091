package unnamed;

/** Told by its owner to bring its view up to date. */
public interface RefreshCallback {
	void onRefresh();
}
