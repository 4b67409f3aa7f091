/*
 * Edits a receiver address: a new one, or the ReceiverInfo given in the intent when IsModify is
 * true. The constructor inflates the form, fills each field from the ReceiverInfo, attaches the
 * area-row and save listeners, and registers CityResultListener for the picker's results. The
 * static getters give those listeners the fields, the handler, the modify flag and the city list,
 * which setCityList stores.
 */
package cn.zhui.client3244229.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Parcelable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;

import java.util.ArrayList;

import unnamed.AddAddressClickListener;
import unnamed.CityResultListener;
import unnamed.EmptyDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;
import unnamed.SaveAddressClickListener;

/**
 * Adds a receiver address, or changes the one handed in when IsModify is set: the area row opens
 * the province, city and district picker, the button saves.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
	/**
	 * Public, and created in the constructor from this activity.
	 */
	public LoadingDialog progressDialog;
	private final BaseActivity activity;
	/**
	 * Bound to the thread that runs the constructor.
	 */
	private final Handler mainHandler = new Handler();
	private final ReceiverInfo receiverInfo;
	private final boolean modify;
	/**
	 * Null until setCityList is called.
	 */
	private ArrayList<Parcelable> cityList;
	private final TextView provinceText;
	private final TextView cityText;
	private final TextView districtText;
	private final EditText addressEdit;
	private final EditText nameEdit;
	private final EditText mobileEdit;
	private final EditText postCodeEdit;
	private final CheckBox defaultCheck;

	public WeShopReceiverAddressAddView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_receiver_address_add, this);
		progressDialog = LoadingDialog.create(activity);
		provinceText = (TextView) findViewById(R.id.province_text);
		cityText = (TextView) findViewById(R.id.city_text);
		districtText = (TextView) findViewById(R.id.district_text);
		addressEdit = (EditText) findViewById(R.id.address_edit);
		nameEdit = (EditText) findViewById(R.id.name_edit);
		mobileEdit = (EditText) findViewById(R.id.mobile_edit);
		postCodeEdit = (EditText) findViewById(R.id.postcode_edit);
		defaultCheck = (CheckBox) findViewById(R.id.default_check);
		// False when the extra is missing, so the form adds an address.
		modify = activity.getIntent().getBooleanExtra("IsModify", false);
		ReceiverInfo given = (ReceiverInfo) activity.getIntent().getSerializableExtra("ReceiverInfo");
		// Without a given address a new ReceiverInfo is used, so the fills below always have an
		// object to read.
		receiverInfo = given != null ? given : new ReceiverInfo();
		provinceText.setText(receiverInfo.provinceName);
		cityText.setText(receiverInfo.cityName);
		districtText.setText(receiverInfo.districtName);
		addressEdit.setText(receiverInfo.address);
		nameEdit.setText(receiverInfo.receiverName);
		mobileEdit.setText(receiverInfo.mobileNumber);
		postCodeEdit.setText(receiverInfo.postCode);
		defaultCheck.setChecked(receiverInfo.isDefault);
		// Tapping the area row is handled by AddAddressClickListener.
		findViewById(R.id.area_row).setOnClickListener(new AddAddressClickListener(this));
		// Saving is handled by SaveAddressClickListener.
		findViewById(R.id.btn_save).setOnClickListener(new SaveAddressClickListener(this));
		// Replaces the host's earlier result callback, so the picker's results reach this view.
		activity.resultCallback = new CityResultListener(this);
	}

	/** Shows message in a dialog that only closes. */
	public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		// Closing is handled by EmptyDialogClickListener with this view.
		new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_info_title).setMessage(message)
				.setNeutralButton(R.string.dialog_close, new EmptyDialogClickListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getMainHandler(WeShopReceiverAddressAddView view) {
		return view.mainHandler;
	}

	/**
	 * Returns the object the fields were filled from; typing in the fields does not change it.
	 */
	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
		return view.receiverInfo;
	}

	public static boolean isModify(WeShopReceiverAddressAddView view) {
		return view.modify;
	}

	public static ArrayList<Parcelable> getCityList(WeShopReceiverAddressAddView view) {
		return view.cityList;
	}

	public static void setCityList(WeShopReceiverAddressAddView view, ArrayList<Parcelable> cityList) {
		view.cityList = cityList;
	}

	public static TextView getProvinceText(WeShopReceiverAddressAddView view) {
		return view.provinceText;
	}

	public static TextView getCityText(WeShopReceiverAddressAddView view) {
		return view.cityText;
	}

	public static TextView getDistrictText(WeShopReceiverAddressAddView view) {
		return view.districtText;
	}

	public static EditText getAddressEdit(WeShopReceiverAddressAddView view) {
		return view.addressEdit;
	}

	public static EditText getNameEdit(WeShopReceiverAddressAddView view) {
		return view.nameEdit;
	}

	public static EditText getMobileEdit(WeShopReceiverAddressAddView view) {
		return view.mobileEdit;
	}

	public static EditText getPostCodeEdit(WeShopReceiverAddressAddView view) {
		return view.postCodeEdit;
	}

	public static boolean isDefaultChecked(WeShopReceiverAddressAddView view) {
		// Reads the checkbox at call time, so it tracks the user's choice rather than the starting
		// isDefault.
		return view.defaultCheck.isChecked();
	}
}
