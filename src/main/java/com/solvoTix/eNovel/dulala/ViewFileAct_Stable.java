package com.solvoTix.eNovel.dulala;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.guohead.sdk.GuoheAdLayout;
import com.guohead.sdk.GuoheAdStateListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Calendar;

/*
 * 1:get screen width and height
 * 2:get file from assets base on the width height
 * 3:display big text in TextView
 * 4:turn page on fling or arrow button
 */
public class ViewFileAct_Stable extends Activity implements
		GestureDetector.OnGestureListener {

	/*
	 * Private constants
	 */
	private static final int FLING_MIN_DISTANCE = 100;
	/**
	 * FLING_MIN_DISTANCE is in pixels and FLING_MIN_VELOCITY in pixels per second, the units
	 * GestureDetector reports. A page turns only when both are exceeded.
	 */
	private static final int FLING_MIN_VELOCITY = 200;

	/*
	 * Variables
	 */
	private int screenWidth = 0;// variable to store screen width
	private int screenHeight = 0;// variable to store screen height
	private int MaxBytesPerPage = 0;// variable to store total bytes can be displayed in a
								// screen
	
	private int NumCharInRow = 0;// variable to store number of chars in each row
	private int NumCharInColum = 0;// variable to store number of chars in each colum

	/**
	 * Every offset and count here is in decoded characters, not file bytes, because skip and read
	 * work on the Reader. A stored bookmark therefore points at the same text only under the same
	 * encoding.
	 */
	private int CurrentByteInPage = 0;// variable to store number of chars are
									// currently need to be read out from file

	private long TotalSkipBytes = 0;// variable to store total skip bytes, need
									// to unsigned long to support big file

	private GestureDetector mGestureDetector;// GestureDetector, to get scroll
												// action of user
	private String filePath;// String to restore file path from previous
							// activity
	private int Setting_text_code = 0;
	private int Setting_text_size = 0;
	private int Setting_text_color = 0;
	private int Setting_bg_color = 0;
	private int Setting_Bold = 0;
	private String chapNum;// chapter number from previous activity
	private WindowManager.LayoutParams lp;

	/**
	 * Holds the result of the last read. It is -1 when the page read forward reaches the end of
	 * the text, which NextPage treats as the end of the book.
	 */
	private int ReadBytes = 0;// variable to store how many bytes were read

	/**
	 * ad
	 */
	private int adheight = 48;
	/**
	 * Both sizes are raw pixels, not scaled by density. adheight is subtracted from the usable
	 * height in GetDimensionOfView.
	 */
	private int sizePopwindBt = 48;
	/**
	 * popupwindow
	 */
	private PopupWindow Leftpwindow;
	private PopupWindow Rightpwindow;

	/**
	 * Flip style
	 */
	private int Setting_flip_syle = 0;

	/**
	 * build layout compoment
	 */
	private ScrollView Myscroll;
	private TextView text;
	private LinearLayout File_layout;

	private Animation animation;
	private DisplayMetrics dm;

	private GuoheAdLayout adLayout;

	private AssetManager asset;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewfilestable);

		/*
		 * get information from main activity through Bundle
		 */
		Intent intent_from_Main = this.getIntent();
		filePath = intent_from_Main.getStringExtra(constantStr.filepath);/* File location */
		chapNum = intent_from_Main.getStringExtra(constantStr.ChapNum);/* Chapter of Book */

		text = findViewById(R.id.view_contentsStable);/* View */
		Myscroll = findViewById(R.id.scrollStable);
		File_layout = findViewById(R.id.mainStable);

		mGestureDetector = new GestureDetector(this);
		asset = getAssets();
		lp = getWindow().getAttributes();
		// Posted so it runs after the first layout pass. By then the decor view reports the status
		// bar height, and the window is attached, which the popup arrows need before
		// showAtLocation.
		text.post(new Runnable() {
			public void run() {
				/*
				 * set all text properties and fill the view
				 */
				SetTextField();
				
				// With UseforHiapk 0 the banner always shows. Otherwise it is skipped only when
				// month and day both match the limits, and then only the arrow buttons appear.
				if(constantStr.UseforHiapk == 0) {//use for HIAPK
					showAD();
				} else {//use for other market
					//no ad on one fixed day of the year
					Calendar c = Calendar.getInstance();
					System.out.println(c.get(Calendar.MONTH) + "-------"
							+ c.get(Calendar.DAY_OF_MONTH));
					System.out.println(constantStr.MonLimit + "-------"
							+ constantStr.DayLimit);
					if (c.get(Calendar.MONTH) == constantStr.MonLimit
							&& c.get(Calendar.DAY_OF_MONTH) == constantStr.DayLimit) {
						System.out.println("do nothing");
						showPopButton();
					} else {
						System.out.println("showAD()");
						showAD();
					}
				}
			}
		});

	}

	private AssetManager getassets() {
		return null;
	}

	private void LoadSettings() {
		/*
		 * get value from shared preference if not set, default value will be
		 * set
		 */
		SharedPreferences settings = getSharedPreferences(
				constantStr.Settings, MODE_PRIVATE);
		SharedPreferences pagenum = getSharedPreferences(
				constantStr.BooksPageNum, MODE_PRIVATE);
		Setting_text_code = settings.getInt(constantStr.Setting_TextCode,
				constantStr.DefTextCode);
		Setting_text_size = settings.getInt(constantStr.Setting_TextSize,
				constantStr.DefTextSize);
		Setting_text_color = settings.getInt(
				constantStr.Setting_Text_Color, constantStr.DefTextColor);
		Setting_bg_color = settings.getInt(constantStr.Setting_Bg_Color,
				constantStr.DefBgColor);
		Setting_Bold = settings.getInt(constantStr.Setting_Bold,
				constantStr.Setting_Bold_Default);
		// Defaulting to the window's current value leaves brightness unchanged when none was
		// saved.
		lp.screenBrightness = settings.getFloat(
				constantStr.Setting_Brightness,
				lp.screenBrightness);/* set default brightness */
		Setting_flip_syle = settings.getInt(constantStr.FlipStyle,
				0);
		// The bookmark is a character offset stored under the chapter key. A chapter with no saved
		// value starts at 0.
		TotalSkipBytes = pagenum.getLong(chapNum, 0L);/*
																	 * get the
																	 * bookmark
																	 * of
																	 * current
																	 * chapter
																	 */
	}

	private void GetDimensionOfView() {
		/*
		 * private variables calculate parameters to display
		 */
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		System.out.println(screenWidth + " " + screenHeight + " " + dm.density);
		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// frame.top of the visible display frame is the status bar height. It is known only once
		// the decor view is laid out.
		int statusBarHeight = frame.top;
		// For example, 800 px tall with a 38 px status bar leaves 800 - 38 - 48 = 714 px for text.
		screenHeight = screenHeight - statusBarHeight
				- adheight;
		System.out.println("screenHeight is " + screenHeight
				+ " and screenWidth is " + screenWidth);
		MaxBytesPerPage = MaxBytesPerPage();
		System.out.println("MaxBytesPerPage is " + MaxBytesPerPage);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.settings:
			Intent intent_to_settings = new Intent(this, Settings.class);
			startActivityForResult(intent_to_settings,
					constantStr.SETTING_RETURN);
			break;
		case R.id.bgstyle:
			changeBgStyle();
			break;
		case R.id.flipstyle:
			selectflipstyle();
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	private void selectflipstyle() {
		new AlertDialog.Builder(this)
				.setTitle(R.string.flipstyle)
				.setItems(R.array.flipstyle_dialog,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								SharedPreferences settings = getSharedPreferences(
										constantStr.Settings, MODE_PRIVATE);
								SharedPreferences.Editor editor = settings
										.edit();
								// The dialog item index is stored as the style itself, so the
								// order of flipstyle_dialog must match the 0, 1 and 2 that RunAnim
								// tests.
								editor.putInt(constantStr.FlipStyle, which);
								editor.commit();
								Setting_flip_syle = which;
							}
						}).show();

	}

	private void changeBgStyle() {
		new AlertDialog.Builder(this)
				.setTitle(R.string.select_book_bg)
				.setItems(R.array.change_bg_dialog_book,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// which indexes Bgcolor directly, so change_bg_dialog_book must
								// not list more items than Bgcolor holds.
								File_layout
										.setBackgroundResource(constantStr.Bgcolor[which]);
								Setting_bg_color = which;
								SavebookBg();
							}

							private void SavebookBg() {
								/*
								 * store books background style into sharedPerf
								 */
								SharedPreferences settings = getSharedPreferences(
										constantStr.Settings, MODE_PRIVATE);
								SharedPreferences.Editor editor = settings
										.edit();
								editor.putInt(constantStr.Setting_Bg_Color,
										Setting_bg_color);
								editor.commit();
							}
						}).show();
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		/*
		 * if result was returned from setting activity, need to re define text
		 * view to make it back the first page
		 */
		if (RESULT_OK == resultCode
				&& constantStr.SETTING_RETURN == requestCode) {
			// Reloads every setting and redraws from the stored bookmark, so a new size or
			// encoding takes effect at once.
			SetTextField();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Set Text view properties
	 * 
	 */

	public void SetTextField() {
		// LoadSettings must come first because the page size depends on the loaded text size. The
		// read must come after GetDimensionOfView, which sets MaxBytesPerPage, NumCharInRow and
		// NumCharInColum.
		LoadSettings();
		GetDimensionOfView();
		TextPaint tp = text.getPaint();
		// The stored indexes must lie within Bgcolor, color and EncodFormat, or the array access
		// throws.
		File_layout.setBackgroundResource(constantStr.Bgcolor[Setting_bg_color]);
		text.setTextSize(Setting_text_size);
		text.setTextColor(constantStr.color[Setting_text_color]);
		text.setText(getStringFromFileForward(TotalSkipBytes));
		getWindow().setAttributes(lp);

		if (Setting_Bold == 1) {
			tp.setFakeBoldText(true);
		} else {
			tp.setFakeBoldText(false);
		}
	}

	/**
	 * read file in forward order, using the selected encoding format
	 * 
	 * @param offset
	 *            total skip bytes. Post-Condition: a string buffer with the
	 *            content could fill ONE entire view.
	 */
	public String getStringFromFileForward(long offset) {
		String sBuffer = null;
		// The asset is reopened and skipped from its start on every page, so only one page's
		// characters are ever held.
		char[] buff = new char[MaxBytesPerPage];
		try {
			InputStreamReader inputStreamReader = new InputStreamReader(
					asset.open(filePath),
					constantStr.EncodFormat[Setting_text_code]);            
			BufferedReader in = new BufferedReader(inputStreamReader);
			in.skip(offset);/* skip to the page start */
			ReadBytes = in.read(buff, 0, MaxBytesPerPage);
			in.close();
			// CurrentByteInPage is counted before carriage returns are stripped, so it stays a
			// true offset into the stream for the next page.
			calculateBytesNeed(buff);
			// A short read that fits on the page ends the text: the page stops at the characters
			// read, and ReadBytes becomes -1 so that NextPage turns no further.
			if (ReadBytes < MaxBytesPerPage && CurrentByteInPage >= ReadBytes) {
				CurrentByteInPage = Math.max(ReadBytes, 0);
				ReadBytes = -1;
			}
			sBuffer = new String(buff, 0, CurrentByteInPage).replace("\r", "");
		} catch (Exception e) {
			// Any failure, including an unknown encoding name, leaves sBuffer null, which setText
			// shows as an empty page.
			System.out.println("Exception happend");
			e.printStackTrace();
		}
		return sBuffer;
	}

	/**
	 * read file in reverse order, using the selected encoding format. Note:
	 * one chunk of data could be more than enough to fill one entire view. In
	 * reverse order, need to trim redundant data at the beginning of the
	 * buffer.
	 * 
	 * @param offset
	 *            total skip bytes. Post-Condition: a string buffer with the
	 *            content could fill ONE entire view.
	 */

	public String getStringFromFileBackwards(long offset) {
		String sBuffer = null;
		char[] buff = new char[MaxBytesPerPage];

		try {

			InputStreamReader inputStreamReader = new InputStreamReader(
					asset.open(filePath),
					constantStr.EncodFormat[Setting_text_code]);
			BufferedReader in = new BufferedReader(inputStreamReader);
			// Reads the MaxBytesPerPage characters just before the current offset and keeps only
			// the tail that fills one screen. For example, offset 1000 with 442 per page skips 558
			// and reads characters 558..999. If 300 characters fit, buff[142..441] is kept.
			long start = offset - MaxBytesPerPage;
			if (start < 0)
				start = 0;
			/* move back one page, and read one page */
			in.skip(start);
			ReadBytes = in.read(buff, 0, MaxBytesPerPage);
			// Near the file start there is no surplus to trim, so the page is counted forward from
			// offset 0 instead.
			if (start == 0) {
				calculateBytesNeed(buff);
				sBuffer = new String(buff, 0, CurrentByteInPage);
			} else {
				calculateBytesNeedBackwards(buff);
				sBuffer = new String(buff, MaxBytesPerPage - CurrentByteInPage,
						CurrentByteInPage);/*
											 * remove redundant heading chars
											 */
			}
			in.close();
			sBuffer = sBuffer.replace("\r", "");
		} catch (Exception e) {
			e.printStackTrace();
			sBuffer = null;
		}
		return sBuffer;
	}

	private void updatePageNum() {
		/*
		 * update stored bookmark
		 */
		SharedPreferences settings = getSharedPreferences(
				constantStr.BooksPageNum, MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(chapNum, TotalSkipBytes);
		editor.commit();

	}

	/**
	 * Touch events are passed to the gesture detector, which turns pages on
	 * horizontal fling.
	 */

	public boolean onTouchEvent(MotionEvent event) {
		return mGestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	/**
	 * Every event goes to the gesture detector and the scroll view before normal dispatch, so
	 * flings are seen even when a child view consumes the touch.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		mGestureDetector.onTouchEvent(ev);
		Myscroll.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * A swipe whose start x is larger than its end x turns forward; the opposite direction turns
	 * back.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		/* scroll horizontal to display previous page/next page */
		if ((e1.getX() - e2.getX()) > FLING_MIN_DISTANCE
				&& Math.abs(velocityX) > FLING_MIN_VELOCITY) {
			NextPage();
		} else if ((e2.getX() - e1.getX()) > FLING_MIN_DISTANCE
				&& Math.abs(velocityX) > FLING_MIN_VELOCITY) {
			PreviousPage();
		}

		return false;
	}

	private void NextPage() {
		if (ReadBytes != -1) {// if not reach EOF
			/* scroll to next if not reach the end of the book */
			Myscroll.scrollTo(0, 0);
			// Advances by the length of the page now shown, which must still be the last value
			// calculateBytesNeed set.
			TotalSkipBytes += CurrentByteInPage;
			text.setText(getStringFromFileForward(TotalSkipBytes));
			updatePageNum();
		} else if (ReadBytes == -1) {/* last page */
			Toast.makeText(this, R.string.end_of_book, Toast.LENGTH_SHORT)
					.show();
		}
		RunAnim(constantStr.NextPage);
	}

	private void PreviousPage() {
		Myscroll.scrollTo(0, 0);
		// The backward read sets CurrentByteInPage before it is subtracted, so this order must
		// hold. Afterwards TotalSkipBytes is the start of the shown page and CurrentByteInPage its
		// length, the pairing NextPage relies on.
		text.setText(getStringFromFileBackwards(TotalSkipBytes));
		TotalSkipBytes -= CurrentByteInPage;
		/* edge case spec */
		if (TotalSkipBytes < 0 || TotalSkipBytes + CurrentByteInPage <= MaxBytesPerPage) {
			// Within one page size of the start the backward read shows the first page, counted
			// forward from 0, so the start is 0.
			TotalSkipBytes = 0;
		}
		updatePageNum();
		RunAnim(constantStr.PrevPage);
	}

	/**
	 * Style 2 means no animation, and a backward turn is never animated. Style 0 fades and style 1
	 * slides right to left.
	 */
	private void RunAnim(String direct) {
		if (Setting_flip_syle != 2) {
			if (!direct.equals(constantStr.PrevPage)) {
				if (Setting_flip_syle == 0) {
					animation = AnimationUtils.loadAnimation(this,
							R.layout.anim_alpha);
				} else if (Setting_flip_syle == 1
						&& direct.equals(constantStr.NextPage)) {
					animation = AnimationUtils.loadAnimation(this,
							R.layout.anim_r_to_l);
				}
				text.startAnimation(animation);
			}
		}
	}

	@Override
	public void onLongPress(MotionEvent e) {
		System.out.println("Long press");

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * For example, width 480 px, text size 18 and scaledDensity 1.5 give 27 px per character.
	 * 480/27 truncates to 17 per row and 714/27 to 26 rows, so 17 × 26 = 442 characters per page.
	 */
	private int MaxBytesPerPage() {
		/*
		 * display in one window
		 */
		NumCharInRow = (int) (screenWidth / (Setting_text_size * dm.scaledDensity));
		NumCharInColum = (int) (screenHeight / (Setting_text_size * dm.scaledDensity));
		int totalbyte = NumCharInRow * NumCharInColum;
		System.out.println(NumCharInRow + " x " + NumCharInColum);
		return totalbyte;

	}

	/*
	 * calculate how many chars can fill up one screen
	 */
	private void calculateBytesNeed(char[] data) {

		// Counts screen rows: every NumCharInRow characters without a newline wrap to one row, and
		// each '\n' ends a row. NumCharInRow must be nonzero because it is a modulus. Counting
		// stops when the rows reach NumCharInColum.
		int TotalLines = 0;
		int NewLineBytes = 0;
		int i;

		for (i = 0; i < MaxBytesPerPage; i++) {
			NewLineBytes++;
			if (NewLineBytes % NumCharInRow == 0) {
				TotalLines++;
			}

			/* line break */
			if (data[i] == '\n') {
				NewLineBytes = 0;
				TotalLines++;
			}

			if (TotalLines >= NumCharInColum) {
				System.out.println("break Line number is " + TotalLines);
				break;
			}
		}

		// On a break, data[i], the character that completed the last row, is excluded and begins
		// the next page. Without a break the whole buffer is taken.
		CurrentByteInPage = i;
		System.out.println("MaxBytesPerPage=" + MaxBytesPerPage
				+ "CurrentByteInPage=" + CurrentByteInPage);
	}

	/*
	 * special calculation, since buffer will include too many leading chars
	 */
	private void calculateBytesNeedBackwards(char[] data) {

		// Same row count, walking from the end of the buffer toward its start, so the kept page
		// ends just before the current offset.
		int TotalLines = 0;
		int NewLineBytes = 0;
		int i;

		for (i = MaxBytesPerPage - 1; i >= 0; i--) {
			NewLineBytes++;
			if (NewLineBytes % NumCharInRow == 0) {
				TotalLines++;
			}
			/* line break */
			if (data[i] == '\n') {
				NewLineBytes = 0;
				TotalLines++;
			}

			if (TotalLines >= NumCharInColum) {
				System.out.println("break Line number is " + TotalLines);
				break;
			}
		}
		// If the buffer never fills the screen, i ends at -1 and is raised to 0 so the whole
		// buffer is kept. Otherwise data[i] is included, giving MaxBytesPerPage - i characters.
		if (i < 0) {
			i = 0;
		}
		CurrentByteInPage = MaxBytesPerPage - i;
	}

	private void showAD() {
		/*
		 * ad banner
		 */
		RelativeLayout.LayoutParams GuoheAdLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout footer = findViewById(R.id.adStable);
		adLayout = new GuoheAdLayout(this);
		adLayout.setListener(new GuoheAdStateListener() {
			public void onFail() {
				Log.v("GuoheAd", "OnFail");
			}

			public void onClick() {
				Log.v("GuoheAd", "OnClick");
			}

			public void onReceiveAd() {
				Log.v("GuoheAd", "OnReceiveAd");
			}

			public void onRefreshAd() {
				Log.v("GuoheAd", "OnRefreshAd");
			}
		});

		footer.addView(adLayout, GuoheAdLayoutParams);
		
		// The arrow buttons appear whether or not the banner is shown.
		showPopButton();
	}

	private void showPopButton() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		View RightpwView = getLayoutInflater().inflate(R.layout.rightpw, null);
		View LeftpwView = getLayoutInflater().inflate(R.layout.leftpw, null);

		// Button size is in raw pixels: 32 on screens up to 240x320, 62 from 480x800 up, 48
		// otherwise.
		if (dm.widthPixels <= 240
				&& dm.heightPixels <= 320) {
			sizePopwindBt = 32;
		}
		if (dm.widthPixels >= 480
				&& dm.heightPixels >= 800) {
			sizePopwindBt = 62;
		}
		Leftpwindow = new PopupWindow(LeftpwView, sizePopwindBt, sizePopwindBt);
		// NO_GRAVITY places the popups by absolute offsets from the top left, here the two bottom
		// corners.
		Leftpwindow.showAtLocation((View) findViewById(R.id.mainStable),
				Gravity.NO_GRAVITY, 0, dm.heightPixels
						- sizePopwindBt);
		System.out.println("dm.heightPixels-sizePopwindBt="
				+ (dm.heightPixels - sizePopwindBt));
		Rightpwindow = new PopupWindow(RightpwView, sizePopwindBt,
				sizePopwindBt);
		Rightpwindow.showAtLocation((View) findViewById(R.id.mainStable),
				Gravity.NO_GRAVITY,
				dm.widthPixels - sizePopwindBt, dm.heightPixels - sizePopwindBt);

		Button LeftBt = LeftpwView.findViewById(R.id.leftArrow);
		Button RightBt = RightpwView.findViewById(R.id.rightArrow);
		LeftBt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				System.out.println("LeftBt");
				PreviousPage();
			}
		});

		RightBt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				System.out.println("RightBt");
				NextPage();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The arrow popups are separate windows, so they are dismissed here to keep them from
		// outliving the activity.
		Leftpwindow.dismiss();
		Rightpwindow.dismiss();
	}

}
