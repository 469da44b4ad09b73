/*
 * Runs MainActivity under Robolectric and drives it as a user would: it clicks its buttons,
 * answers the camera and gallery requests with results, and then checks the shown bitmap, the
 * Dashboard, the button states and the files written. Setup clears the Dashboard singleton,
 * registers MediaProvider under the MediaStore authority and only then builds the activity. Photos
 * are small solid JPEGs made in memory, so a picture's width and height are enough to tell which
 * one is shown.
 */
package uk.ralretec.propaganda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics mode makes JPEG encoding and decoding real, so the sizes read back from the view
 * and from saved files come from actual image data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Built again before each test, along with a new Dashboard.
     */
    private MainActivity activity;

    /**
     * Stands in for the phone's media provider, which Android asks to scan the camera's file://
     * output for apps that target SDK 23. It indexes no files of the app's own, so it answers a
     * scan with the file's own Uri.
     */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Bundle call(String method, String path, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return scanned;
        }
        /**
         * The remaining provider methods answer null or 0; only call returns data.
         */
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void start() throws Exception {
        // a new Dashboard for each test, as for a new run of the app
        Singletons.renew(Dashboard.class);
        // Registered before the activity is built, so the provider is in place for everything the
        // test does afterwards.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Encodes a red bitmap of the given size at quality 90. The tests look only at width and
     * height, so colour and quality affect no assertion.
     */
    private static byte[] jpeg(int width, int height) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Robolectric records each activity started for result; this takes the next recorded one,
     * which is the request made by this click.
     */
    private Intent click(int button) {
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    // What the camera app does: writes its photo to the file it is given and answers OK.
    private Intent takePhoto(int width, int height) throws Exception {
        Intent asked = click(R.id.camera);
        // The activity puts a file Uri for its camera file here, so writing to its path is what
        // lets FavoritesBlock decode the photo afterwards.
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        FileOutputStream out = new FileOutputStream(output.getPath());
        out.write(jpeg(width, height));
        out.close();
        // The reply Intent is empty because the camera path of onActivityResult never reads its
        // data.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent());
        return asked;
    }

    /**
     * Assumes a picture has been shown; with no drawable the cast chain throws instead of
     * returning.
     */
    private Bitmap shown() {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.picture)).getDrawable()).getBitmap();
    }

    @Test
    public void cameraPhotoIsShownAndDashboardTold() throws Exception {
        Intent asked = takePhoto(40, 30);

        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
        // The 40x30 size proves the view shows the bitmap decoded from the file the camera wrote.
        assertEquals(40, shown().getWidth());
        assertEquals(30, shown().getHeight());
        assertTrue(Dashboard.getInstance().getPictureExists());
        assertTrue(activity.findViewById(R.id.save).isEnabled());
        assertTrue(activity.findViewById(R.id.share).isEnabled());
    }

    @Test
    public void folderPictureIsShownAndDashboardTold() {
        Intent asked = click(R.id.folder);
        Uri picked = Uri.parse("content://gallery/images/7");
        // Registering the stream lets openInputStream on the picked Uri return these bytes, which
        // FavoritesBlockFolderVersion decodes.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg(24, 36)));
        // The picked Uri travels as the result's data, and onActivityResult stores it in the
        // Dashboard before loading the picture.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(picked));

        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        assertEquals("image/*", asked.getType());
        assertEquals(picked, Dashboard.getInstance().getSmallColorUri());
        assertEquals(24, shown().getWidth());
        assertEquals(36, shown().getHeight());
        assertTrue(Dashboard.getInstance().getPictureExists());
        assertTrue(activity.findViewById(R.id.share).isEnabled());
    }

    @Test
    public void cancelledResultChangesNothing() {
        Intent asked = click(R.id.folder);
        // The Uri in data is never stored, because onActivityResult returns at the first check
        // when the result is not RESULT_OK.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED,
                new Intent().setData(Uri.parse("content://gallery/images/7")));

        assertNull(((ImageView) activity.findViewById(R.id.picture)).getDrawable());
        assertNull(Dashboard.getInstance().getSmallColorUri());
        assertFalse(Dashboard.getInstance().getPictureExists());
        // The assertion shows that Save starts disabled and only showPicture enables it.
        assertFalse(activity.findViewById(R.id.save).isEnabled());
    }

    @Test
    public void styleShowsTheFourButtonsInStyleThreeOnly() {
        int[] buttons = {R.id.text_place,
                R.id.text_colour,
                R.id.banner_place,
                R.id.banner_colour};
        View style = activity.findViewById(R.id.style);

        // From style 1, two clicks give 2 and then 3. The next click gives 4, and three more give
        // 5, 6 and then 1 through the % 6 + 1 step.
        style.performClick();
        style.performClick();
        assertEquals(3, Dashboard.getInstance().getStyle().intValue());
        for (int button : buttons) {
            assertEquals(View.VISIBLE, activity.findViewById(button).getVisibility());
        }
        style.performClick();
        assertEquals(4, Dashboard.getInstance().getStyle().intValue());
        for (int button : buttons) {
            assertEquals(View.GONE, activity.findViewById(button).getVisibility());
        }
        style.performClick();
        style.performClick();
        style.performClick();
        assertEquals(1, Dashboard.getInstance().getStyle().intValue());
    }

    @Test
    public void saveWritesTheShownPictureAsJpeg() throws Exception {
        takePhoto(40, 30);
        activity.findViewById(R.id.save).performClick();

        File saved = activity.mSavedFile;
        // inJustDecodeBounds reads only the header, giving the MIME type and size without building
        // a bitmap.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        assertEquals(40, bounds.outWidth);
        assertEquals(30, bounds.outHeight);
        assertTrue(activity.bwPhotoExistsFlag);
        // SaveTask calls savePicture with announce true, so the toast text is exactly the saved
        // path.
        assertEquals(saved.getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheSavedFileThroughAChooser() throws Exception {
        takePhoto(40, 30);
        // Nothing has been saved yet, so ShareTask saves first and then shares that file.
        activity.findViewById(R.id.share).performClick();

        File saved = activity.mSavedFile;
        assertTrue(saved.isFile());
        // The chooser wraps the real SEND intent under EXTRA_INTENT, which is where its action,
        // type and stream are read.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareKeepsTheSavedFileUntilANewPictureComes() throws Exception {
        takePhoto(40, 30);
        activity.findViewById(R.id.save).performClick();
        File saved = activity.mSavedFile;
        // A save was kept, so Share reuses that file instead of writing another.
        activity.findViewById(R.id.share).performClick();
        assertEquals(saved, activity.mSavedFile);

        takePhoto(20, 10);
        // showPicture clears mSavedFile and the flag for each new picture, so the next Share
        // writes a new temp file with a different name.
        assertNull(activity.mSavedFile);
        assertFalse(activity.bwPhotoExistsFlag);
        activity.findViewById(R.id.share).performClick();
        File again = activity.mSavedFile;
        assertFalse(saved.equals(again));
        assertEquals(Uri.fromFile(again), activity.mSharedUri);
    }
}
