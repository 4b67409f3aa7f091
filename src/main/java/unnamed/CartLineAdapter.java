/*
 * Feeds a list view with cart lines, each a JSONObject held in the list given to the constructor.
 * getView inflates a row only when none is recycled and keeps its child views in a holder stored
 * as the row's tag. Each bind fills the texts from the line's JSON and picks the tick image by
 * whether the line's ID is in checked. It also wires two listeners: the left part toggles that ID
 * and asks the cart view to show the total, and the right part dispatches the line's Action. The
 * checked set is public, so other code can read or change the choice.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopCartView;

import java.util.ArrayList;
import java.util.HashSet;

/** The shopping cart's lines: a tick on the left chooses a line, a tap on the rest buys it now. */
public final class CartLineAdapter extends BaseAdapter {
	private final WeShopCartView view;
	private final BaseActivity activity;
	/**
	 * The caller's list is kept as given, and getView casts each element to JSONObject, so every
	 * element must be one.
	 */
	private final ArrayList lines;
	/** The ids of the lines chosen. */
	public final HashSet checked = new HashSet();

	public CartLineAdapter(WeShopCartView view, BaseActivity activity, ArrayList lines) {
		this.view = view;
		this.activity = activity;
		this.lines = lines;
	}

	@Override
	public final int getCount() {
		return this.lines.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.lines.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is just the position, so it is not stable when lines are added or removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		WeShopCartItemHolder holder;
		// A fresh row is inflated with a null parent and its views looked up once; a recycled row
		// gets its holder back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.weshop_cart_item, null);
			holder = new WeShopCartItemHolder(this.view);
			holder.checkBox = (ImageView) convertView.findViewById(R.id.cart_check);
			holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.cart_left);
			holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.cart_right);
			holder.iconView = (ImageView) convertView.findViewById(R.id.cart_icon);
			holder.nameText = (TextView) convertView.findViewById(R.id.cart_name);
			holder.priceText = (TextView) convertView.findViewById(R.id.cart_price);
			holder.unitText = (TextView) convertView.findViewById(R.id.cart_unit);
			holder.countText = (TextView) convertView.findViewById(R.id.cart_count);
			holder.totalText = (TextView) convertView.findViewById(R.id.cart_total);
			holder.statusText = (TextView) convertView.findViewById(R.id.cart_status);
			holder.remarkText = (TextView) convertView.findViewById(R.id.cart_remark);
			convertView.setTag(holder);
		} else {
			holder = (WeShopCartItemHolder) convertView.getTag();
		}
		final JSONObject line = (JSONObject) this.lines.get(position);
		// Boxed once so contains, remove and add all compare the same Integer; optInt gives 0 for
		// a missing ID, so all such lines share one key.
		final Integer id = Integer.valueOf(line.optInt("ID"));
		String currency = this.activity.getString(R.string.currency_symbol);
		holder.nameText.setText(line.optString("Name"));
		holder.priceText.setText(currency + CommonUtils.formatTwoDecimals(line.optDouble("Price")));
		holder.unitText.setText("/" + line.optString("Unit"));
		holder.countText.setText("\u00d7" + line.optInt("Count"));
		// The total is price times count before formatting: a Price of 2.5 and a Count of 3 give
		// 7.5.
		holder.totalText.setText(currency + CommonUtils.formatTwoDecimals(line.optDouble("Price") * line.optInt("Count")));
		holder.statusText.setText(line.optString("Status"));
		holder.remarkText.setText(line.optString("Remark"));
		// Both images are set explicitly on every bind because a recycled row would otherwise keep
		// the previous line's tick.
		holder.checkBox.setImageResource(this.checked.contains(id) ? R.drawable.check_on : R.drawable.check_off);
		this.activity.imageLoader.display(this.activity, ServerApi.buildImageUrl(this.activity, line.optString("Icon"), 0, 0),
				holder.iconView, null, 0, 0, null, 0);
		holder.leftLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// remove returns false only when the ID was absent, so this one test toggles:
				// absent becomes added, present becomes removed.
				if (!checked.remove(id)) {
					checked.add(id);
				}
				// Redraws the rows so the tick image changes, then has the cart view update its
				// total.
				notifyDataSetChanged();
				WeShopCartView.showTotal(view);
			}
		});
		holder.rightLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActionDispatcher.dispatch(activity, new ActionItem(line.optJSONObject("Action")), null);
			}
		});
		return convertView;
	}
}
