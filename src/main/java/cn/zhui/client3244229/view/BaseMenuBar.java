package cn.zhui.client3244229.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3244229.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionListAdapter;
import unnamed.ImageLoader;
import unnamed.MenuBarCloseAnimationListener;
import unnamed.MenuBarOpenAnimationListener;

/**
 * The side menu: home, the page's actions, the host's own entry when it gives a dispatcher, and
 * settings. It slides in and out from the left.
 */
public class BaseMenuBar extends LinearLayout {
	/** What the host screen runs from its own menu entry. */
	public interface Dispatcher {
		void dispatch();
	}

	private final ListView listView;
	private final ImageLoader imageLoader;
	private Dispatcher dispatcher;
	private boolean open;
	private boolean animating;

	public BaseMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.menu_bar, this);
		listView = (ListView) findViewById(R.id.menu_list);
		imageLoader = new ImageLoader(context);
		setVisibility(GONE);
	}

	/** Lists home, the given actions, the dispatcher's entry if any, and settings. */
	public void setItems(ArrayList actions) {
		ArrayList items = new ArrayList();
		items.add(fixedItem(100));
		items.addAll(actions);
		if (dispatcher != null) {
			items.add(fixedItem(102));
		}
		items.add(fixedItem(105));
		listView.setAdapter(new ActionListAdapter(this, (Activity) getContext(), items, getContext().getString(R.string.app_name)));
	}

	private static ActionItem fixedItem(int type) {
		ActionItem item = new ActionItem();
		item.type = type;
		return item;
	}

	public void setDispatcher(Dispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	public ListView getListView() {
		return listView;
	}

	public boolean isOpen() {
		return open;
	}

	/** Opens a closed bar and closes an open one; a bar already sliding is left alone. */
	public void toggle() {
		if (animating) {
			return;
		}
		int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
		Animation animation;
		if (open) {
			animation = new TranslateAnimation(0, -width, 0, 0);
			animation.setAnimationListener(new MenuBarCloseAnimationListener(this));
		} else {
			setVisibility(VISIBLE);
			animation = new TranslateAnimation(-width, 0, 0, 0);
			animation.setAnimationListener(new MenuBarOpenAnimationListener(this));
		}
		animation.setDuration(250);
		startAnimation(animation);
	}

	public static void setOpen(BaseMenuBar bar, boolean open) {
		bar.open = open;
		bar.setVisibility(open ? VISIBLE : GONE);
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	public static Dispatcher getDispatcher(BaseMenuBar bar) {
		return bar.dispatcher;
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}
}
