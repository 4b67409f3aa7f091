/*
 * Loads the user's avatar into the view's avatar image through the activity's image loader. It
 * passes 70 to dpToPxFloat for the URL size and again for the target width and height. The avatar
 * URL is read when run executes, not when the task is built.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopUserInfoView;

public final class UserAvatarLoader
  implements Runnable
{
  private WeShopUserInfoView view;

  public UserAvatarLoader(WeShopUserInfoView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    WeShopUserInfoView.getActivity(this.view).imageLoader.loadImage(WeShopUserInfoView.getActivity(this.view), ServerApi.buildImageUrl(WeShopUserInfoView.getActivity(this.view), WeShopUserInfoView.getUserInfo(this.view).avatarUrl, CommonUtils.dpToPxFloat(WeShopUserInfoView.getActivity(this.view), 70.0F)), WeShopUserInfoView.getAvatarView(this.view), CommonUtils.dpToPxFloat(WeShopUserInfoView.getActivity(this.view), 70.0F), CommonUtils.dpToPxFloat(WeShopUserInfoView.getActivity(this.view), 70.0F), null, 0);
  }
}
