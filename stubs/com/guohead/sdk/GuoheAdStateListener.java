/*
 * Stand-in for the Guohead ad SDK, which no registry serves: only what the readers call.
 */
package com.guohead.sdk;

public interface GuoheAdStateListener {
	void onFail();

	void onClick();

	void onReceiveAd();

	void onRefreshAd();
}
