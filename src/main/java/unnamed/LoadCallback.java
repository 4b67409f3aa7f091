package unnamed;

/** Told by its owner that a load has finished. */
public interface LoadCallback {
	void onLoad();
}
