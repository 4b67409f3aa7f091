/*
 * Shows a user's home page as a list whose row 0 is the header, bound from page.profile, and whose
 * row n is page.contacts[n-1]. Both kinds of row inflate their layout once, keep their child views
 * in a holder stored as the view's tag, and are rebound on every getView call. Images go through
 * the activity's image loader after ServerApi.buildImageUrl makes their paths absolute. Each
 * contact row gets new click listeners for its top and bottom parts, built from this adapter and
 * that row's item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.LayoutImageView;
import cn.zhui.client3244229.component.RoundImageView;
import cn.zhui.client3244229.view.WeShopPersonalCenterView;

/** The personal center's list: the user's header first, then one row per contact. */
public final class PersonalCenterAdapter extends BaseAdapter {
	final BaseActivity activity;
	final WeShopPersonalCenterView centerView;
	private final HomePageResult page;
	private final LayoutInflater inflater;

	public PersonalCenterAdapter(WeShopPersonalCenterView centerView, BaseActivity activity, HomePageResult page) {
		this.centerView = centerView;
		this.activity = activity;
		this.page = page;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		// The extra row is the header, so a page with no contacts still has a count of 1 and shows
		// the header alone.
		return page.contacts.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Position 0 gives the profile and every other position is shifted by one, so position 3
		// gives contacts.get(2).
		return position == 0 ? page.profile : page.contacts.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// With two types, ListView only hands a header's recycled view back to the header and a
		// contact's view to a contact. Without this, the tag casts in getView and getHeader could
		// meet the wrong holder.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position == 0) {
			// The header has its own layout and holder, so it returns before any contact code
			// runs.
			return getHeader(convertView);
		}
		ContactHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.personal_center_contact, null);
			// The holder is created once per inflated row and found again through the tag when the
			// row is reused.
			holder = new ContactHolder(centerView);
			holder.topLayout = (LinearLayout) convertView.findViewById(R.id.contact_top);
			holder.leftIcon = (ImageView) convertView.findViewById(R.id.contact_icon);
			holder.label = (TextView) convertView.findViewById(R.id.contact_label);
			holder.countText = (TextView) convertView.findViewById(R.id.badge);
			holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.contact_bottom);
			holder.summary = (TextView) convertView.findViewById(R.id.item_subtitle);
			holder.hintText = (TextView) convertView.findViewById(R.id.contact_hint);
			convertView.setTag(holder);
		} else {
			holder = (ContactHolder) convertView.getTag();
		}
		// The same one-row shift as getItem; position 1 is the first contact.
		ContactItem item = (ContactItem) page.contacts.get(position - 1);
		holder.label.setText(item.title);
		activity.imageLoader.loadImage(activity, ServerApi.buildImageUrl(activity, item.iconUrl, 0, 0), holder.leftIcon, 0, 0, null, 0);
		// Any count of 0 or less hides the badge, but its text is still set so a recycled row
		// never keeps the old number.
		holder.countText.setVisibility(item.count > 0 ? View.VISIBLE : View.GONE);
		holder.countText.setText("" + item.count);
		// An empty summary hides the whole bottom part, and with it the bottom click target.
		holder.bottomLayout.setVisibility(item.summary.equals("") ? View.GONE : View.VISIBLE);
		holder.summary.setText(item.summary);
		holder.hintText.setText(item.hint);
		// Listeners are replaced on every bind, so a recycled row never opens the item it showed
		// before.
		holder.topLayout.setOnClickListener(new CallClickListener(this, item));
		holder.bottomLayout.setOnClickListener(new ContactSummaryClickListener(this, item));
		return convertView;
	}

	/** The user's header, bound from the profile as it stands now. */
	private View getHeader(View convertView) {
		UserInfoHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.personal_center_header, null);
			holder = new UserInfoHolder(centerView);
			holder.avatar = (RoundImageView) convertView.findViewById(R.id.header_avatar);
			holder.nameText = (TextView) convertView.findViewById(R.id.item_title);
			holder.levelText = (TextView) convertView.findViewById(R.id.header_level);
			holder.phoneText = (TextView) convertView.findViewById(R.id.header_phone);
			holder.addressText = (TextView) convertView.findViewById(R.id.header_address);
			holder.banner = (LayoutImageView) convertView.findViewById(R.id.header_banner);
			convertView.setTag(holder);
		} else {
			holder = (UserInfoHolder) convertView.getTag();
		}
		UserProfile profile = page.profile;
		// The header is rebound from page.profile on every call, so a changed profile shows at the
		// next redraw.
		activity.imageLoader.loadImage(activity, ServerApi.buildImageUrl(activity, profile.avatarUrl, 0, 0), holder.avatar, 0, 0, null, 0);
		holder.nameText.setText(profile.name);
		holder.levelText.setText(profile.level);
		holder.phoneText.setText(profile.phone);
		holder.addressText.setText(profile.address);
		// The banner is hidden when there are no banners, but it is still handed the empty list.
		holder.banner.setVisibility(profile.banners.size() > 0 ? View.VISIBLE : View.GONE);
		holder.banner.setImageResource(activity, profile.banners);
		return convertView;
	}
}
