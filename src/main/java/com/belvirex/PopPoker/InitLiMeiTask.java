/*
 * Runnable that LDJniHelper.initLiMei posts to the UI thread; its run is empty.
 */
package com.belvirex.PopPoker;

final class InitLiMeiTask implements Runnable {
	public void run() {
	}
}
