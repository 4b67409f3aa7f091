/*
 * Feeds the receiver-address list, reading the view's address data afresh in every call instead of
 * keeping its own copy. Counts and rows therefore follow whatever list the view holds now. Each
 * row shows a postcode, an address and a default marker. Two text views are wired to
 * ReceiverAddressSelectListener and ReceiverAddressEditListener with the row's position, and those
 * listeners use this adapter's view and activity fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter
{
  final WeShopReceiverAddressMgtView view;
  /**
   * Package-private so the row listeners can set results and start screens on it.
   */
  BaseActivity activity;
  private LayoutInflater inflater;

  public ReceiverAddressAdapter(WeShopReceiverAddressMgtView paramWeShopReceiverAddressMgtView, BaseActivity paramBaseActivity)
  {
    this.view = paramWeShopReceiverAddressMgtView;
    this.activity = paramBaseActivity;
    this.inflater = LayoutInflater.from(this.activity);
  }

  @Override
  public final int getCount()
  {
    return WeShopReceiverAddressMgtView.getAddressData(this.view).addresses.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return WeShopReceiverAddressMgtView.getAddressData(this.view).addresses.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ReceiverAddressViewHolder localReceiverAddressViewHolder;
    // A null convertView is inflated and given a holder in its tag; a recycled one reuses its
    // holder, which must have come from this adapter.
    if (paramView == null)
    {
      paramView = this.inflater.inflate(R.layout.weshop_receiver_address_item, null);
      localReceiverAddressViewHolder = new ReceiverAddressViewHolder(this.view);
      localReceiverAddressViewHolder.selectView = ((TextView)paramView.findViewById(R.id.receiver_select));
      localReceiverAddressViewHolder.editView = ((TextView)paramView.findViewById(R.id.receiver_edit));
      localReceiverAddressViewHolder.zipText = ((TextView)paramView.findViewById(R.id.receiver_zip));
      localReceiverAddressViewHolder.addressText = ((TextView)paramView.findViewById(R.id.receiver_address));
      localReceiverAddressViewHolder.defaultTag = ((TextView)paramView.findViewById(R.id.receiver_default));
      paramView.setTag(localReceiverAddressViewHolder);
    }
    else
    {
      localReceiverAddressViewHolder = (ReceiverAddressViewHolder)paramView.getTag();
    }
    ReceiverInfo localReceiverInfo = (ReceiverInfo)WeShopReceiverAddressMgtView.getAddressData(this.view).addresses.get(paramInt);
    // The marker is set both ways because a recycled row may still show the previous address's
    // state.
    if (localReceiverInfo.isDefault)
      localReceiverAddressViewHolder.defaultTag.setVisibility(View.VISIBLE);
    else
      localReceiverAddressViewHolder.defaultTag.setVisibility(View.GONE);
    localReceiverAddressViewHolder.zipText.setText(localReceiverInfo.postCode);
    localReceiverAddressViewHolder.addressText.setText(localReceiverInfo.address);
    // Listeners are replaced on each bind so a recycled row acts on its new position.
    localReceiverAddressViewHolder.selectView.setOnClickListener(new ReceiverAddressSelectListener(this, paramInt));
    localReceiverAddressViewHolder.editView.setOnClickListener(new ReceiverAddressEditListener(this, paramInt));
    return paramView;
  }
}
