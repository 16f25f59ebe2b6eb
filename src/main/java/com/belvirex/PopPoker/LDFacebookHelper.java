package com.belvirex.PopPoker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Facebook sharing and login. The Facebook SDK is not part of this build, so the helper is only
 * created, and the result and lifecycle calls have nothing to reach.
 */
public class LDFacebookHelper {
    private static LDFacebookHelper instance = null;

    public static void init(Context context) {
        instance = new LDFacebookHelper();
    }

    public static LDFacebookHelper getInstance() {
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
