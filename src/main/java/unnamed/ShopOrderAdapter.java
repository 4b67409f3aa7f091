/*
 * List adapter for an order detail page, backed by the order detail's items list. A row is a goods
 * row when its item has a goodsId; otherwise it is a summary row showing the order's receiver and
 * payment. Each kind inflates its own layout and fills its own holder. Goods rows show the image,
 * label, title, specification, price, quantity and up to two action buttons from the item's first
 * two actions. The buttons and the row get listeners built from this adapter and the item.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopOrderDetailPage;

public final class ShopOrderAdapter extends BaseAdapter {
	/**
	 * Its items list is the data: getCount and getItem read it directly, and getItemId returns the
	 * position itself.
	 */
	private OrderDetail orderDetail;
	/**
	 * Supplies the strings, colours and imageLoader that goods rows use.
	 */
	BaseActivity activity;
	private LayoutInflater inflater;

	public ShopOrderAdapter(WeShopOrderDetailPage page, BaseActivity activity,
			OrderDetail orderDetail) {
		this.activity = activity;
		// The inflater is fetched once through the layout_inflater system service and reused for
		// every row.
		this.inflater = ((LayoutInflater) activity
				.getSystemService("layout_inflater"));
		this.orderDetail = orderDetail;
	}

	@Override
	public final int getCount() {
		return this.orderDetail.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.orderDetail.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OrderItem item = (OrderItem) this.orderDetail.items.get(position);
		// A null item returns convertView unchanged, which may itself be null.
		if (item != null) {
			if (item.goodsId != null) {
				ShopItemHolder holder;
				// A new holder and layout are made when there is no view to reuse or the view has
				// no tag; otherwise the holder is read back from the tag.
				if ((convertView == null) || (convertView.getTag() == null)) {
					holder = new ShopItemHolder(this);
					convertView = this.inflater.inflate(R.layout.shop_order_goods_item, null);
					holder.image = ((ImageView) convertView
							.findViewById(R.id.goods_image));
					holder.labelText = ((TextView) convertView
							.findViewById(R.id.goods_label));
					holder.titleText = ((TextView) convertView
							.findViewById(R.id.goods_title));
					holder.specText = ((TextView) convertView
							.findViewById(R.id.goods_spec));
					holder.priceText = ((TextView) convertView
							.findViewById(R.id.item_subtitle));
					holder.quantityText = ((TextView) convertView
							.findViewById(R.id.quantity));
					holder.firstActionButton = ((TextView) convertView
							.findViewById(R.id.goods_action_first));
					holder.secondActionButton = ((TextView) convertView
							.findViewById(R.id.goods_action_second));
				} else {
					holder = (ShopItemHolder) convertView.getTag();
				}
				// The URL comes from ServerApi.buildImageUrl, given the item's imagePath and 0 for
				// both size arguments.
				this.activity.imageLoader.display(this.activity, ServerApi.buildImageUrl(this.activity,
						item.imagePath, 0, 0), holder.image, null, 0, 0, null,
						0);

				// An empty or null label hides the view so it takes no space.
				if ((item.label == null) || (item.label.equals(""))) {
					holder.labelText.setVisibility(View.GONE);
				} else {
					holder.labelText.setVisibility(View.VISIBLE);
					holder.labelText.setText(item.label);
				}
				holder.titleText.setText(item.title);
				holder.specText.setText(item.specification);
				holder.priceText.setText(item.price.format());
				// The order_quantity string is followed directly by the number with no separator;
				// a quantity of 2 appends "2".
				holder.quantityText.setText(
						this.activity.getString(R.string.order_quantity)
						+ item.quantity);

				// A null actions list hides both buttons; otherwise each button is decided by its
				// own index.
				if (item.actions != null) {
					// The first button shows only when the list has at least one entry and entry 0
					// is not null; a list with one action shows only this button.
					if ((item.actions.size() <= 0)
							|| (item.actions.get(0) == null)) {
						holder.firstActionButton.setVisibility(View.GONE);
					} else {
						holder.firstActionButton.setVisibility(View.VISIBLE);
						holder.firstActionButton.setText(
								((ActionItem) item.actions.get(0)).title);
						// Types 244 and 245 get the alternate background and a colour resource.
						// Every other type gets opaque white text.
						if ((((ActionItem) item.actions.get(0)).type == 244)
								|| (((ActionItem) item.actions.get(0)).type == 245)) {
							holder.firstActionButton
									.setBackgroundResource(R.drawable.btn_order_action_alt);
							holder.firstActionButton
									.setTextColor(this.activity.getResources()
											.getColor(R.color.secondary_text));
						} else {
							holder.firstActionButton.setBackgroundResource(R.drawable.btn_order_action);
							holder.firstActionButton.setTextColor(Color.WHITE);
						}
						// Each bind attaches a new listener, replacing the one left by the row's
						// earlier item.
						holder.firstActionButton.setOnClickListener(new FirstActionClickListener(this, item));
					}

					// The second button needs at least two entries with entry 1 not null, and
					// follows the same 244 and 245 styling rule as the first.
					if ((item.actions.size() <= 1)
							|| (item.actions.get(1) == null)) {
						holder.secondActionButton.setVisibility(View.GONE);
					} else {
						holder.secondActionButton.setVisibility(View.VISIBLE);
						holder.secondActionButton.setText(
								((ActionItem) item.actions.get(1)).title);
						if ((((ActionItem) item.actions.get(1)).type == 244)
								|| (((ActionItem) item.actions.get(1)).type == 245)) {
							holder.secondActionButton
									.setBackgroundResource(R.drawable.btn_order_action_alt);
							holder.secondActionButton
									.setTextColor(this.activity.getResources()
											.getColor(R.color.secondary_text));
						} else {
							holder.secondActionButton.setBackgroundResource(R.drawable.btn_order_action);
							holder.secondActionButton.setTextColor(Color.WHITE);
						}
						holder.secondActionButton.setOnClickListener(new SecondActionClickListener(this, item));
					}
				} else {
					holder.firstActionButton.setVisibility(View.GONE);
					holder.secondActionButton.setVisibility(View.GONE);
				}
				convertView.setOnClickListener(new ItemClickListener(this, item));
			} else {
				// rows without goods show the order summary
				SummaryHolder summaryHolder;
				if ((convertView == null) || (convertView.getTag() == null)) {
					summaryHolder = new SummaryHolder(this);
					convertView = this.inflater.inflate(R.layout.shop_order_summary_item, null);
					summaryHolder.receiverNameText = ((TextView) convertView
							.findViewById(R.id.order_receiver_name));
					summaryHolder.receiverPhoneText = ((TextView) convertView
							.findViewById(R.id.order_receiver_phone));
					summaryHolder.receiverAddressText = ((TextView) convertView
							.findViewById(R.id.order_receiver_address));
					summaryHolder.paymentTypeText = ((TextView) convertView
							.findViewById(R.id.order_payment_type));
					summaryHolder.paymentAmountText = ((TextView) convertView
							.findViewById(R.id.order_payment_amount));
				} else {
					summaryHolder = (SummaryHolder) convertView.getTag();
				}

				// Every summary row shows the same receiver and payment fields of the order
				// detail, whatever item the row holds.
				summaryHolder.receiverNameText.setText(this.orderDetail.receiver.name);
				summaryHolder.receiverPhoneText.setText(this.orderDetail.receiver.phone);
				summaryHolder.receiverAddressText.setText(this.orderDetail.receiver.address);
				summaryHolder.paymentTypeText.setText(this.orderDetail.payment.type);
				summaryHolder.paymentAmountText.setText(this.orderDetail.payment.amount);
			}
		}
		return convertView;
	}
}
