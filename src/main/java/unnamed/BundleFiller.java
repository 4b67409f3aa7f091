package unnamed;

import android.os.Bundle;

/** Writes its view's state into the bundle its owner saves. */
public interface BundleFiller {
	void write(Bundle bundle);
}
