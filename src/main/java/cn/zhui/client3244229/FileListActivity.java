/*
 * Shows one directory at a time. show replaces the current folder and its sorted file array and
 * rebuilds the row names from that array. A click maps the row position back into the array, then
 * either opens a folder or returns the file's URI with RESULT_OK and closes.
 */
package cn.zhui.client3244229;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists a folder, starting in the app's own files, with ".." for the folder above; a folder opens,
 * a file is picked: it comes back as the result's data.
 */
public class FileListActivity extends ListActivity {
	private File folder;
	private File[] files;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.file_list);
		show(getExternalFilesDir(null));
	}

	private void show(File folder) {
		this.folder = folder;
		File[] found = folder.listFiles();
		// listFiles gives null when the folder cannot be listed; the empty array used instead
		// leaves only ".." on screen.
		files = found == null ? new File[0] : found;
		// The array itself is sorted before the names are built, so row order and file order stay
		// in step.
		Arrays.sort(files);
		ArrayList names = new ArrayList();
		names.add("..");
		for (File file : files) {
			names.add(file.getName() + (file.isDirectory() ? "/" : ""));
		}
		((TextView) findViewById(R.id.file_path)).setText(folder.getAbsolutePath());
		setListAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		// Row 0 is "..", so row n is files[n - 1]. At the filesystem root the parent is null and
		// the click is ignored.
		File file = position == 0 ? folder.getParentFile() : files[position - 1];
		if (file == null) {
			return;
		}
		if (file.isDirectory()) {
			show(file);
		} else {
			setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
			finish();
		}
	}
}
