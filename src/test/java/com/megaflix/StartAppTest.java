package com.megaflix;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.megaflix.ui.base.BaseActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start: BaseActivity opens on the backend stand-in and shows its sections. Run alone
 * (mvn -B test -Dtest=StartAppTest) it is the start command: it prints the visible texts and saves
 * target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTestBase {
    @Test
    public void startShowsTheSections() throws Exception {
        BaseActivity activity = home();
        View root = activity.getWindow().getDecorView();
        List<String> texts = texts(root);
        assertTrue(texts.containsAll(List.of("Home", "Browse", "My List", "Latest episodes", "Movies", "Harbor Lights")));
        System.out.println("Visible texts: " + texts);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
