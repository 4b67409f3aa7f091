/*
 * Holds one receiver address. It is built empty for a new address, or from one JSON item of the
 * server's receiver list, where a missing key leaves 0, "" or false.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One receiver address: the area ids and names picked, the street address and who receives there. */
public class ReceiverInfo implements Serializable {
	public int id;
	/** 0 means that level is not picked yet. */
	public int provinceId;
	public int cityId;
	public int districtId;
	public String provinceName = "";
	public String cityName = "";
	public String districtName = "";
	public String postCode = "";
	public String address = "";
	/**
	 * ServerApi.updateReceiver sends address and the area ids but not fullAddress or the area
	 * names, so those come only from the server.
	 */
	public String fullAddress = "";
	public String receiverName = "";
	public String mobileNumber = "";
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public boolean isDefault;

	public ReceiverInfo() {
	}

	/**
	 * Each field is read with an opt getter, so a key missing from the answer gives 0, "" or false
	 * instead of throwing.
	 */
	public ReceiverInfo(JSONObject json) {
		id = json.optInt("ID");
		provinceId = json.optInt("Province");
		cityId = json.optInt("City");
		districtId = json.optInt("District");
		provinceName = json.optString("ProvinceName");
		cityName = json.optString("CityName");
		districtName = json.optString("DistrictName");
		postCode = json.optString("PostCode");
		address = json.optString("Address");
		fullAddress = json.optString("FullAddress");
		receiverName = json.optString("ReceiverName");
		mobileNumber = json.optString("MobileNumber");
		areaCode = json.optString("AreaCode");
		phoneNumber = json.optString("PhoneNumber");
		phoneExt = json.optString("PhoneExt");
		// An address counts as the default only when the server says so; a missing key gives
		// false.
		isDefault = json.optBoolean("IsDefault");
	}
}
