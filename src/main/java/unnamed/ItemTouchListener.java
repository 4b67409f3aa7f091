package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3244229.R;

/** Colours an options row while it is pressed; returns false so that the click still arrives. */
final class ItemTouchListener implements View.OnTouchListener {
	ItemTouchListener(SettingsHolder adapter, int position) {
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(R.color.option_item_pressed));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			view.setBackgroundColor(Color.TRANSPARENT);
		}
		return false;
	}
}
