/*
 * Shows product image URLs as fixed-size thumbnails. Each ImageView is sized to the activity's
 * thumbWidth wide and 739/1000 of that high, and the image is requested from the server at that
 * same size. The ImageView itself is stored as the row's tag, so recycled rows skip the lookup and
 * sizing, and only the image load runs on every bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopDetailPageView;

import java.util.List;

public final class DetailImageAdapter extends BaseAdapter
{
  private WeShopDetailPageView detailView;
  private List images;
  private LayoutInflater inflater;

  public DetailImageAdapter(WeShopDetailPageView paramWeShopDetailPageView, List paramList)
  {
    this.detailView = paramWeShopDetailPageView;
    this.images = paramList;
    this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(paramWeShopDetailPageView));
  }

  @Override
  public final int getCount()
  {
    return this.images.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.images.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ImageView localImageView;
    if (paramView == null)
    {
      paramView = this.inflater.inflate(R.layout.detail_image_item, null);
      localImageView = (ImageView)paramView.findViewById(R.id.detail_image);
      localImageView.getLayoutParams().width = WeShopDetailPageView.getActivity(this.detailView).thumbWidth;
      // Multiplying before dividing keeps integer precision. For example, a thumbWidth of 480
      // gives 739 * 480 / 1000 = 354720 / 1000 = 354.
      localImageView.getLayoutParams().height = (739 * WeShopDetailPageView.getActivity(this.detailView).thumbWidth / 1000);
      // CENTER_CROP fills the fixed box, trimming images whose aspect ratio differs from it.
      localImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      paramView.setTag(localImageView);
    }
    else
    {
      localImageView = (ImageView)paramView.getTag();
    }
    // Each entry is cast to String, so the list must hold image URL strings.
    WeShopDetailPageView.getActivity(this.detailView).imageLoader.display(WeShopDetailPageView.getActivity(this.detailView), ServerApi.buildImageUrl(WeShopDetailPageView.getActivity(this.detailView), (String)this.images.get(paramInt), WeShopDetailPageView.getActivity(this.detailView).thumbWidth, 739 * WeShopDetailPageView.getActivity(this.detailView).thumbWidth / 1000), localImageView, WeShopDetailPageView.getActivity(this.detailView).imageOptions, WeShopDetailPageView.getActivity(this.detailView).thumbWidth, 739 * WeShopDetailPageView.getActivity(this.detailView).thumbWidth / 1000, null, 0);
    return paramView;
  }
}
