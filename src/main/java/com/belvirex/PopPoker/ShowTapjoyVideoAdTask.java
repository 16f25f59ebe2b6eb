/*
 * Runnable that LDJniHelper.showTapjoyVideoAd posts to the UI thread; its run is empty.
 */
package com.belvirex.PopPoker;

final class ShowTapjoyVideoAdTask implements Runnable
{
	public void run() {
	}
}
