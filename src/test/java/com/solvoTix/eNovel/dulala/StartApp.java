/*
 * Starts the app as a launcher would. It asks the package manager for this package's launch
 * intent, builds whichever activity that intent names, then walks the window's view tree
 * depth-first and prints the text of every shown TextView.
 */
package com.solvoTix.eNovel.dulala;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the README's start command. Robolectric plays the host's part as Android does,
 * starting the activity that the manifest names as launcher, and this prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		Context host = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage resolves the manifest's launcher activity, so a change there
		// changes what is printed.
		Intent launch = host.getPackageManager().getLaunchIntentForPackage(host.getPackageName());
		Activity screen = Robolectric.buildActivity(Books.activityClass(launch), launch).setup().get();
		print(screen.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Views that are not shown, including those hidden by an ancestor, are skipped; Button and
		// other TextView subclasses print too, and a TextView is never descended into.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
