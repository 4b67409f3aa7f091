package unnamed;

import android.widget.TextView;

/** The views of an order's summary row: receiver and payment. */
final class SummaryHolder {
	TextView receiverNameText;
	TextView receiverPhoneText;
	TextView receiverAddressText;
	TextView paymentTypeText;
	TextView paymentAmountText;

	SummaryHolder(ShopOrderAdapter adapter) {
	}
}
