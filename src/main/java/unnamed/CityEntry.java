/*
 * Holds an area's id and name, built either from the server's JSON or rebuilt from a Parcel. The
 * Parcel constructor and writeToParcel must keep the same field order, the int then the string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.io.Serializable;

/** One area (province, city or district) of the area lists. */
public class CityEntry implements Parcelable, Serializable {
	public int id;
	public String name = "";

	public CityEntry(JSONObject json) {
		id = json.optInt("ID");
		name = json.optString("Name");
	}

	/**
	 * Reads in the order writeToParcel writes, id then name; changing one without the other would
	 * mix up the fields.
	 */
	private CityEntry(Parcel in) {
		id = in.readInt();
		name = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
	}

	/**
	 * Android looks up this CREATOR field to rebuild entries and arrays of entries from a Parcel.
	 */
	public static final Parcelable.Creator<CityEntry> CREATOR = new Parcelable.Creator<CityEntry>() {
		@Override
		public CityEntry createFromParcel(Parcel in) {
			return new CityEntry(in);
		}

		@Override
		public CityEntry[] newArray(int size) {
			return new CityEntry[size];
		}
	};
}
