/*
 * Runnable that LDJniHelper.showTapjoyPointsWall posts to the UI thread; its run is empty.
 */
package com.belvirex.PopPoker;

final class ShowTapjoyPointsWallTask implements Runnable
{
	public void run() {
	}
}
