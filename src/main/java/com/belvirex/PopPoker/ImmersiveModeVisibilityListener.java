package com.belvirex.PopPoker;

import android.view.View;

/**
 * Puts the immersive flags back whenever the system bars come back into view.
 */
final class ImmersiveModeVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final PopPoker activity;
    final View decor;
    final int flags;

    ImmersiveModeVisibilityListener(PopPoker activity, View decor, int flags) {
        this.activity = activity;
        this.decor = decor;
        this.flags = flags;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            decor.setSystemUiVisibility(flags);
        }
    }
}
