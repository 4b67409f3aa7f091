package unnamed;

/** Told that its owner is being destroyed. */
public interface DestroyCallback {
	void onDestroy();
}
