/*
 * Loads an image into a sized ImageView through the ImageLoader singleton, against a loopback
 * server that serves one small PNG. The test shows a fetched picture arriving as a BitmapDrawable
 * scaled to the view, an empty address showing the empty-URI resource at once, and a path the
 * server does not know showing the failure resource. waitForChange polls the view's drawable while
 * idling the main looper, because the image is set from a posted callback.
 */
package com.gardenor.basiclib.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gardenor.kid.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

/** The image loader as the list cells call it: a picture from the server, the empty-address and failure pictures. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    private HttpServer server;
    private String base;
    private ImageView view;
    /**
     * The two resources chosen here are what the empty-address and failure cases are later checked
     * against through Robolectric's record of the creating resource id.
     */
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.img_default).showImageOnFail(R.drawable.icon_openclass_loadfail).build();

    @Before
    public void start() throws Exception {
        // An 8 by 6 PNG is generated in memory, so the scaling to the view can be checked with
        // exact numbers.
        BufferedImage img = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cover.png", ex -> {
            ex.sendResponseHeaders(200, png.size());
            try (OutputStream os = ex.getResponseBody()) { os.write(png.toByteArray()); }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new ImageView(activity);
        FrameLayout root = new FrameLayout(activity);
        // The 80 by 60 layout size is the size the loader scales to; it keeps the image's 8 by 6
        // aspect ratio.
        root.addView(view, new ViewGroup.LayoutParams(80, 60));
        activity.setContentView(root);
    }

    @After
    public void stop() { server.stop(0); }

    /**
     * Waits up to about five seconds until the view holds a drawable that is non-null and
     * different from before, idling the main looper each round; it returns whatever is shown when
     * time runs out.
     */
    private Drawable waitForChange(Drawable before) throws InterruptedException {
        for (int i = 0; i < 500 && (view.getDrawable() == before || view.getDrawable() == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable();
    }

    @Test
    public void serverPictureIsShownAndEmptyOrMissingAddressesShowTheirPictures() throws Exception {
        ImageLoader.getInstance().displayImage(base + "/cover.png", view, options);
        Drawable shown = waitForChange(null);
        assertTrue(shown instanceof BitmapDrawable);
        // Scaling the 8 by 6 image to the view's 60 px height keeps its ratio, giving a width of
        // 8*60/6 = 80.
        assertEquals(8 * 60 / 6, ((BitmapDrawable) shown).getBitmap().getWidth());

        ImageLoader.getInstance().displayImage("", view, options);
        // No waiting happens here, so the empty-address picture is set synchronously within
        // displayImage.
        assertEquals(R.drawable.img_default, shadowOf(view.getDrawable()).getCreatedFromResId());

        // The empty-address drawable is kept, so the wait below passes only once the failure
        // picture replaces it.
        Drawable empty = view.getDrawable();
        ImageLoader.getInstance().displayImage(base + "/missing.png", view, options);
        assertEquals(R.drawable.icon_openclass_loadfail, shadowOf(waitForChange(empty)).getCreatedFromResId());
    }
}
