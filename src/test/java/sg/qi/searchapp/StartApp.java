package sg.qi.searchapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import sg.qi.searchapp.page.main.MainActivity;
import sg.qi.searchapp.page.splash.SplashActivity;
import sg.qi.stubserver.StubServer;

/**
 * The start command (README): runs the app as Android would, under Robolectric, against the stub
 * server. Launches the manifest's launcher activity, lets the splash finish, follows the started
 * activity, then prints the visible texts of the screen it ends on and writes a PNG of it.
 * Not part of the plain test run (surefire excludes it); run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // start() returns the base URL the app's requests go to.
        System.out.println("stub server: " + StubServer.start());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The user answers the location permission dialog with "Allow".
        shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent next = null;
        // At most 200 rounds of 100 ms looper time, about 20 s in all, each with a real 20 ms
        // sleep.
        for (int i = 0; i < 200 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The real sleep lets background threads, such as stub server replies, progress
            // between looper runs.
            Thread.sleep(20);
            Intent started = shadowOf(splash).getNextStartedActivity();
            // The permission request is recorded as a started intent too; follow the screen.
            if (started != null && started.getComponent() != null) {
                next = started;
            }
        }
        Activity screen = splash;
        if (next != null) {
            System.out.println("splash started: " + next.getComponent());
            // Always builds MainActivity with the started intent, whatever component it names. The
            // component is printed above.
            screen = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // 30 rounds, about 3 s of looper time, for the main screen to load.
            for (int i = 0; i < 30; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
        }
        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println("visible texts: " + texts);
        // createBitmap rejects a zero size, so a root that was never laid out gives a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. FileOutputStream fails unless target
        // already exists.
        File png = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false if this view or any ancestor is hidden, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // getGlobalVisibleRect is false for a view fully clipped away, so off-screen texts are
        // left out.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("(hint) " + hint);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
