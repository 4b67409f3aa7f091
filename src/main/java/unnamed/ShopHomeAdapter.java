/*
 * Backs the shop home grid with a list of ShopItemPair rows, two items side by side. getView
 * reuses a ShopViewHolder kept in the row's tag and sizes each image box from the screen width
 * held by WeShopShopHomeView. It asks the activity's image loader for a scaled image and fills in
 * the title, the price and a per-item click listener. Positions and ids count pairs, not single
 * items.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeAdapter extends BaseAdapter
{
  private WeShopShopHomeView homeView;
  private LayoutInflater inflater;
  /**
   * Supplies the context for inflation, size conversion and image loading.
   */
  BaseActivity activity;
  private ArrayList items = new ArrayList();

  public ShopHomeAdapter(WeShopShopHomeView paramWeShopShopHomeView, BaseActivity paramBaseActivity, ArrayList paramArrayList)
  {
    this.homeView = paramWeShopShopHomeView;
    this.activity = paramBaseActivity;
    this.items = paramArrayList;
    this.inflater = LayoutInflater.from(this.activity);
  }

  /**
   * Only swaps the list reference; the ListView shows the new rows once notifyDataSetChanged is
   * called.
   */
  public final void setItems(ArrayList paramArrayList)
  {
    this.items = paramArrayList;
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
    return paramInt;
  }

  // Each row shows two items side by side; the right one is hidden when missing.
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // second may be null, which the right-hand branch handles.
    ContactItem localContactItem1 = ((ShopItemPair)this.items.get(paramInt)).first;
    ContactItem localContactItem2 = ((ShopItemPair)this.items.get(paramInt)).second;
    ShopViewHolder localShopViewHolder;
    // A fresh row looks up all ten views once and stores them in the tag; a recycled row takes the
    // holder back.
    if (paramView == null)
    {
      localShopViewHolder = new ShopViewHolder(this.homeView);
      paramView = this.inflater.inflate(R.layout.weshop_shop_home_item, null);
      localShopViewHolder.leftLayout = ((LinearLayout)paramView.findViewById(R.id.shop_left_layout));
      localShopViewHolder.leftImage = ((ImageView)paramView.findViewById(R.id.shop_left_image));
      localShopViewHolder.leftTitle = ((TextView)paramView.findViewById(R.id.shop_left_title));
      localShopViewHolder.leftPrice = ((TextView)paramView.findViewById(R.id.shop_left_price));
      localShopViewHolder.leftImageBox = ((RelativeLayout)paramView.findViewById(R.id.shop_left_image_box));
      localShopViewHolder.rightImageBox = ((RelativeLayout)paramView.findViewById(R.id.shop_right_image_box));
      localShopViewHolder.rightLayout = ((LinearLayout)paramView.findViewById(R.id.shop_right_layout));
      localShopViewHolder.rightImage = ((ImageView)paramView.findViewById(R.id.shop_right_image));
      localShopViewHolder.rightTitle = ((TextView)paramView.findViewById(R.id.shop_right_title));
      localShopViewHolder.rightPrice = ((TextView)paramView.findViewById(R.id.shop_right_price));
      paramView.setTag(localShopViewHolder);
    }
    else
    {
      localShopViewHolder = (ShopViewHolder)paramView.getTag();
    }
    if (localContactItem1 == null)
    {
      paramView = null;
    }
    else
    {
      // These casts need the left image to sit in a RelativeLayout and its box in a LinearLayout;
      // any other layout throws ClassCastException.
      RelativeLayout.LayoutParams localLayoutParams1 = (RelativeLayout.LayoutParams)localShopViewHolder.leftImage.getLayoutParams();
      LinearLayout.LayoutParams localLayoutParams2 = (LinearLayout.LayoutParams)localShopViewHolder.leftImageBox.getLayoutParams();
      // Screen width minus 30dp, halved, gives the image and its box the same height. If
      // dpToPxFloat gives 90 for 30 on a 1080-wide screen, both heights are (1080 - 90) / 2 = 495.
      localLayoutParams1.height = ((WeShopShopHomeView.getScreenWidth(this.homeView) - CommonUtils.dpToPxFloat(this.activity, 30.0F)) / 2);
      localLayoutParams2.height = ((WeShopShopHomeView.getScreenWidth(this.homeView) - CommonUtils.dpToPxFloat(this.activity, 30.0F)) / 2);
      // Setting the params back requests a new layout; editing the objects alone does not.
      localShopViewHolder.leftImageBox.setLayoutParams(localLayoutParams2);
      localShopViewHolder.leftImage.setLayoutParams(localLayoutParams1);
      // The image is requested at (width - 15dp) / 2 each way, about 517 if 15 converts to 45 on a
      // 1080 screen, a little above the 495 box. Only the first URL is used, and an empty
      // imageUrls list throws IndexOutOfBoundsException.
      this.activity.imageLoader.loadImage(this.activity, ServerApi.buildImageUrl(this.activity, (String)localContactItem1.imageUrls.get(0), (WeShopShopHomeView.getScreenWidth(this.homeView) - CommonUtils.dpToPxFloat(this.activity, 15.0F)) / 2), localShopViewHolder.leftImage, (WeShopShopHomeView.getScreenWidth(this.homeView) - CommonUtils.dpToPxFloat(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(this.homeView) - CommonUtils.dpToPxFloat(this.activity, 15.0F)) / 2, null, 0);
      localShopViewHolder.leftTitle.setText(localContactItem1.title);
      localShopViewHolder.leftPrice.setText(localContactItem1.price.getDisplayText());
      // A new listener on each bind keeps a recycled row tied to its current item.
      localShopViewHolder.leftLayout.setOnClickListener(new ShopLeftItemClickListener(this, localContactItem1));
      if (localContactItem2 == null)
      {
        // INVISIBLE rather than GONE keeps the empty slot's space in the row.
        localShopViewHolder.rightLayout.setVisibility(View.INVISIBLE);
      }
      else
      {
        // Made visible again because a recycled row may have been hidden for an earlier pair.
        localShopViewHolder.rightLayout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams localLayoutParams3 = (RelativeLayout.LayoutParams)localShopViewHolder.rightImage.getLayoutParams();
        LinearLayout.LayoutParams localLayoutParams4 = (LinearLayout.LayoutParams)localShopViewHolder.rightImageBox.getLayoutParams();
        // Same sizing as the left side, so both halves of a row keep the same height.
        localLayoutParams3.height = ((WeShopShopHomeView.getScreenWidth(this.homeView) - CommonUtils.dpToPxFloat(this.activity, 30.0F)) / 2);
        localLayoutParams4.height = ((WeShopShopHomeView.getScreenWidth(this.homeView) - CommonUtils.dpToPxFloat(this.activity, 30.0F)) / 2);
        localShopViewHolder.rightImageBox.setLayoutParams(localLayoutParams4);
        localShopViewHolder.rightImage.setLayoutParams(localLayoutParams3);
        this.activity.imageLoader.loadImage(this.activity, ServerApi.buildImageUrl(this.activity, (String)localContactItem2.imageUrls.get(0), (WeShopShopHomeView.getScreenWidth(this.homeView) - CommonUtils.dpToPxFloat(this.activity, 15.0F)) / 2), localShopViewHolder.rightImage, (WeShopShopHomeView.getScreenWidth(this.homeView) - CommonUtils.dpToPxFloat(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(this.homeView) - CommonUtils.dpToPxFloat(this.activity, 15.0F)) / 2, null, 0);
        localShopViewHolder.rightTitle.setText(localContactItem2.title);
        localShopViewHolder.rightPrice.setText(localContactItem2.price.getDisplayText());
        localShopViewHolder.rightLayout.setOnClickListener(new ShopRightItemClickListener(this, localContactItem2));
      }
    }
    return paramView;
  }
}
