/*
 * Runnable that LDJniHelper.initTapjoy posts to the UI thread; its run is empty.
 */
package com.belvirex.PopPoker;

final class InitTapjoyTask implements Runnable
{
	public void run() {
	}
}
