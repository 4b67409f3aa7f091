/*
 * Builds a scrolling form from a server's ActionResponse and sends what the user enters to the
 * item's action. bind hands the activity callbacks that point back at this view, then posts an
 * ActionViewBuilder to the main looper, which lays out the groups. The inputs the groups create
 * are kept in fields, checkedValues, photoUri and fileUri, and submitForm or launchAction read
 * them when a send starts. send runs the shared ActionWorker on a new thread and keeps ready false
 * until setLoadingState resets it. The answer is stored by setResult and posted by finishAction;
 * the static accessors give helper classes reach into the view's private state.
 */
package cn.zhui.client3244229.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.ActionBundleWriter;
import unnamed.ActionCheckLayout;
import unnamed.ActionCommentLayout;
import unnamed.ActionCommentWatcher;
import unnamed.ActionDispatcher;
import unnamed.ActionFieldView;
import unnamed.ActionGroup;
import unnamed.ActionImageClickListener;
import unnamed.ActionItem;
import unnamed.ActionItemLayout;
import unnamed.ActionLinkPair;
import unnamed.ActionResponse;
import unnamed.ActionResult;
import unnamed.ActionSendClickListener;
import unnamed.ActionViewBuilder;
import unnamed.ActionViewCompleteCallback;
import unnamed.ActionViewNoopCommentEditorListener;
import unnamed.ActionViewNoopEditorListener;
import unnamed.ActionViewNoopMultiLineEditorListener;
import unnamed.ActionWorker;
import unnamed.ActivityResultHandler;
import unnamed.CatalogCheckListener;
import unnamed.CatalogOption;
import unnamed.CatalogSpinnerListener;
import unnamed.ClearImageClickListener;
import unnamed.ClearPhotoClickListener;
import unnamed.DialogActionHandler;
import unnamed.GroupImageClickListener;
import unnamed.InnerItem;
import unnamed.LoadingDialog;
import unnamed.PickFileClickListener;
import unnamed.ServerApi;
import unnamed.TakePhotoClickListener;

/**
 * A screen the server describes (an ActionResponse): a form of groups with the buttons that send
 * it, or (any other displayType) the groups with a comment box. A group's type picks its field:
 * 0 a text, 1 a longer text, 2 a catalog spinner (reloaded when the field its parentKey names
 * changes), 3 a check list, 4 a picture card, 5 a photo from the camera, 6 a file. Sends run in an
 * ActionWorker; the answer shows in a DialogActionHandler.
 */
public class ActionView extends ScrollView {
	public BaseActivity activity;
	public ActionItem actionItem;
	/**
	 * Bound to the main looper, so a Runnable posted from the worker thread, such as resultState
	 * in finishAction, runs on the UI thread.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());
	private ActionResponse response;
	private LinearLayout container;
	private LoadingDialog progressDialog;
	/**
	 * Holds one entry per text (type 0 or 1) or spinner (type 2) group, in the order they were
	 * added. submitForm sends them in that order.
	 */
	private ArrayList<ActionFieldView> fields = new ArrayList<ActionFieldView>();
	/**
	 * A raw list that submitForm casts item by item to ActionLinkPair; this class only reads it,
	 * and getCheckedValues gives other classes the live list.
	 */
	private ArrayList checkedValues = new ArrayList();
	private ActionWorker worker = new ActionWorker(this);
	private InnerItem request;
	private DialogActionHandler resultState;
	/**
	 * Blocks a second send: send sets it false, and only setLoadingState can set it true again.
	 */
	private boolean ready = true;
	private boolean loaded;
	/**
	 * These four pending-result fields change only through their static setters and are read only
	 * through their getters.
	 */
	private boolean hasPendingResult;
	private int pendingRequestCode;
	private int pendingResultCode;
	private Intent pendingData;
	/**
	 * Null means nothing is attached, and submitForm then skips the photo or file group.
	 */
	private Uri photoUri;
	private Uri fileUri;
	/**
	 * Created once per view, so a second type 5 group replaces the first one's preview views.
	 */
	private PhotoHolder photoHolder = new PhotoHolder();
	private Button addFileButton;
	private LinearLayout fileLayout;
	private TextView fileName;
	private ActionCommentLayout commentLayout;

	/** The photo group's preview. */
	public static final class PhotoHolder {
		public ImageView photoView;
		public LinearLayout photoLayout;
	}

	public ActionView(Context context) {
		super(context);
		// A ScrollView takes a single child, so every group goes into this vertical container. The
		// padding is in pixels.
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setPadding(16, 16, 16, 16);
		addView(container);
	}

	/** Shows response for item; activity hands this view its results and saved state. The last argument is not used. */
	public void bind(BaseActivity activity, ActionItem item, ActionResponse response, int shareType) {
		this.activity = activity;
		this.actionItem = item;
		this.response = response;
		progressDialog = LoadingDialog.create(activity);
		activity.resultCallback = new ActivityResultHandler(this);
		activity.bundleFiller = new ActionBundleWriter(this);
		activity.resumeCallback = new ActionViewCompleteCallback(this, response);
		// Posting instead of building here means the layout is built on a later pass of the main
		// looper, after bind has set every field.
		handler.post(new ActionViewBuilder(this));
	}

	/** Adds group's title and field to parent. */
	public static void addGroupView(ActionView view, LinearLayout parent, ActionGroup group, int index) {
		BaseActivity context = view.activity;
		TextView label = new TextView(context);
		label.setText(group.title);
		label.setTextColor(view.getResources().getColor(R.color.dark_text));
		label.setPadding(0, 16, 0, 4);
		parent.addView(label);
		// A group of any other type gets its title label and no input.
		switch (group.type) {
		case 0:
		case 1:
			EditText edit = new EditText(context);
			edit.setText(group.value);
			if (group.type == 0) {
				edit.setSingleLine();
				edit.setOnEditorActionListener(new ActionViewNoopEditorListener(view));
			} else {
				edit.setMinLines(3);
				edit.setOnEditorActionListener(new ActionViewNoopMultiLineEditorListener(view));
			}
			// Text fields carry no options; submitForm reads their text instead.
			view.fields.add(new ActionFieldView(group, edit, null));
			parent.addView(edit);
			break;
		case 2:
			Spinner spinner = new Spinner(context);
			ArrayList<String> texts = new ArrayList<String>();
			// The options are cast to CatalogOption. The spinner shows each option's text, and
			// submitForm sends its value.
			for (Object option : group.options) {
				texts.add(((CatalogOption) option).text);
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_item, texts);
			adapter.setDropDownViewResource(R.layout.spinner_item);
			spinner.setAdapter(adapter);
			// The copy keeps the adapter's order, so a selected position indexes the matching
			// option. For example, position 2 sends options.get(2).value.
			view.fields.add(new ActionFieldView(group, spinner, new ArrayList(group.options)));
			parent.addView(spinner);
			break;
		case 3:
			// Each option gets its own check box, with the option stored as its tag. Check boxes
			// are not added to fields, so their choices reach submitForm only through
			// checkedValues.
			for (Object option : group.options) {
				ActionCheckLayout cell = new ActionCheckLayout(view, context);
				cell.checkBox.setText(((CatalogOption) option).text);
				cell.checkBox.setTag(option);
				cell.checkBox.setOnCheckedChangeListener(new CatalogCheckListener(view, group));
				parent.addView(cell);
			}
			break;
		case 4:
			ActionItemLayout card = new ActionItemLayout(view, context);
			context.imageLoader.display(context, ServerApi.buildImageUrl(context, group.value, 0, 0), card.image, null, 0, 0, null, 0);
			card.image.setOnClickListener(new GroupImageClickListener(view, group));
			card.button.setOnClickListener(new ActionImageClickListener(view, group));
			parent.addView(card);
			break;
		case 5:
			// The preview is 240 by 240 pixels and stays hidden until handleActivityResult shows a
			// photo for request 1.
			parent.addView(button(context, R.string.take_photo, new TakePhotoClickListener(view)));
			view.photoHolder.photoView = new ImageView(context);
			view.photoHolder.photoLayout = new LinearLayout(context);
			view.photoHolder.photoLayout.addView(view.photoHolder.photoView, new LinearLayout.LayoutParams(240, 240));
			view.photoHolder.photoLayout.addView(button(context, R.string.remove, new ClearPhotoClickListener(view)));
			view.photoHolder.photoLayout.setVisibility(View.GONE);
			parent.addView(view.photoHolder.photoLayout);
			break;
		case 6:
			// The file row starts hidden. The add button stays until handleActivityResult swaps
			// the two for request 3.
			view.addFileButton = button(context, R.string.add_file, new PickFileClickListener(view));
			view.fileName = new TextView(context);
			view.fileLayout = new LinearLayout(context);
			view.fileLayout.addView(view.fileName);
			view.fileLayout.addView(button(context, R.string.remove, new ClearImageClickListener(view)));
			view.fileLayout.setVisibility(View.GONE);
			parent.addView(view.addFileButton);
			parent.addView(view.fileLayout);
			break;
		default:
			break;
		}
	}

	private static Button button(Context context, int text, View.OnClickListener listener) {
		Button button = new Button(context);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	/** Has each catalog whose options follow another field's choice reloaded by that field's spinner. */
	public static void afterGroupsAdded(ActionView view) {
		// Compares every pair of fields. A spinner holds one item-selected listener, so if several
		// fields name the same parent, only the last of them in fields stays tied to it.
		for (ActionFieldView field : view.fields) {
			for (ActionFieldView parent : view.fields) {
				if (!field.group.parentKey.equals("") && field.group.parentKey.equals(parent.group.key)
						&& parent.view instanceof Spinner) {
					((Spinner) parent.view).setOnItemSelectedListener(new CatalogSpinnerListener(view, field, parent));
				}
			}
		}
	}

	/** Shows the response's groups, then a comment box that sends to the response's first item. */
	public static void addResponseView(ActionView view, LinearLayout parent, ActionResponse response) {
		for (int i = 0; i < response.groups.size(); i++) {
			addGroupView(view, parent, response.groups.get(i), i);
		}
		// The comment box comes after every group, and its send button carries the whole response.
		view.commentLayout = new ActionCommentLayout(view, view.activity);
		view.commentLayout.input.addTextChangedListener(new ActionCommentWatcher(view, view.commentLayout));
		view.commentLayout.input.setOnEditorActionListener(new ActionViewNoopCommentEditorListener(view));
		view.commentLayout.sendButton.setOnClickListener(new ActionSendClickListener(view, response));
		parent.addView(view.commentLayout);
	}

	/** Sends the fields, the checked options and the attached photo and file to item's action. */
	public static void submitForm(ActionView view, Context context, ActionItem item, ArrayList groups) {
		// The form is key=value pairs joined by '&', each side URL-encoded, so a text field keyed
		// Name holding "a b" gives "Name=a+b".
		StringBuilder form = new StringBuilder();
		for (ActionFieldView field : view.fields) {
			// A spinner with nothing selected (position -1, for example when it has no options)
			// sends an empty value.
			if (field.view instanceof Spinner) {
				int position = ((Spinner) field.view).getSelectedItemPosition();
				append(form, field.group.key, position < 0 ? "" : ((CatalogOption) field.options.get(position)).value);
			} else {
				// The cast holds because addGroupView adds only an EditText or a Spinner to
				// fields.
				append(form, field.group.key, ((EditText) field.view).getText().toString());
			}
		}
		// Checked pairs follow the fields, with first as the key and second as the value.
		for (Object pair : view.checkedValues) {
			append(form, ((ActionLinkPair) pair).first, ((ActionLinkPair) pair).second);
		}
		// Only type 5 and type 6 groups that have a uri send content: the whole file as Base64
		// with no line breaks. Three bytes become four characters.
		try {
			for (Object g : groups) {
				ActionGroup group = (ActionGroup) g;
				Uri uri = group.type == 5 ? view.photoUri : group.type == 6 ? view.fileUri : null;
				if (uri != null) {
					append(form, group.key, Base64.encodeToString(read(context, uri), Base64.NO_WRAP));
				}
			}
		} catch (IOException e) {
			// A failed read shows its message and nothing is sent; ready is left as it was,
			// because send is never reached.
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
			return;
		}
		send(view, item, item.zid, form.toString());
	}

	/** Sends the comment box's text to item's action, for the item zid. */
	public static void launchAction(ActionView view, Activity activity, ActionItem item, int zid) {
		StringBuilder form = new StringBuilder();
		// The comment form has the single key Comment; for example, "hi" gives "Comment=hi".
		append(form, "Comment", view.commentLayout.input.getText().toString());
		send(view, item, zid, form.toString());
	}

	/** Starts the worker on item's action, unless a send is still running. */
	private static void send(ActionView view, ActionItem item, int zid, String form) {
		// A send made while another is still running is dropped without notice.
		if (!view.ready) {
			return;
		}
		view.ready = false;
		view.request = new InnerItem(false, null, item);
		view.request.path = "/action/Submit";
		// With zid 7, actionId 3, sourceId "a b" and an empty actionParam, params becomes
		// "&ZID=7&ActionID=3&SourceID=a+b". actionParam is appended as it stands, without
		// encoding.
		view.request.params = "&ZID=" + zid + "&ActionID=" + item.actionId + "&SourceID=" + URLEncoder.encode(item.sourceId)
				+ item.actionParam;
		view.request.container = form;
		// The dialog is shown on the calling thread before the worker starts on its own thread.
		// The same worker object serves every send and each load-more.
		view.progressDialog.show();
		new Thread(view.worker).start();
	}

	private static void append(StringBuilder form, String key, String value) {
		// The '&' is added only after the first pair. Encoding both sides keeps '&' or '=' inside
		// a value from splitting it: key k with value "a&b" appends "k=a%26b".
		form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(key)).append('=').append(URLEncoder.encode(value));
	}

	private static byte[] read(Context context, Uri uri) throws IOException {
		InputStream in = context.getContentResolver().openInputStream(uri);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] chunk = new byte[8192];
		// Reads the whole stream into memory in 8192-byte chunks and stops when read returns 0 or
		// -1.
		for (int n; (n = in.read(chunk)) > 0; ) {
			out.write(chunk, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	/** Shows the photo the camera wrote (request 1) or the file picked (request 3). */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1 reads the fixed camera.jpg in the app's external files folder. inSampleSize 4
		// decodes at a quarter of the width and height, so a 4000x3000 image shows as 1000x750.
		// photoUri points at the full file, so submitForm sends the original bytes, not the
		// preview.
		if (requestCode == 1) {
			File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar
					+ "Android/data/" + activity.getPackageName() + "/files/camera.jpg");
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 4;
			photoUri = Uri.fromFile(file);
			photoHolder.photoView.setImageBitmap(BitmapFactory.decodeFile(file.getPath(), options));
			photoHolder.photoLayout.setVisibility(View.VISIBLE);
		} else if (requestCode == 3) {
			// Request 3 shows the last segment of the picked uri as the file's name.
			fileUri = data.getData();
			fileName.setText(fileUri.getLastPathSegment());
			addFileButton.setVisibility(View.GONE);
			fileLayout.setVisibility(View.VISIBLE);
		}
	}

	/** Shows a refused send's message. */
	public void handleResult(ActionResult result) {
		ActionDispatcher.showMessage(activity, result.message, result);
	}

	/** Shows the answer of a send that succeeded. */
	public static void finishAction(ActionView view) {
		// setResult must run first; otherwise this posts whatever resultState held before.
		view.handler.post(view.resultState);
	}

	public static void setResult(ActionView view, ActionResponse answer) {
		view.resultState = new DialogActionHandler(view, answer);
	}

	public static DialogActionHandler getResultState(ActionView view) {
		return view.resultState;
	}

	/** The worker, set to ask for the next page of the answer. */
	public static Runnable getLoadMoreTask(ActionView view) {
		// Each call moves the request one page further, and it needs the request that send
		// created.
		view.request.mode++;
		return view.worker;
	}

	public static ActionWorker getWorker(ActionView view) {
		return view.worker;
	}

	public static InnerItem getInnerItem(ActionView view) {
		return view.request;
	}

	public static LoadingDialog getProgressDialog(ActionView view) {
		return view.progressDialog;
	}

	/**
	 * The only way to clear the block that send sets.
	 */
	public static void setLoadingState(ActionView view, boolean ready) {
		view.ready = ready;
	}

	public static BaseActivity getContext(ActionView view) {
		return view.activity;
	}

	/**
	 * getContext, getActivity and getHostActivity all return the same activity.
	 */
	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static BaseActivity getHostActivity(ActionView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(ActionView view) {
		return view.actionItem;
	}

	/** The item the comment box writes about. */
	public static ActionItem getCommentInfo(ActionView view) {
		// Returns the same item as getActionItem.
		return view.actionItem;
	}

	public static ActionResponse getResponse(ActionView view) {
		return view.response;
	}

	public static LinearLayout getContainer(ActionView view) {
		return view.container;
	}

	public static ArrayList<ActionFieldView> getFields(ActionView view) {
		// Returns the live list, so changes made by the caller change what submitForm sends.
		return view.fields;
	}

	public static ArrayList getCheckedValues(ActionView view) {
		return view.checkedValues;
	}

	public static PhotoHolder getPhotoHolder(ActionView view) {
		return view.photoHolder;
	}

	public static void setPhotoUri(ActionView view, Uri uri) {
		view.photoUri = uri;
	}

	public static void setFileUri(ActionView view, Uri uri) {
		view.fileUri = uri;
	}

	public static Button getAddFileButton(ActionView view) {
		return view.addFileButton;
	}

	public static LinearLayout getFileLayout(ActionView view) {
		return view.fileLayout;
	}

	public static boolean isLoaded(ActionView view) {
		return view.loaded;
	}

	public static void setLoaded(ActionView view, boolean loaded) {
		view.loaded = loaded;
	}

	public static boolean hasPendingResult(ActionView view) {
		return view.hasPendingResult;
	}

	public static void setHasPendingResult(ActionView view, boolean pending) {
		view.hasPendingResult = pending;
	}

	public static int getPendingRequestCode(ActionView view) {
		return view.pendingRequestCode;
	}

	public static void setPendingRequestCode(ActionView view, int requestCode) {
		view.pendingRequestCode = requestCode;
	}

	public static int getPendingResultCode(ActionView view) {
		return view.pendingResultCode;
	}

	public static void setPendingResultCode(ActionView view, int resultCode) {
		view.pendingResultCode = resultCode;
	}

	public static Intent getPendingData(ActionView view) {
		return view.pendingData;
	}

	public static void setPendingData(ActionView view, Intent data) {
		view.pendingData = data;
	}
}
