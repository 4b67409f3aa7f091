/*
 * Prepares a MediaPlayer asynchronously from the URL built out of the intent item's action
 * parameter, and draws video on the layout's surface once that surface exists. Listener classes
 * outside this file reach the player, handler, scheduler and views through the static getters. A
 * setup exception and a player error both go through onError, which shows a toast and finishes.
 * onDestroy stops scheduled work and pending messages before it releases the player.
 */
package cn.zhui.client3244229;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.MediaCloseClickListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;
import unnamed.PreparedListener;
import unnamed.ServerApi;

/**
 * Plays the sound or video that the item's action parameter names, with play and pause, a seek bar
 * and the time played; a source that cannot be played says so and closes the player.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback, MediaPlayer.OnErrorListener {
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * A single-thread scheduler, shut down with the screen in onDestroy.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private final MediaPlayer player = new MediaPlayer();
	private View loadingView;
	private TextView timeView;
	private TextView titleView;
	private ImageView playPauseButton;
	private SeekBar seekBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		loadingView = findViewById(R.id.media_loading);
		timeView = (TextView) findViewById(R.id.media_time);
		titleView = (TextView) findViewById(R.id.media_title);
		playPauseButton = (ImageView) findViewById(R.id.media_play);
		playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
		seekBar = (SeekBar) findViewById(R.id.media_seek);
		seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		findViewById(R.id.media_close).setOnClickListener(new MediaCloseClickListener(this));
		((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		player.setOnPreparedListener(new PreparedListener(this));
		player.setOnErrorListener(this);
		try {
			player.setDataSource(ServerApi.buildImageUrl(this, item.actionParam, 0, 0));
			// Returns at once; the PreparedListener set above is called when the source is ready.
			player.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
			// A bad source or state during setup takes the same path as a playback error, so the
			// user sees one message and the screen closes.
			onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		}
	}

	@Override
	public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
		Toast.makeText(this, getString(R.string.error_loaderror), Toast.LENGTH_LONG).show();
		finish();
		// Returning true marks the error as handled, so the player does not go on to call a
		// completion listener.
		return true;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		player.setDisplay(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	protected void onDestroy() {
		// The scheduled work and the handler are cleared first so none of it touches the player
		// after release.
		scheduler.shutdownNow();
		handler.removeCallbacksAndMessages(null);
		player.release();
		super.onDestroy();
	}

	/** Minutes and seconds of a time in milliseconds, as "01:05". */
	public static String formatTime(int millis) {
		// Minutes are not wrapped at the hour: 65000 ms gives 1 and 65 % 60 = 5, so "01:05", while
		// 3725000 ms gives "62:05".
		return String.format("%02d:%02d", millis / 60000, millis / 1000 % 60);
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeView(MediaPlayerActivity activity) {
		return activity.timeView;
	}

	public static TextView getTitleView(MediaPlayerActivity activity) {
		return activity.titleView;
	}

	public static ImageView getPlayPauseButton(MediaPlayerActivity activity) {
		return activity.playPauseButton;
	}

	public static ProgressBar getProgressBar(MediaPlayerActivity activity) {
		// The seek bar is returned as a ProgressBar, its superclass.
		return activity.seekBar;
	}
}
