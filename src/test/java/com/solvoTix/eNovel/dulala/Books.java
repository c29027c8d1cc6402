/*
 * Helpers the reader tests share to act as a user would. launcher builds Main through its full
 * lifecycle, and open taps a row, takes the intent Main started and builds that activity from it,
 * so tests reach a reader only as the list starts it. fling feeds synthetic touch sequences to a
 * reader, and inWindows searches the extra windows where popups live. textSize stands in for a
 * round trip through Settings by writing the preference and delivering the result.
 */
package com.solvoTix.eNovel.dulala;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.InputStream;
import java.nio.charset.Charset;

/** Drives the app as a user does: the book list, a tap on a book, flings and the arrow popups. */
final class Books {
	private Books() {
	}

	static Main launcher() {
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	/** Taps the book at position in the list and opens the reader that the list started. */
	static Activity open(Main list, int position) {
		// This runs Main.onListItemClick, whose startActivity Robolectric records instead of
		// launching anything.
		shadowOf(list.getListView()).performItemClick(position);
		Intent started = shadowOf(list).getNextStartedActivity();
		// The reader is built with the exact intent, so its filepath and chapter extras match what
		// Main put in.
		Activity reader = Robolectric.buildActivity(activityClass(started), started).setup().get();
		// Idling the main looper runs work the reader posted during setup before a test inspects
		// it.
		ShadowLooper.idleMainLooper();
		return reader;
	}

	static Activity open(int position) {
		return open(launcher(), position);
	}

	@SuppressWarnings("unchecked")
	static Class<? extends Activity> activityClass(Intent intent) {
		try {
			// An unknown class name fails the calling test with an AssertionError rather than a
			// checked exception.
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** A horizontal swipe from fromX to toX across the middle of the screen, 50 ms long. */
	static void fling(Activity reader, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		reader.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		// Four moves 10 ms apart fill in between the ends; for next (250 to 50) they land at x
		// 210, 170, 130 and 90 before the up at 50, which is 200 px in 50 ms.
		for (int i = 1; i < 5; i++) {
			reader.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
					fromX + (toX - fromX) * i / 5, 200, 0));
		}
		reader.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 200, 0));
	}

	static void next(Activity reader) {
		// Right to left is a forward turn and left to right a backward one; both cover 200 px.
		fling(reader, 250, 50);
	}

	static void prev(Activity reader) {
		fling(reader, 50, 250);
	}

	/** The view with this id in any window the reader added, such as its popups. */
	static View inWindows(Activity reader, int id) {
		// Popups sit in windows of their own, outside the activity's view tree, so findViewById on
		// the reader would miss them; every root the window manager holds is searched in turn.
		ShadowWindowManagerImpl windows = Shadow.extract(reader.getWindowManager());
		for (View root : windows.getViews()) {
			View found = root.findViewById(id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Taps an item of the dialog that is showing. */
	static void choose(int item) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		ShadowLooper.idleMainLooper();
	}

	/** Opens Settings from the reader's menu and returns to the reader with this text size saved. */
	static void textSize(Activity reader, int size) {
		shadowOf(reader).clickMenuItem(R.id.settings);
		Intent toSettings = shadowOf(reader).getNextStartedActivityForResult().intent;
		// The preference is written directly, as Settings would save it, and then the OK result is
		// delivered so the reader handles the return as it would after a real save; the Settings
		// activity itself is never built.
		reader.getSharedPreferences(constantStr.Settings, Context.MODE_PRIVATE).edit()
				.putInt(constantStr.Setting_TextSize, size).commit();
		shadowOf(reader).receiveResult(toSettings, Activity.RESULT_OK, null);
	}

	/** The chapter's stored bookmark, or -1 when none is stored. */
	static long bookmark(Activity reader, String chapter) {
		// Bookmarks live in the BooksPageNum preferences under the chapter key, as a long
		// character offset.
		return reader.getSharedPreferences(constantStr.BooksPageNum, Context.MODE_PRIVATE).getLong(chapter, -1);
	}

	static String page(Activity reader, int textId) {
		return ((TextView) reader.findViewById(textId)).getText().toString();
	}

	static String asset(Activity reader, String path) throws Exception {
		try (InputStream in = reader.getAssets().open(path)) {
			// Assets are decoded as GBK so the result can be compared character for character with
			// page text and bookmark offsets.
			return new String(in.readAllBytes(), Charset.forName("GBK"));
		}
	}
}
