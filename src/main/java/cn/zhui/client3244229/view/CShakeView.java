/*
 * Runs the shake screen. The constructor registers the ShakeDetector on the accelerometer, and
 * sets itself as the activity's destroyCallback so that onDestroy can unregister it. beginShake
 * fetches a ShakeItem on a new thread and posts the outcome to a main-looper handler. That posted
 * step clears animating, then either runs ShakeErrorDialogTask or stores the card and reveals
 * resultView through ShakeCardHolder. finishShake hides resultView and hands the reset to
 * ShakeViewHelper. The static getters let the helper classes read this view's fields.
 */
package cn.zhui.client3244229.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;

import unnamed.DestroyCallback;
import unnamed.HttpClient;
import unnamed.ShakeCardHolder;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialogTask;
import unnamed.ShakeItem;
import unnamed.ShakeViewController;
import unnamed.ShakeViewHelper;
import unnamed.SoundPlayer;
import unnamed.UrlConfig;

/**
 * Shake the device for a card: a coupon (type 11), product (12), shop (18) or member card (19),
 * each with its icon. A tap opens the card; the next shake puts it away.
 */
public class CShakeView extends LinearLayout implements DestroyCallback {
	private final BaseActivity activity;
	/**
	 * Bound to the main looper, so the runnable posted from the request thread always runs on the
	 * UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final SensorManager sensorManager;
	private final ShakeDetector shakeDetector = new ShakeDetector(new ShakeViewController(this));
	private final SoundPlayer soundPlayer;
	/**
	 * Swings about the point (24, 24) of the animated view; its duration and CycleInterpolator(2)
	 * are set in the constructor.
	 */
	private final Animation stopAnimation = new RotateAnimation(-20, 20, 24, 24);
	private final View[] icons = new View[4];
	private final View resultView;
	private final View overlayView;
	private final ShakeCardHolder cardHolder;
	private boolean animating;
	private int shakeType;
	private ShakeItem shakeItem;

	public CShakeView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.cshake, this);
		// The order of these ids fixes which icon the first to fourth icon getters return.
		int[] ids = { R.id.shake_coupon, R.id.shake_product, R.id.shake_shop, R.id.shake_card };
		for (int i = 0; i < icons.length; i++) {
			icons[i] = findViewById(ids[i]);
		}
		resultView = findViewById(R.id.shake_result);
		overlayView = findViewById(R.id.shake_overlay);
		// Built only after resultView is found, because the holder fills that view.
		cardHolder = new ShakeCardHolder(this, resultView);
		stopAnimation.setDuration(600);
		stopAnimation.setInterpolator(new CycleInterpolator(2));
		soundPlayer = new SoundPlayer(activity);
		sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		// The listener stays registered until onDestroy unregisters it.
		sensorManager.registerListener(shakeDetector, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
		// This is the only link that lets the activity's destroy step reach onDestroy below.
		activity.destroyCallback = this;
	}

	@Override
	public void onDestroy() {
		sensorManager.unregisterListener(shakeDetector);
	}

	/** Asks the server for a card off the UI thread; shows it, or says that none came. */
	public void beginShake() {
		// Stays true from here until the posted UI step runs, whether the request succeeds or
		// fails.
		animating = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Stays null when the request throws, so the UI step treats a network failure the
				// same as a refused card.
				ShakeItem item = null;
				try {
					item = new ShakeItem(HttpClient.request(activity, UrlConfig.getBaseUrl(activity, "") + "/weshop/shake/WsShake."
							+ UrlConfig.fileExtension + "?" + UrlConfig.getCommonParams(activity), 0, true, false));
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A final copy, so the posted runnable can capture the result.
				final ShakeItem card = item;
				handler.post(new Runnable() {
					@Override
					public void run() {
						animating = false;
						// On failure, shakeItem and shakeType keep the previous card's values.
						if (card == null || !card.status.success) {
							new ShakeErrorDialogTask(CShakeView.this).run();
							return;
						}
						// Stored before cardHolder.show, so the getters already return the new
						// card while it is shown.
						shakeItem = card;
						shakeType = card.type;
						cardHolder.show(activity, card);
						resultView.setVisibility(VISIBLE);
					}
				});
			}
		}).start();
	}

	/** Puts the card away; the next shake asks for another. */
	public void finishShake() {
		// Hiding comes first; ShakeViewHelper then resets the shake state.
		resultView.setVisibility(GONE);
		new ShakeViewHelper(this).resetShake();
	}

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	public static boolean isAnimating(CShakeView view) {
		return view.animating;
	}

	public static int getShakeType(CShakeView view) {
		return view.shakeType;
	}

	public static ShakeItem getShakeItem(CShakeView view) {
		return view.shakeItem;
	}

	public static ShakeDetector getShakeDetector(CShakeView view) {
		return view.shakeDetector;
	}

	public static SoundPlayer getSoundPlayer(CShakeView view) {
		return view.soundPlayer;
	}

	public static Animation getStopAnimation(CShakeView view) {
		return view.stopAnimation;
	}

	public static View getResultView(CShakeView view) {
		return view.resultView;
	}

	public static View getOverlayView(CShakeView view) {
		return view.overlayView;
	}

	public static View getFirstIconView(CShakeView view) {
		return view.icons[0];
	}

	public static View getSecondIconView(CShakeView view) {
		return view.icons[1];
	}

	public static View getThirdIconView(CShakeView view) {
		return view.icons[2];
	}

	public static View getFourthIconView(CShakeView view) {
		return view.icons[3];
	}
}
