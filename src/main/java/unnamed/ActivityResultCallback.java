package unnamed;

import android.content.Intent;

/** Handed the result of an activity its owner started. */
public interface ActivityResultCallback {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
