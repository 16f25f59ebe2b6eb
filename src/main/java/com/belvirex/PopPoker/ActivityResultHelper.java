package com.belvirex.PopPoker;

import android.content.Intent;

/**
 * Receives every activity result. No activity is started for a result on this build, so there is
 * nothing to hand it on to.
 */
public class ActivityResultHelper {
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
