/*
 * Builds the book list from four parallel arrays indexed by row position. On a tap it reads the
 * stored ad style to pick ViewFileAct_Stable or ViewFileAct_Float, and starts that reader with the
 * book's asset path and chapter key as extras. The options menu writes that same ad style setting.
 * Because onListItemClick reads the preferences on every tap, a choice made in the dialog applies
 * to the next book opened without restarting the list.
 */
package com.solvoTix.eNovel.dulala;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Book list: shows the bundled books and opens the chosen one in the reader that the ad style names.
 */
public class Main extends ListActivity {

	/**
	 * Row i uses entry i of all four arrays, so they must stay the same length and in the same
	 * order; the loop in onCreate runs to BookPath.length.
	 */
	private static final String[] BookPath = { "book1.txt", "book2.txt", "book3.txt" };
	private static final String[] BookChap = { constantStr.Book1, constantStr.Book2, constantStr.Book3 };
	private static final int[] BookCover = { R.drawable.bm1, R.drawable.bm2, R.drawable.bm3 };
	private static final int[] BookIntro = { R.string.book1intro, R.string.book2intro, R.string.book3intro };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		List<Map<String, Object>> books = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < BookPath.length; i++) {
			Map<String, Object> book = new HashMap<String, Object>();
			book.put("cover", BookCover[i]);
			book.put("overview", getString(BookIntro[i]));
			books.add(book);
		}
		// The from keys and to ids pair up by index: the cover resource goes to R.id.cover and the
		// intro text to R.id.overview.
		setListAdapter(new SimpleAdapter(this, books, R.layout.listcover,
				new String[] { "cover", "overview" }, new int[] { R.id.cover, R.id.overview }));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		SharedPreferences settings = getSharedPreferences(constantStr.Settings, MODE_PRIVATE);
		// ad style 0 (the default) opens the floating ad reader, 1 the one with arrow buttons
		Intent intent = new Intent(this, settings.getInt(constantStr.adStyle, 0) == 1
				? ViewFileAct_Stable.class : ViewFileAct_Float.class);
		// position is the row index, which matches the array index because rows were added in
		// array order.
		intent.putExtra(constantStr.filepath, BookPath[position]);
		intent.putExtra(constantStr.ChapNum, BookChap[position]);
		startActivity(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		if (item.getItemId() == R.id.adstyle) {
			new AlertDialog.Builder(this)
					.setTitle(R.string.adstyle)
					.setItems(R.array.ad_dialog,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									SharedPreferences.Editor editor = getSharedPreferences(
											constantStr.Settings, MODE_PRIVATE).edit();
									// which is the index of the tapped item in R.array.ad_dialog
									// and is stored as it is; only 1 selects the arrow reader, and
									// any other index selects the floating one.
									editor.putInt(constantStr.adStyle, which);
									editor.commit();
								}
							}).show();
		}
		return super.onMenuItemSelected(featureId, item);
	}
}
