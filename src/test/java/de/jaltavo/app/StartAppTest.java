/*
 * One Robolectric test. It starts the manifest's launcher, follows each activity the current one
 * starts until one starts nothing, dumps that last screen as text and as a PNG, and checks that it
 * is LoginActivity. Native graphics mode makes drawing the decor view produce real pixels.
 */
package de.jaltavo.app;

import static org.junit.Assert.assertEquals;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.jaltavo.app.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android does: PBApplication from the manifest, then the manifest's launcher activity, against the
 * backend stand-in. Prints the texts of the screen it ends on and writes it to target/screen.png. This is also the
 * README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherWithoutUserEndsOnLoginScreen() throws Exception {
        AppHost.backend();
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so a change of launcher in the
        // manifest is picked up without editing the test.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = AppHost.start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);

        // the launcher hands over to the screen it starts, as long as it starts one
        Activity next;
        // Each follow starts at most one activity. The loop stops at the first screen that started
        // nothing, and that is the screen asserted below.
        while ((next = AppHost.follow(activity)) != null) {
            activity = next;
        }

        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":\n" + texts);
        // The decor view has its laid-out size because start has already idled; a zero width or
        // height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or the write throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        assertEquals(LoginActivity.class, activity.getClass());
    }

    /**
     * Collects visible texts depth first. A TextView with empty text prints its hint in brackets
     * instead, so an empty field with the hint "Email" appears as "[Email]".
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.append("  ").append(text).append('\n');
            } else if (hint != null && hint.length() > 0) {
                texts.append("  [").append(hint).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
