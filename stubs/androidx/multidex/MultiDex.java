// Stand-in for androidx.multidex: on the JVM all classes sit on one class path, so there is no
// secondary dex file to install.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
	public static void install(Context context) {
	}
}
