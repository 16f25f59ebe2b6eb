/*
 * Declares one native callback, didShowShareUI, implemented outside Java for Java code to call
 * into.
 */
package com.belvirex.PopPoker;

public class LDJniShareKitHelper {
	public static native void didShowShareUI();
}
