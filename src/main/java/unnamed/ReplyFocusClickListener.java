/*
 * Prepares the page's reply box to answer one comment. It switches the box to the reply
 * background, focuses it, fills it with an "@nickname:" prefix stored on the page, opens the
 * keyboard, and records the comment's replyTarget and id on the page. The position passed in is
 * kept but not read by onClick.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopDetailPageView;

final class ReplyFocusClickListener
  implements View.OnClickListener
{
  private CommentListAdapter adapter;
  private CommentItem item;
  private int position;

  ReplyFocusClickListener(CommentListAdapter adapter, CommentItem item, int position)
  {
    this.adapter = adapter;
    this.item = item;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    WeShopDetailPageView.getReplyInput(this.adapter.detailView).setBackgroundResource(R.drawable.input_background_reply);
    WeShopDetailPageView.getReplyInput(this.adapter.detailView).requestFocus();
    // The nickname must be non-null because its length sets the cursor below. For "Ann" the text
    // is "@Ann:", five characters, and the cursor goes to 2 + 3 = 5, the end of the text.
    WeShopDetailPageView.setReplyPrefix(this.adapter.detailView, "@" + this.item.nickname + ":");
    WeShopDetailPageView.getReplyInput(this.adapter.detailView).setText(WeShopDetailPageView.getReplyPrefix(this.adapter.detailView));
    // Place the cursor after "@name:"
    WeShopDetailPageView.getReplyInput(this.adapter.detailView).setSelection(2 + this.item.nickname.length());
    ((InputMethodManager)WeShopDetailPageView.getReplyInput(this.adapter.detailView).getContext().getSystemService("input_method")).showSoftInput(WeShopDetailPageView.getReplyInput(this.adapter.detailView), 0);
    // The target ids come from the item this listener was built with, as the name does.
    WeShopDetailPageView.setReplyTargetId(this.adapter.detailView, this.item.replyTarget);
    WeShopDetailPageView.setReplyItemId(this.adapter.detailView, this.item.id);
  }
}
