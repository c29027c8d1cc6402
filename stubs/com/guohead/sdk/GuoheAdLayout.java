/*
 * Stand-in for the Guohead ad SDK, which no registry serves: a plain banner, a solid bar with
 * the word AD, that reports an ad as received once it is attached to a window and reports taps.
 */
package com.guohead.sdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class GuoheAdLayout extends TextView {
	private GuoheAdStateListener listener;

	public GuoheAdLayout(Context context) {
		super(context);
		setText("AD");
		setGravity(Gravity.CENTER);
		setMinHeight(48);
		setBackgroundColor(0xFF404040);
		setTextColor(0xFFFFFFFF);
		setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick();
				}
			}
		});
	}

	public void setbackgroundColor(int color) {
		setBackgroundColor(color);
	}

	public void setListener(GuoheAdStateListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener != null) {
			listener.onReceiveAd();
		}
	}
}
