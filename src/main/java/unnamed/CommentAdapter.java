/*
 * Binds comment items to the rows of the comment list. A row is inflated once, and its child views
 * are cached in a holder stored as the view's tag, so recycled rows skip the lookups. Binding
 * shows or hides each part by the item's data and picks the approval or reply controls by the
 * list's comment type. It also attaches new click listeners that carry the adapter, the item and
 * its position or holder into the like, reply, approval and avatar actions.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.LayoutImageView;
import cn.zhui.client3244229.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseListAdapter {
	/**
	 * The click listeners and tasks built here read owner and activity to reach the list view and
	 * the resources.
	 */
	final WeShopCommentListView owner;
	BaseActivity activity;
	/**
	 * Avatar edge in pixels, 40 dp converted once. It is used both for the requested image size
	 * and for the displayed size.
	 */
	private int avatarSize;
	/**
	 * The same list is passed to the base adapter. getCount and getItem read it, and
	 * ReplyClickListener reads it again by position when tapped.
	 */
	ArrayList items;
	private LayoutInflater inflater;

	public CommentAdapter(WeShopCommentListView view, BaseActivity activity, ListConfig config, ArrayList items) {
		super(activity, config, items);
		this.owner = view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.items = items;
		this.avatarSize = CommonUtils.dpToPxFloat(activity, 40.0F);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getItemView(final int position, View convertView, ViewGroup parent) {
		CommentItem item = (CommentItem) this.items.get(position);
		// A row whose item is null or has a null avatar URL is not bound, and the convertView
		// passed in is returned as it is.
		if ((item != null) && (item.avatarUrl != null)) {
			CommentItemHolder holder;
			// A recycled view without a tag is not used as a holder; a new row is inflated
			// instead.
			if ((convertView != null) && (convertView.getTag() != null)) {
				holder = (CommentItemHolder) convertView.getTag();
			} else {
				convertView = this.inflater.inflate(R.layout.comment_item, null);
				holder = new CommentItemHolder(owner);
				holder.avatarView = ((ImageView) convertView.findViewById(R.id.comment_avatar));
				holder.nameText = ((TextView) convertView.findViewById(R.id.comment_name));
				holder.vipIcon = ((ImageView) convertView.findViewById(R.id.badge));

				holder.timeText = ((TextView) convertView.findViewById(R.id.comment_time));
				holder.contentText = ((TextView) convertView.findViewById(R.id.comment_content));
				holder.praiseIcon = ((ImageView) convertView.findViewById(R.id.comment_reply));
				holder.praiseText = ((TextView) convertView.findViewById(R.id.comment_like));
				holder.pictureView = ((LayoutImageView) convertView.findViewById(R.id.comment_pictures));
				holder.replyText = ((TextView) convertView.findViewById(R.id.approval_count));
				holder.replyLayout = ((LinearLayout) convertView.findViewById(R.id.approval_layout));
				convertView.setTag(holder);
			}
			// Type 222 shows the approval layout with the current count and hides praiseIcon,
			// which opens a reply. Any other type shows praiseIcon and hides the approval layout.
			if (WeShopCommentListView.getCommentParams(owner).type == 222) {
				holder.replyLayout.setVisibility(View.VISIBLE);
				holder.praiseIcon.setVisibility(View.GONE);
				// For praiseCount 3 the label is the approve string, a space and 3.
				holder.replyText.setText(this.activity.getResources().getString(R.string.comment_approve) + " " + item.praiseCount);
			} else {
				holder.praiseIcon.setVisibility(View.VISIBLE);
				holder.replyLayout.setVisibility(View.GONE);
			}
			if ((item.pictures == null) || (item.pictures.size() <= 0)) {
				holder.pictureView.setVisibility(View.GONE);
			} else {
				holder.pictureView.setVisibility(View.VISIBLE);
				holder.pictureView.setImageResource(activity, item.pictures);
			}
			// An empty avatar URL hides the avatar. Otherwise the image loader fetches an image
			// URL sized avatarSize by avatarSize.
			if (!item.avatarUrl.equals("")) {
				holder.avatarView.setVisibility(View.VISIBLE);
				this.activity.imageLoader.display(this.activity,
						ServerApi.buildImageUrl(this.activity, item.avatarUrl, this.avatarSize, this.avatarSize),
						holder.avatarView, this.activity.imageOptions, this.avatarSize, this.avatarSize, null, 0);
			} else {
				holder.avatarView.setVisibility(View.GONE);
			}
			if (!item.nickname.equals("")) {
				holder.nameText.setVisibility(View.VISIBLE);
				holder.nameText.setText(item.nickname);
			} else {
				holder.nameText.setVisibility(View.GONE);
			}
			// vipLevel 0 hides the badge and 1 uses the normal badge. Any other value, negatives
			// included, uses the higher badge.
			if (item.vipLevel != 0) {
				holder.vipIcon.setVisibility(View.VISIBLE);
				if (item.vipLevel == 1) {
					holder.vipIcon.setImageResource(R.drawable.vip_badge);
				} else {
					holder.vipIcon.setImageResource(R.drawable.vip_badge_high);
				}
			} else {
				holder.vipIcon.setVisibility(View.GONE);
			}
			if (!item.time.equals("")) {
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(item.time);
			} else {
				holder.timeText.setVisibility(View.GONE);
			}
			if (!item.content.equals("")) {
				holder.contentText.setVisibility(View.VISIBLE);
				holder.contentText.setText(item.content);
			} else {
				holder.contentText.setVisibility(View.GONE);
			}
			if (item.canPraise) {
				holder.praiseText.setVisibility(View.VISIBLE);
				holder.praiseText.setOnClickListener(new LikeClickListener(this, item, position));
			} else {
				holder.praiseText.setVisibility(View.GONE);
			}
			// Listeners are rebuilt on every bind because a holder may be reused for another item.
			// Each listener captures this bind's item and position.
			holder.praiseIcon.setOnClickListener(new ReplyClickListener(this, item, position));
			// The approval listener keeps the holder so that a success can rewrite this row's
			// label directly.
			holder.replyLayout.setOnClickListener(new ApprovalClickListener(this, item, holder));

			holder.avatarView.setOnClickListener(new UserClickListener(this, item));
		}
		return convertView;
	}
}
