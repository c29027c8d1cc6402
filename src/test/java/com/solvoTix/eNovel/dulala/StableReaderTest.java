/*
 * Tests the arrow-button reader, which the book list starts once the stored ad style is 1. Each
 * test goes through Books.open, so readers are created from the list's intent and read text size,
 * color, boldness, background and brightness from the same Settings preferences this class writes.
 * The tests cover page turns by arrow and by fling, bookmarks per chapter, backward paging down to
 * offset 0, the Settings round trip, and the background and flip-style dialogs.
 */
package com.solvoTix.eNovel.dulala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.guohead.sdk.GuoheAdLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** ViewFileAct_Stable, opened from the book list with the ad style set to 1. */
@RunWith(RobolectricTestRunner.class)
public class StableReaderTest {

	/**
	 * The same preferences file the list and readers read, so writes here take effect for readers
	 * opened afterwards.
	 */
	private SharedPreferences settings;

	@Before
	public void stableAdStyle() {
		constantStr.UseforHiapk = 0;
		settings = RuntimeEnvironment.getApplication().getSharedPreferences(constantStr.Settings, Context.MODE_PRIVATE);
		// This is written before any test opens the list, so Main picks ViewFileAct_Stable on
		// every tap.
		settings.edit().putInt(constantStr.adStyle, 1).commit();
	}

	private static String page(Activity reader) {
		return Books.page(reader, R.id.view_contentsStable);
	}

	private static int background(Activity reader) {
		// Compared as the drawable's resource id, since the background is set from a resource.
		return shadowOf(reader.findViewById(R.id.mainStable).getBackground()).getCreatedFromResId();
	}

	// Robolectric's default Paint keeps no fake-bold flag, so the readers' bold text is not
	// asserted here; Settings' test checks that bold is stored.
	@Test
	public void opensTheFirstPageWithTheStoredSettings() throws Exception {
		// These are stored before Books.open so the reader applies them when it is created, not
		// only after Settings returns.
		settings.edit().putInt(constantStr.Setting_TextSize, 20).putInt(constantStr.Setting_Text_Color, 4)
				.putInt(constantStr.Setting_Bold, 1).putInt(constantStr.Setting_Bg_Color, 3)
				.putFloat(constantStr.Setting_Brightness, 0.5f).commit();
		Activity reader = Books.open(0);
		TextView text = reader.findViewById(R.id.view_contentsStable);
		// 320 x (470 - 48) px at 20 px a character: 16 characters in 21 rows, each line break
		// ending a row
		assertEquals(Books.asset(reader, "book1.txt").substring(0, 291), page(reader));
		assertEquals(20f, text.getTextSize(), 0f);
		assertEquals(constantStr.color[4], text.getCurrentTextColor());
		// Background index 3 shows bg4, while text color index 4 is looked up in
		// constantStr.color.
		assertEquals(R.drawable.bg4, background(reader));
		// The float stored under Setting_Brightness reaches the window's screenBrightness
		// unchanged.
		assertEquals(0.5f, reader.getWindow().getAttributes().screenBrightness, 0f);
		assertTrue(((ViewGroup) reader.findViewById(R.id.adStable)).getChildAt(0) instanceof GuoheAdLayout);
		assertTrue(Books.inWindows(reader, R.id.leftArrow).isShown());
		assertTrue(Books.inWindows(reader, R.id.rightArrow).isShown());
	}

	@Test
	public void nextPageStoresTheChaptersBookmarkUntilTheEndOfTheBook() throws Exception {
		Activity reader = Books.open(0);
		String book = Books.asset(reader, "book1.txt");
		String first = page(reader);
		// The right arrow turns forward just as a right-to-left fling does.
		Books.inWindows(reader, R.id.rightArrow).performClick();
		String second = page(reader);
		assertTrue(book.startsWith(first + second));
		assertEquals(first.length(), Books.bookmark(reader, constantStr.Book1));
		Books.next(reader);
		assertTrue(book.startsWith(first + second + page(reader)));
		// The bookmark is the offset where the shown page starts: after two turns, the sum of the
		// two earlier pages' lengths.
		assertEquals(first.length() + second.length(), Books.bookmark(reader, constantStr.Book1));

		// a short swipe turns no page
		Books.fling(reader, 150, 90);
		assertEquals(first.length() + second.length(), Books.bookmark(reader, constantStr.Book1));

		String third = page(reader);
		// A new reader for the same book resumes at the stored bookmark, while another book with
		// no bookmark starts at its title and gets none stored just by opening.
		assertEquals(third, page(Books.open(0)));
		assertTrue(page(Books.open(1)).startsWith("The Orchard Road"));
		assertEquals(-1, Books.bookmark(reader, constantStr.Book2));

		// At most ten more turns; the loop ends on the first toast.
		for (int turns = 0; turns < 10 && ShadowToast.getTextOfLatestToast() == null; turns++) {
			Books.next(reader);
		}
		assertEquals(reader.getString(R.string.end_of_book), ShadowToast.getTextOfLatestToast());
		// the toast comes on the turn after the last page, which holds only the book's end
		String last = page(reader);
		// The last page is a non-empty tail of the book and stays shown, with its start kept as
		// the bookmark.
		assertTrue(last.length() > 0 && book.endsWith(last));
		assertEquals(book.length() - last.length(), Books.bookmark(reader, constantStr.Book1));
	}

	@Test
	public void previousPageShowsTheTextBeforeAndStopsAtTheStart() throws Exception {
		Activity reader = Books.open(0);
		String book = Books.asset(reader, "book1.txt");
		String first = page(reader);
		for (int i = 0; i < 3; i++) {
			Books.next(reader);
		}
		long offset = Books.bookmark(reader, constantStr.Book1);
		Books.inWindows(reader, R.id.leftArrow).performClick();
		String back = page(reader);
		// A back turn shows the text that ends exactly at the old offset and moves the bookmark
		// back by its length.
		assertTrue(book.substring(0, (int) offset).endsWith(back));
		assertEquals(offset - back.length(), Books.bookmark(reader, constantStr.Book1));

		// Once at offset 0, further back turns keep the first page and bookmark 0.
		for (int i = 0; i < 4; i++) {
			Books.prev(reader);
		}
		assertEquals(first, page(reader));
		assertEquals(0, Books.bookmark(reader, constantStr.Book1));
		Books.next(reader);
		assertEquals(first.length(), Books.bookmark(reader, constantStr.Book1));

		// at text size 19 a page holds more than the 342 characters now skipped, and the first page
		// fewer, so the back turn shows the first page from offset 0
		Books.textSize(reader, 19);
		Books.prev(reader);
		assertEquals(0, Books.bookmark(reader, constantStr.Book1));
		first = page(reader);
		Books.next(reader);
		// The page redrawn at size 19 starts at 0, and the next page follows it without a gap.
		assertTrue(book.startsWith(first + page(reader)));
	}

	@Test
	public void settingsFromTheMenuAreStoredAndRedrawTheReader() {
		Activity reader = Books.open(1);
		shadowOf(reader).clickMenuItem(R.id.settings);
		Intent toSettings = shadowOf(reader).getNextStartedActivityForResult().intent;
		// Settings is built from the intent the reader started for a result, so any extras the
		// reader passed reach it.
		Settings screen = Robolectric.buildActivity(Settings.class, toSettings).setup().get();
		SeekBar size = screen.findViewById(R.id.setting_seekbar_font_size);
		SeekBar brightness = screen.findViewById(R.id.setting_seekbar_brightness);
		Spinner color = screen.findViewById(R.id.setting_spinner_font_color);
		CheckBox bold = screen.findViewById(R.id.setting_bold);
		assertEquals(constantStr.DefTextSize, size.getProgress());
		assertEquals("18", ((TextView) screen.findViewById(R.id.setting_show_text_size)).getText().toString());
		// With nothing stored, the brightness bar starts at 20.
		assertEquals(20, brightness.getProgress());
		assertEquals(constantStr.DefTextColor, color.getSelectedItemPosition());
		assertEquals(false, bold.isChecked());

		size.setProgress(24);
		brightness.setProgress(50);
		color.setSelection(2);
		bold.setChecked(true);
		// Idling runs any callbacks that the widget changes posted before Save is tapped.
		ShadowLooper.idleMainLooper();
		screen.findViewById(R.id.save_settings).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertTrue(screen.isFinishing());
		assertEquals(24, settings.getInt(constantStr.Setting_TextSize, 0));
		// Bar progress 50 is saved as brightness 0.5, and spinner position 2 is saved as the text
		// color index.
		assertEquals(0.5f, settings.getFloat(constantStr.Setting_Brightness, 0), 0f);
		assertEquals(2, settings.getInt(constantStr.Setting_Text_Color, 0));
		assertEquals(1, settings.getInt(constantStr.Setting_Bold, 0));

		String before = page(reader);
		// Delivering the saved result makes the reader redraw with the new settings from the same
		// start offset.
		shadowOf(reader).receiveResult(toSettings, Activity.RESULT_OK, null);
		TextView text = reader.findViewById(R.id.view_contentsStable);
		assertEquals(24f, text.getTextSize(), 0f);
		assertEquals(constantStr.color[2], text.getCurrentTextColor());
		assertEquals(0.5f, reader.getWindow().getAttributes().screenBrightness, 0f);
		// Larger text fits less, so the new page is a shorter prefix of the old one: same start,
		// fewer characters.
		assertTrue(before.startsWith(page(reader)));
		assertNotEquals(before, page(reader));
	}

	@Test
	public void backgroundFromTheMenuIsShownAndKept() {
		Activity reader = Books.open(2);
		// With no background stored, the reader shows the Bgcolor drawable at index DefBgColor.
		assertEquals(constantStr.Bgcolor[constantStr.DefBgColor], background(reader));
		shadowOf(reader).clickMenuItem(R.id.bgstyle);
		Books.choose(5);
		assertEquals(R.drawable.bg6, background(reader));
		assertEquals(5, settings.getInt(constantStr.Setting_Bg_Color, 0));
		// A reader opened later reads the stored choice.
		assertEquals(R.drawable.bg6, background(Books.open(0)));
	}

	@Test
	public void flipStyleFromTheMenuAnimatesTheNextTurn() {
		Activity reader = Books.open(0);
		TextView text = reader.findViewById(R.id.view_contentsStable);
		// Indexed by flip style: 0 slides, 1 fades and 2 turns with no animation.
		Class<?>[] animations = { AlphaAnimation.class, TranslateAnimation.class, null };
		// The order 1, 0, 2 makes every choice differ from the one before.
		for (int style : new int[] { 1, 0, 2 }) {
			shadowOf(reader).clickMenuItem(R.id.flipstyle);
			Books.choose(style);
			assertEquals(style, settings.getInt(constantStr.FlipStyle, -1));
			// Cleared first so only an animation started by this turn is seen.
			text.clearAnimation();
			Books.next(reader);
			if (animations[style] == null) {
				assertNull(text.getAnimation());
			} else {
				assertNotNull(text.getAnimation());
				assertEquals(animations[style], text.getAnimation().getClass());
			}
		}
		// a backward turn is not animated
		shadowOf(reader).clickMenuItem(R.id.flipstyle);
		Books.choose(0);
		text.clearAnimation();
		Books.prev(reader);
		assertNull(text.getAnimation());
	}
}
