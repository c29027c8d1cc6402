/*
 * Checks the book list end to end. It shows three rows, each with its cover and intro, and a tap
 * opens the floating reader at the book's start while bookmarks are kept per chapter. The ad style
 * dialog switches the next book opened to the arrow reader.
 */
package com.solvoTix.eNovel.dulala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Before
	public void showAdEveryDay() {
		constantStr.UseforHiapk = 0;
	}

	@Test
	public void startShowsTheThreeBooks() {
		Main list = Books.launcher();
		ListView books = list.getListView();
		// getChildCount counts only rows that were laid out, so all three must be on screen after
		// setup.
		assertEquals(3, books.getChildCount());
		int[] intros = { R.string.book1intro, R.string.book2intro, R.string.book3intro };
		int[] covers = { R.drawable.bm1, R.drawable.bm2, R.drawable.bm3 };
		for (int i = 0; i < 3; i++) {
			View row = books.getChildAt(i);
			assertEquals(list.getString(intros[i]),
					((TextView) row.findViewById(R.id.overview)).getText().toString());
			// getCreatedFromResId ties the shown drawable back to the resource the adapter bound.
			assertEquals(covers[i], shadowOf(((ImageView) row.findViewById(R.id.cover))
					.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void tapOpensEachBookInTheFloatReaderByDefault() throws Exception {
		Main list = Books.launcher();
		Activity first = Books.open(list, 0);
		assertEquals(ViewFileAct_Float.class, first.getClass());
		String page = Books.page(first, R.id.view_contents);
		assertTrue(page.startsWith("The Lighthouse Keeper's Clock"));
		assertTrue(Books.asset(first, "book1.txt").startsWith(page));

		Books.next(first);
		Activity second = Books.open(list, 1);
		assertTrue(Books.page(second, R.id.view_contents).startsWith("The Orchard Road"));
		// The first reader's forward turn stored book 1's bookmark as its first page's length;
		// merely opening book 2 stored none for it.
		assertEquals(page.length(), Books.bookmark(first, constantStr.Book1));
		assertEquals(-1, Books.bookmark(first, constantStr.Book2));
	}

	@Test
	public void adStyleFromTheMenuPicksTheReaderOfTheNextBook() {
		Main list = Books.launcher();
		shadowOf(list).clickMenuItem(R.id.adstyle);
		Books.choose(1);
		// The dialog's item 1 is stored directly as the ad style.
		assertEquals(1, list.getSharedPreferences(constantStr.Settings, Context.MODE_PRIVATE).getInt(constantStr.adStyle, 0));

		Activity reader = Books.open(list, 2);
		assertEquals(ViewFileAct_Stable.class, reader.getClass());
		assertTrue(Books.page(reader, R.id.view_contentsStable).startsWith("The Paper Kite"));
	}
}
