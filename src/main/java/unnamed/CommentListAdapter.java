/*
 * Binds a list of CommentItem objects to comment rows on the detail page. getView inflates a row,
 * caches its child views in a CommentViewHolder stored as the row's tag, and fills each field from
 * the item at that position, hiding any view whose value is empty or zero. Each bind also attaches
 * fresh listeners that carry the item and its position. The replyText view gets
 * DetailLikeClickListener, the moreIcon view gets ReplyFocusClickListener, and the avatar gets
 * CommentUserClickListener. The list is kept by reference, so when FadeOutListener removes a liked
 * item from items, getCount shrinks with it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.LayoutImageView;
import cn.zhui.client3244229.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseAdapter
{
  /**
   * Package-visible so the listeners and tasks built here can reach the page's activity, handler
   * and views through it.
   */
  final WeShopDetailPageView detailView;
  private LayoutInflater inflater;
  /**
   * The list passed to the constructor, held by reference rather than copied here. FadeOutListener
   * removes entries from it directly.
   */
  ArrayList items;
  /**
   * Avatar edge in pixels for 40 dp. It is used both as the requested image size and as the
   * display size passed to the loader.
   */
  private int thumbSize;

  public CommentListAdapter(WeShopDetailPageView paramWeShopDetailPageView, ArrayList paramArrayList)
  {
    this.detailView = paramWeShopDetailPageView;
    this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(paramWeShopDetailPageView));
    this.items = paramArrayList;
    this.thumbSize = CommonUtils.dpToPxFloat(WeShopDetailPageView.getActivity(paramWeShopDetailPageView), 40.0F);
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // The position serves as the id, so after a removal the same id points at the item that moved
    // into that slot.
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // A null entry skips all binding and returns convertView unchanged.
    CommentItem localCommentItem = (CommentItem)this.items.get(paramInt);
    if (localCommentItem != null)
    {
      CommentViewHolder localCommentViewHolder;
      // New rows are inflated without a parent and have their children looked up once. Recycled
      // rows reuse the holder from the tag, which is why every field below sets visibility in both
      // branches, so values from an earlier item don't linger.
      if (paramView == null)
      {
        paramView = this.inflater.inflate(R.layout.comment_item, null);
        localCommentViewHolder = new CommentViewHolder(this);
        localCommentViewHolder.avatar = ((ImageView)paramView.findViewById(R.id.comment_avatar));
        localCommentViewHolder.nameText = ((TextView)paramView.findViewById(R.id.comment_name));
        localCommentViewHolder.badgeIcon = ((ImageView)paramView.findViewById(R.id.badge));
        localCommentViewHolder.timeText = ((TextView)paramView.findViewById(R.id.comment_time));
        localCommentViewHolder.contentText = ((TextView)paramView.findViewById(R.id.comment_content));
        localCommentViewHolder.moreIcon = ((ImageView)paramView.findViewById(R.id.comment_reply));
        localCommentViewHolder.replyText = ((TextView)paramView.findViewById(R.id.comment_like));
        localCommentViewHolder.imageGrid = ((LayoutImageView)paramView.findViewById(R.id.comment_pictures));
        paramView.setTag(localCommentViewHolder);
      }
      else
      {
        localCommentViewHolder = (CommentViewHolder)paramView.getTag();
      }
      // The picture grid is shown only for a list with at least one entry; null and size 0 both
      // hide it.
      if ((localCommentItem.pictures == null) || (localCommentItem.pictures.size() <= 0))
      {
        localCommentViewHolder.imageGrid.setVisibility(View.GONE);
      }
      else
      {
        localCommentViewHolder.imageGrid.setVisibility(View.VISIBLE);
        localCommentViewHolder.imageGrid.setImageResource(WeShopDetailPageView.getActivity(this.detailView), localCommentItem.pictures);
      }
      // avatarUrl, nickname, time and content must be non-null, since equals is called on
      // each; an empty string hides the view.
      if (!localCommentItem.avatarUrl.equals(""))
      {
        localCommentViewHolder.avatar.setVisibility(View.VISIBLE);
        // The URL asks for a thumbSize square, and the same size is passed to the loader for the
        // ImageView.
        WeShopDetailPageView.getActivity(this.detailView).imageLoader.display(WeShopDetailPageView.getActivity(this.detailView), ServerApi.buildImageUrl(WeShopDetailPageView.getActivity(this.detailView), localCommentItem.avatarUrl, this.thumbSize, this.thumbSize), localCommentViewHolder.avatar, WeShopDetailPageView.getActivity(this.detailView).imageOptions, this.thumbSize, this.thumbSize, null, 0);
      }
      else
      {
        localCommentViewHolder.avatar.setVisibility(View.GONE);
      }
      if (!localCommentItem.nickname.equals(""))
      {
        localCommentViewHolder.nameText.setVisibility(View.VISIBLE);
        localCommentViewHolder.nameText.setText(localCommentItem.nickname);
      }
      else
      {
        localCommentViewHolder.nameText.setVisibility(View.GONE);
      }
      // vipLevel 1 uses one icon and any other non-zero value uses the second; 0 hides the badge.
      if (localCommentItem.vipLevel != 0)
      {
        localCommentViewHolder.badgeIcon.setVisibility(View.VISIBLE);
        if (localCommentItem.vipLevel == 1)
          localCommentViewHolder.badgeIcon.setImageResource(R.drawable.vip_badge);
        else
          localCommentViewHolder.badgeIcon.setImageResource(R.drawable.vip_badge_high);
      }
      else
      {
        localCommentViewHolder.badgeIcon.setVisibility(View.GONE);
      }
      if (!localCommentItem.time.equals(""))
      {
        localCommentViewHolder.timeText.setVisibility(View.VISIBLE);
        localCommentViewHolder.timeText.setText(localCommentItem.time);
      }
      else
      {
        localCommentViewHolder.timeText.setVisibility(View.GONE);
      }
      if (!localCommentItem.content.equals(""))
      {
        localCommentViewHolder.contentText.setVisibility(View.VISIBLE);
        localCommentViewHolder.contentText.setText(localCommentItem.content);
      }
      else
      {
        localCommentViewHolder.contentText.setVisibility(View.GONE);
      }
      // The like view's visibility follows canPraise, but its click listener below is attached in
      // either case.
      if (localCommentItem.canPraise)
        localCommentViewHolder.replyText.setVisibility(View.VISIBLE);
      else
        localCommentViewHolder.replyText.setVisibility(View.GONE);
      // Listeners are rebuilt on every bind so that a recycled row acts on the current item and
      // position, not on the ones it was first bound to.
      localCommentViewHolder.replyText.setOnClickListener(new DetailLikeClickListener(this, localCommentItem, paramInt));
      localCommentViewHolder.moreIcon.setOnClickListener(new ReplyFocusClickListener(this, localCommentItem, paramInt));
      localCommentViewHolder.avatar.setOnClickListener(new CommentUserClickListener(this, localCommentItem));
    }
    return paramView;
  }
}
