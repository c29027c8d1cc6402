/*
 * Checks the floating-ad reader through the book list. A forward fling shows the text right after
 * the first page and stores its length as the bookmark, and a back fling restores the first page.
 * The popup's close button hides both the ad footer and itself. The second test covers a back turn
 * after a text size change and the end-of-book toast.
 */
package com.solvoTix.eNovel.dulala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.guohead.sdk.GuoheAdLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** ViewFileAct_Float, opened from the book list with the default ad style. */
@RunWith(RobolectricTestRunner.class)
public class FloatReaderTest {

	/**
	 * UseforHiapk is static, so each test sets it rather than relying on an earlier value.
	 */
	@Before
	public void showAdEveryDay() {
		constantStr.UseforHiapk = 0;
	}

	@Test
	public void pagesTurnByFlingAndTheAdFooterClosesWithItsButton() throws Exception {
		Activity reader = Books.open(1);
		String book = Books.asset(reader, "book2.txt");
		String first = Books.page(reader, R.id.view_contents);
		Books.next(reader);
		String second = Books.page(reader, R.id.view_contents);
		// Two consecutive pages must form a gapless, non-overlapping prefix of the book.
		assertTrue(book.startsWith(first + second));
		assertEquals(first.length(), Books.bookmark(reader, constantStr.Book2));
		Books.prev(reader);
		assertEquals(first, Books.page(reader, R.id.view_contents));

		View footer = reader.findViewById(R.id.ad);
		// The close button sits in a popup window, so it is found through inWindows rather than
		// through the activity.
		View close = Books.inWindows(reader, R.id.canel_POP);
		assertTrue(((ViewGroup) footer).getChildAt(0) instanceof GuoheAdLayout);
		assertEquals(View.VISIBLE, footer.getVisibility());
		assertEquals(View.VISIBLE, close.getVisibility());
		close.performClick();
		assertEquals(View.INVISIBLE, footer.getVisibility());
		assertEquals(View.INVISIBLE, close.getVisibility());
	}

	@Test
	public void aBackTurnNearTheStartGoesToOffsetZeroAndTheLastPageEndsTheBook() throws Exception {
		Activity reader = Books.open(1);
		String book = Books.asset(reader, "book2.txt");
		Books.next(reader);
		// at text size 19 a page holds more than the 374 characters now skipped, and the first page
		// fewer, so the back turn shows the first page from offset 0
		Books.textSize(reader, 19);
		Books.prev(reader);
		assertEquals(0, Books.bookmark(reader, constantStr.Book2));
		String shown = Books.page(reader, R.id.view_contents);
		// Turns stop at the first toast; the cap of ten keeps a missing toast from looping
		// forever.
		for (int turns = 0; turns < 10 && ShadowToast.getTextOfLatestToast() == null; turns++) {
			Books.next(reader);
			shown += Books.page(reader, R.id.view_contents);
		}
		assertEquals(reader.getString(R.string.end_of_book), ShadowToast.getTextOfLatestToast());
		// every page once, in order, the last one holding only the book's end
		String last = Books.page(reader, R.id.view_contents);
		// The turn that raises the toast leaves the last page on screen and appends it to shown a
		// second time, so one copy is cut off before comparing with the whole book.
		assertEquals(book, shown.substring(0, shown.length() - last.length()));
		assertEquals(book.length() - last.length(), Books.bookmark(reader, constantStr.Book2));
	}
}
