/*
 * Checks that the app-open manager logs onStart and then a failed ad load each time the app comes
 * to the foreground. It must log nothing while the app goes to the background. The manifest's
 * content providers are installed first, the way the start harness does it.
 */
package com.Quavarix.Constitute.PixelEffectDispersionEffectEditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Activity.PE_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    /** What the app-open managers logged; earlier tests' managers stay registered with the process lifecycle too. */
    private static Set<String> logged() {
        // Idling for a second lets pending ad callbacks log. Collecting into a set and clearing
        // the log means each call sees only messages since the previous one, and repeats from
        // managers left by earlier tests collapse into one entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Set<String> messages = new HashSet<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            messages.add(item.msg);
        }
        ShadowLog.clear();
        return messages;
    }

    @Test
    public void eachComingToTheForegroundReachesOnStartThatAsksForAnAd() throws Exception {
        Start.installProviders(RuntimeEnvironment.getApplication());
        ActivityController<PE_MainActivity> home = Robolectric.buildActivity(PE_MainActivity.class).setup();
        assertEquals(Set.of("onStart", "onAdFailedToLoad No fill."), logged());

        home.pause().stop();
        assertEquals(Set.of(), logged());

        home.start().resume();
        assertEquals(Set.of("onStart", "onAdFailedToLoad No fill."), logged());
    }
}
