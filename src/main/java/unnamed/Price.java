package unnamed;

import java.io.Serializable;

/** A price, shown with the currency sign and two decimals. */
public class Price implements Serializable {
	public double value;

	public Price(double value) {
		this.value = value;
	}

	public String getDisplayText() {
		return "¥" + CommonUtils.formatTwoDecimals(value);
	}
}
