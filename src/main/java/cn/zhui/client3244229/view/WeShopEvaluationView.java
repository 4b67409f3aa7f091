package cn.zhui.client3244229.view;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AddPictureClickListener;
import unnamed.CharCountWatcher;
import unnamed.EvaluationDismissDialogListener;
import unnamed.EvaluationRefreshCallback;
import unnamed.PicGroup;
import unnamed.PicturePreviewAdapter;
import unnamed.PicturesResultHandler;
import unnamed.SubmitClickListener;

/**
 * Evaluates a finished order (the opened item's parameter, SHOPINFO, names it) with text and
 * pictures, or posts it as a topic. The chosen pictures (content Uris) always end with the add
 * entry, Uri.EMPTY, which the picker is handed and gives back last; each picture before it is
 * uploaded once.
 */
public class WeShopEvaluationView extends RelativeLayout {
	public BaseActivity context;
	public Handler handler = new Handler();
	public InputMethodManager im;
	public EditText commentEdit;
	public TextView charCountText;
	/** The device's picture folders, by name; the picker opens the first. */
	public ArrayList coverList = new ArrayList();
	public ArrayList selectedPics = new ArrayList();
	public ArrayList picGroups = new ArrayList();
	public PicturePreviewAdapter previewAdapter;
	public GridView galleryPreview;
	public View ll_singlePic;
	public View ll_actions;
	public String SHOPINFO;
	/** What is evaluated, shown above the pictures. */
	public String comment;
	private final HashMap uploads = new HashMap();

	public WeShopEvaluationView(BaseActivity activity) {
		super(activity);
		this.context = activity;
		inflate(activity, R.layout.weshop_evaluation, this);
		im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		commentEdit = (EditText) findViewById(R.id.comment_edit);
		charCountText = (TextView) findViewById(R.id.char_count);
		galleryPreview = (GridView) findViewById(R.id.gallery_preview);
		ll_singlePic = findViewById(R.id.ll_single_pic);
		ll_actions = findViewById(R.id.ll_actions);
		SHOPINFO = activity.actionItem.actionParam;
		comment = activity.actionItem.title;
		selectedPics.add(Uri.EMPTY);
		Cursor folders = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.BUCKET_DISPLAY_NAME }, null, null, null);
		while (folders != null && folders.moveToNext()) {
			if (!coverList.contains(folders.getString(0))) {
				coverList.add(folders.getString(0));
			}
		}
		if (folders != null) {
			folders.close();
		}
		commentEdit.addTextChangedListener(new CharCountWatcher(this));
		commentEdit.setText("");
		findViewById(R.id.btn_add_picture).setOnClickListener(new AddPictureClickListener(this));
		findViewById(R.id.btn_submit).setOnClickListener(new SubmitClickListener(this, activity.actionItem));
		activity.resumeCallback = new EvaluationRefreshCallback(this);
		activity.resultCallback = new PicturesResultHandler(this);
	}

	/** Shows what is evaluated. */
	public void loadComment(String comment) {
		((TextView) findViewById(R.id.topic_title)).setText(comment);
	}

	/**
	 * Whether every chosen picture is uploaded; picGroups then holds their uploads, in order.
	 */
	public boolean chkPicInfo() {
		picGroups = new ArrayList();
		for (int i = 0; i < selectedPics.size() - 1; i++) {
			PicGroup upload = uploadOf((Parcelable) selectedPics.get(i));
			if (upload.progress != 100) {
				return false;
			}
			picGroups.add(upload);
		}
		return true;
	}

	/** The upload of a chosen picture, kept while the view lives. */
	public PicGroup uploadOf(Parcelable picture) {
		if (!uploads.containsKey(picture)) {
			uploads.put(picture, new PicGroup());
		}
		return (PicGroup) uploads.get(picture);
	}

	/** Shows message in a dialog that only closes. */
	public void showMessage(BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_info_title).setMessage(message)
				.setNeutralButton(R.string.dialog_close, new EvaluationDismissDialogListener(this)).show();
	}
}
