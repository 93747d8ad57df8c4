package com.Quavarix.Constitute.PixelEffectDispersionEffectEditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Activity.PE_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    private static List<String> logged() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> messages = new ArrayList<>();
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
        assertEquals(List.of("onStart", "onAdFailedToLoad No fill."), logged());

        home.pause().stop();
        assertEquals(List.of(), logged());

        home.start().resume();
        assertEquals(List.of("onStart", "onAdFailedToLoad No fill."), logged());
    }
}
