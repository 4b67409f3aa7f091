package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import cn.zhui.client3244229.R;

import java.util.HashMap;

/** The shake's sound, loaded once under key 1, and the volume it plays at. */
public final class SoundPlayer {
	public final AudioManager audioManager;
	public final SoundPool soundPool = new SoundPool.Builder().build();
	public final HashMap soundIds = new HashMap();

	public SoundPlayer(Context context) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		soundIds.put(1, soundPool.load(context, R.raw.shake_sound, 1));
	}
}
