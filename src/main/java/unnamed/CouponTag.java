package unnamed;

import java.io.Serializable;

/** A name a coupon carries: its kind (the shop it is for) or its label (who gave it). */
public class CouponTag implements Serializable {
	public String name;

	public CouponTag(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
