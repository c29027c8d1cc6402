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

/** ViewFileAct_Float, opened from the book list with the default ad style. */
@RunWith(RobolectricTestRunner.class)
public class FloatReaderTest {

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
		assertTrue(book.startsWith(first + second));
		assertEquals(first.length(), reader.getSharedPreferences(constantStr.BooksPageNum, 0)
				.getLong(constantStr.Book2, -1));
		Books.prev(reader);
		assertEquals(first, Books.page(reader, R.id.view_contents));

		View footer = reader.findViewById(R.id.ad);
		View close = Books.inWindows(reader, R.id.canel_POP);
		assertTrue(((ViewGroup) footer).getChildAt(0) instanceof GuoheAdLayout);
		assertEquals(View.VISIBLE, footer.getVisibility());
		assertEquals(View.VISIBLE, close.getVisibility());
		close.performClick();
		assertEquals(View.INVISIBLE, footer.getVisibility());
		assertEquals(View.INVISIBLE, close.getVisibility());
	}
}
