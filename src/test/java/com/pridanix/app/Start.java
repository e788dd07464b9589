package com.pridanix.app;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start, not a test: launches MainActivity in Robolectric, the Android host, and
 * prints its lifecycle state and the view it shows. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // setup() drives create, start and resume, so isResumed should report RESUMED.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The content frame's first child is the view the activity set.
        View shown = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("MainActivity lifecycle state: " + (activity.isResumed() ? "RESUMED" : "NOT RESUMED"));
        System.out.println("Shows: " + shown.getClass().getName() + " (the engine's view)");
        // TreeSet sorts the channel names so the printout keeps the same order between runs.
        System.out.println("Engine channels: " + new java.util.TreeSet<String>(activity.engine.handlers.keySet()));
    }
}
