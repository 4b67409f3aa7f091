package unnamed;

/**
 * Reads the payment SDK's result text, resultStatus={..};memo={..};result={..}. Its result repeats
 * the order text, which ends in &sign="..": the MD5 of what comes before it and the order's key.
 */
public final class PayResultParser {
	private String result = "";

	public PayResultParser(String text) {
		int start = text.indexOf("result={");
		if (start >= 0 && text.endsWith("}")) {
			result = text.substring(start + "result={".length(), text.length() - 1);
		}
	}

	/** 1 when the result carries an order text whose sign does not match key; 0 otherwise. */
	public int checkSign(String key) {
		if (result.equals("")) {
			return 0;
		}
		int at = result.lastIndexOf("&sign=\"");
		if (at < 0 || !result.endsWith("\"")) {
			return 1;
		}
		String sign = result.substring(at + "&sign=\"".length(), result.length() - 1);
		return CommonUtils.md5(result.substring(0, at) + key).equals(sign) ? 0 : 1;
	}
}
