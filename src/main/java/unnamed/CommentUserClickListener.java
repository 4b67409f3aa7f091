/*
 * Opens the profile of a comment's author when the avatar is tapped. For a positive userId it
 * dispatches an action of type 200009 with the id passed as an hpUid parameter; a userId of zero
 * or less does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopDetailPageView;

final class CommentUserClickListener
  implements View.OnClickListener
{
  private CommentListAdapter adapter;
  private CommentItem item;

  CommentUserClickListener(CommentListAdapter adapter, CommentItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.item.userId > 0L)
    {
      ActionItem action = new ActionItem();
      action.actionType = 200009;
      action.actionParam = "&hpUid=" + this.item.userId;
      ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.adapter.detailView), action, null);
    }
  }
}
