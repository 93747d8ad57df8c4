package com.Quavarix.Constitute.PixelEffectDispersionEffectEditor;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part of starting the app (README): Robolectric creates the Application from the manifest,
 * this creates the manifest's content providers, brings the LAUNCHER activity to resumed,
 * draws what its screen shows into a PNG and prints its path.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Android creates the manifest's content providers as the app starts; Robolectric leaves them to its host. */
    public static void installProviders(Context app) throws Exception {
        PackageManager pm = app.getPackageManager();
        // Each manifest provider is instantiated by its class name under its authority. A missing
        // class throws here.
        for (ProviderInfo p : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
        }
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        installProviders(app);
        // The LAUNCHER entry in the manifest decides which activity starts.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idles so work posted during setup is done before the screen is drawn.
        ShadowLooper.idleMainLooper();

        View screen = activity.getWindow().getDecorView();
        // Draws the whole window, decor included, at its laid-out size.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory the tests run in.
        File png = new File("target/start/screen.png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.getSimpleName() + "; its screen: " + png);
    }
}
