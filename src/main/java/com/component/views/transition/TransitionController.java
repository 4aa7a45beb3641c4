package com.component.views.transition;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Starts an activity with a shared-element transition from a view of the current screen; the
 * shared element's name is the id of the view in the target screen.
 */
public class TransitionController {

    private static final TransitionController instance = new TransitionController();

    public static TransitionController getInstance() {
        return instance;
    }

    public void startTransitionActivity(Activity activity, Intent intent, View sharedView, int targetViewId) {
        if (activity == null) {
            return;
        }
        String name = String.valueOf(targetViewId);
        ViewCompat.setTransitionName(sharedView, name);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, name);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }
}
