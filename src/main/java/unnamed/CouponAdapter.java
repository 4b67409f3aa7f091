/*
 * Feeds a list of coupon items to a list view and picks one of three row layouts per item. For
 * types 1, 2 and 3, a couponId of zero gives a compact row: coupon_item_card for types 1 and 3,
 * and coupon_item_simple for type 2. Any other couponId gives the coupon_item_detail row, whose
 * use and detail buttons call back into MyCouponActivity with that id. A recycled row is reused
 * only when its tag holds the holder class the chosen layout needs; otherwise a new view is
 * inflated and tagged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3244229.MyCouponActivity;
import cn.zhui.client3244229.R;

import java.util.ArrayList;

public final class CouponAdapter extends BaseAdapter
{
	/**
	 * Every element must be a CouponItem, because getView casts without checking.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Package-visible so the row button listeners can reach the activity through the adapter.
	 */
	final MyCouponActivity activity;

	public CouponAdapter(MyCouponActivity activity, Context context, ArrayList items)
	{
		this.activity = activity;
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// The row position doubles as the id, so an item's id changes when items before it are
		// added or removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		final CouponItem item = (CouponItem)this.items.get(position);
		// Types other than 1, 2 and 3 fall to the default case and return convertView untouched,
		// which is null when no recycled row was passed.
		switch (item.type)
		{
		case 1:
		case 3:
			if (item.couponId == 0)
			{
				CouponCardHolder cardHolder;
				// The instanceof check is needed because a recycled row may come from another
				// layout; without it a detail or simple row would fail the cast.
				if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof CouponCardHolder))
				{
					cardHolder = (CouponCardHolder)convertView.getTag();
				}
				else
				{
					cardHolder = new CouponCardHolder(this.activity);
					convertView = this.inflater.inflate(R.layout.coupon_item_card, null);
					cardHolder.iconView = ((ImageView)convertView.findViewById(R.id.coupon_icon));
					cardHolder.titleView = ((TextView)convertView.findViewById(R.id.item_title));
					cardHolder.subtitleView = ((TextView)convertView.findViewById(R.id.item_subtitle));
					cardHolder.badgeView = ((TextView)convertView.findViewById(R.id.badge));
					cardHolder.dateView = ((TextView)convertView.findViewById(R.id.coupon_date));
					convertView.setTag(cardHolder);
				}
				cardHolder.titleView.setText(item.title);
				// Every field is set on each bind, including empty text and GONE visibility,
				// because a reused row still shows the previous item's values.
				if (item.kind != null)
				{
					cardHolder.subtitleView.setText(item.kind.getName());
				}
				else
				{
					cardHolder.subtitleView.setText("");
				}
				if (item.label != null)
				{
					cardHolder.badgeView.setVisibility(View.VISIBLE);
					// The label name fills the coupon_label_format template; a null label hides
					// the badge instead.
					cardHolder.badgeView.setText(String.format(this.activity.getResources().getString(R.string.coupon_label_format), new Object[] { item.label.name }));
				}
				else
				{
					cardHolder.badgeView.setVisibility(View.GONE);
				}
				// Dashes in both dates become dots, and the two dates are joined by a dash after
				// the validity prefix; startDate and endDate must not be null when hasValidity is
				// true.
				if (item.hasValidity)
				{
					cardHolder.dateView.setText(this.context.getResources().getString(R.string.coupon_valid_prefix) + item.startDate.replace("-", ".") + "-" + item.endDate.replace("-", "."));
				}
				else
				{
					cardHolder.dateView.setText(this.context.getResources().getString(R.string.coupon_valid_prefix) + this.context.getResources().getString(R.string.coupon_no_expiry));
				}
				// Type 1 gets the cash icon and type 3 the discount icon; only these two types
				// reach this branch.
				if (item.type == 1)
				{
					cardHolder.iconView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_cash));
				}
				else if (item.type == 3)
				{
					cardHolder.iconView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_discount));
				}
				// Leaves the switch so the detail layout below is not also bound.
				break;
			}
			CouponDetailHolder detailHolder;
			if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof CouponDetailHolder))
			{
				detailHolder = (CouponDetailHolder)convertView.getTag();
			}
			else
			{
				detailHolder = new CouponDetailHolder(this.activity);
				convertView = this.inflater.inflate(R.layout.coupon_item_detail, null);
				detailHolder.iconView = ((ImageView)convertView.findViewById(R.id.coupon_icon));
				detailHolder.titleView = ((TextView)convertView.findViewById(R.id.item_title));
				detailHolder.subtitleView = ((TextView)convertView.findViewById(R.id.item_subtitle));
				// The amount text goes into the view with id badge, while the visible label badge
				// is the coupon_label view.
				detailHolder.amountView = ((TextView)convertView.findViewById(R.id.badge));
				detailHolder.extraView = ((TextView)convertView.findViewById(R.id.coupon_note));
				detailHolder.useButton = ((TextView)convertView.findViewById(R.id.coupon_use));
				detailHolder.detailButton = ((TextView)convertView.findViewById(R.id.coupon_detail));
				detailHolder.badgeView = ((TextView)convertView.findViewById(R.id.coupon_label));
				convertView.setTag(detailHolder);
			}
			detailHolder.titleView.setText(item.title);
			if (item.type == 1)
			{
				detailHolder.iconView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_cash));
			}
			else if (item.type == 3)
			{
				detailHolder.iconView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_discount));
			}
			// The subtitle is made visible again because the type 2 detail branch hides it. Both
			// branches share this layout and holder, so rows can recycle across them.
			detailHolder.subtitleView.setVisibility(View.VISIBLE);
			if (item.kind != null)
			{
				detailHolder.subtitleView.setText(item.kind.getName());
			}
			else
			{
				detailHolder.subtitleView.setText("");
			}
			// Value and limit fill the two slots of coupon_amount_format, in that order.
			detailHolder.amountView.setText(String.format(this.activity.getResources().getString(R.string.coupon_amount_format), new Object[] { item.value, item.limit }));
			// A null or empty note clears the text so a reused row does not keep an old note.
			if ((item.note != null) && (!item.note.equals("")))
			{
				detailHolder.extraView.setText(item.note);
			}
			else
			{
				detailHolder.extraView.setText("");
			}
			if (item.label != null)
			{
				detailHolder.badgeView.setVisibility(View.VISIBLE);
				detailHolder.badgeView.setText(String.format(this.activity.getResources().getString(R.string.coupon_label_format), new Object[] { item.label.name }));
			}
			else
			{
				detailHolder.badgeView.setVisibility(View.GONE);
			}
			// New listeners are attached on every bind, so the buttons act on the item now in the
			// row and not on one it showed before.
			detailHolder.useButton.setOnClickListener(new CouponCardUseListener(this, item));
			detailHolder.detailButton.setOnClickListener(new CouponCardDetailListener(this, item));
			break;
		case 2:
			if (item.couponId == 0)
			{
				CouponSimpleHolder simpleHolder;
				if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof CouponSimpleHolder))
				{
					simpleHolder = (CouponSimpleHolder)convertView.getTag();
				}
				else
				{
					simpleHolder = new CouponSimpleHolder(this.activity);
					convertView = this.inflater.inflate(R.layout.coupon_item_simple, null);
					simpleHolder.iconView = ((ImageView)convertView.findViewById(R.id.coupon_icon));
					simpleHolder.titleView = ((TextView)convertView.findViewById(R.id.item_title));
					simpleHolder.dateView = ((TextView)convertView.findViewById(R.id.coupon_date));
					convertView.setTag(simpleHolder);
				}
				simpleHolder.titleView.setText(item.title);
				simpleHolder.iconView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_gift));
				// The break inside this branch skips the no-expiry text; both paths leave the
				// switch without reaching the detail layout.
				if (item.hasValidity)
				{
					simpleHolder.dateView.setText(this.context.getResources().getString(R.string.coupon_valid_prefix) + item.startDate.replace("-", ".") + "-" + item.endDate.replace("-", "."));
					break;
				}
				simpleHolder.dateView.setText(this.context.getResources().getString(R.string.coupon_valid_prefix) + this.context.getResources().getString(R.string.coupon_no_expiry));
				break;
			}
			CouponDetailHolder simpleDetailHolder;
			if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof CouponDetailHolder))
			{
				simpleDetailHolder = (CouponDetailHolder)convertView.getTag();
			}
			else
			{
				simpleDetailHolder = new CouponDetailHolder(this.activity);
				convertView = this.inflater.inflate(R.layout.coupon_item_detail, null);
				simpleDetailHolder.iconView = ((ImageView)convertView.findViewById(R.id.coupon_icon));
				simpleDetailHolder.titleView = ((TextView)convertView.findViewById(R.id.item_title));
				simpleDetailHolder.subtitleView = ((TextView)convertView.findViewById(R.id.item_subtitle));
				simpleDetailHolder.amountView = ((TextView)convertView.findViewById(R.id.badge));
				simpleDetailHolder.extraView = ((TextView)convertView.findViewById(R.id.coupon_note));
				simpleDetailHolder.useButton = ((TextView)convertView.findViewById(R.id.coupon_use));
				simpleDetailHolder.detailButton = ((TextView)convertView.findViewById(R.id.coupon_detail));
				simpleDetailHolder.badgeView = ((TextView)convertView.findViewById(R.id.coupon_label));
				convertView.setTag(simpleDetailHolder);
			}
			// Badge and subtitle are hidden for this type. The subtitle text is still set when
			// kind is present, but it stays invisible, and a null kind leaves the old text in
			// place.
			simpleDetailHolder.badgeView.setVisibility(View.GONE);
			simpleDetailHolder.subtitleView.setVisibility(View.GONE);
			simpleDetailHolder.titleView.setText(item.title);
			simpleDetailHolder.iconView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_gift));
			if (item.kind != null)
			{
				simpleDetailHolder.subtitleView.setText(item.kind.getName());
			}
			simpleDetailHolder.amountView.setText(String.format(this.activity.getResources().getString(R.string.coupon_amount_format), new Object[] { item.value, item.limit }));
			if ((item.note != null) && (!item.note.equals("")))
			{
				simpleDetailHolder.extraView.setText(item.note);
			}
			else
			{
				simpleDetailHolder.extraView.setText("");
			}
			simpleDetailHolder.useButton.setOnClickListener(new CouponSimpleUseListener(this, item));
			simpleDetailHolder.detailButton.setOnClickListener(new CouponSimpleDetailListener(this, item));
			break;
		default:
			break;
		}
		return convertView;
	}
}
