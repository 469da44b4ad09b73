/*
 * Lets the user take a photo or pick an image, shows it, cycles a style number and saves or shares
 * the shown picture as a JPEG. The camera and folder buttons start other activities;
 * onActivityResult records the source in itsFromCamera, keeps a picked image's Uri in the
 * Dashboard singleton, and runs PictureLoader, which posts PictureShower to decode and show the
 * image. showPicture enables Save and Share and clears the saved state. SaveTask and ShareTask
 * write files through savePicture and keep the result in mSavedFile, so a later Share can reuse
 * it.
 */
package uk.ralretec.propaganda;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends AppCompatActivity {

    /**
     * Request codes passed to startActivityForResult and compared in onActivityResult to tell the
     * camera result from the picker result.
     */
    private static final int CAMERA_REQUEST = 1;
    private static final int FOLDER_REQUEST = 2;

    /**
     * True once the shown picture has been saved to a file.
     */
    Boolean bwPhotoExistsFlag = false;
    // Whether the last picture came from the camera; PictureLoader reads it.
    Boolean itsFromCamera = false;
    /**
     * Last file written by savePicture; showPicture sets it back to null so that a new picture
     * gets its own file.
     */
    File mSavedFile = null;
    Uri mSharedUri = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes its photo to cameraFile, and FavoritesBlock later decodes that
                // same path, so both must use one location.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile()));
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            }
        });
        findViewById(R.id.folder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent folderIntent = new Intent(Intent.ACTION_GET_CONTENT);
                folderIntent.setType("image/*");
                startActivityForResult(folderIntent, FOLDER_REQUEST);
            }
        });
        findViewById(R.id.style).setOnClickListener(new StyleClickListener());
        SaveOrShareClickListener saveOrShare = new SaveOrShareClickListener();
        findViewById(R.id.save).setOnClickListener(saveOrShare);
        findViewById(R.id.share).setOnClickListener(saveOrShare);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the shown picture and all state unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Any request code other than CAMERA_REQUEST is handled as a picked image.
        itsFromCamera = requestCode == CAMERA_REQUEST;
        if (!itsFromCamera) {
            // The Uri is stored before the loader runs because FavoritesBlockFolderVersion reads
            // it back from Dashboard, not from data.
            Dashboard.getInstance().setSmallColorUri(data.getData());
        }
        // run is called directly here, on the calling thread; it only posts a PictureShower.
        new PictureLoader().run();
    }

    // The file that the camera app is asked to write its photo to.
    private File cameraFile() {
        // The name is fixed, so each new photo overwrites the previous one.
        return new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "camera.jpg");
    }

    public void FavoritesBlock() throws InterruptedException {
        showPicture(BitmapFactory.decodeFile(cameraFile().getPath()));
    }

    public void FavoritesBlockFolderVersion() {
        try {
            // Reads the Uri stored in onActivityResult. On an IOException the trace is printed and
            // showPicture is skipped, so the old picture and the button states stay.
            InputStream in = getContentResolver().openInputStream(Dashboard.getInstance().getSmallColorUri());
            Bitmap picture = BitmapFactory.decodeStream(in);
            in.close();
            showPicture(picture);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showPicture(Bitmap picture) {
        ((ImageView) findViewById(R.id.picture)).setImageBitmap(picture);
        // Marks the picture as present in the shared Dashboard before Save and Share become
        // usable.
        Dashboard.getInstance().setPictureExists(true);
        findViewById(R.id.save).setEnabled(true);
        findViewById(R.id.share).setEnabled(true);
        // a new picture has not been saved yet
        mSavedFile = null;
        bwPhotoExistsFlag = false;
    }

    // Writes the shown picture as a JPEG to a new file and returns that file.
    private File savePicture(boolean announce) {
        // The cast holds because showPicture sets the image with setImageBitmap, and Save and
        // Share are only enabled there.
        Bitmap picture = ((BitmapDrawable) ((ImageView) findViewById(R.id.picture)).getDrawable()).getBitmap();
        File file;
        try {
            // createTempFile puts a generated part between prefix and suffix, so each save makes a
            // new file instead of overwriting.
            file = File.createTempFile("poster", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            FileOutputStream out = new FileOutputStream(file);
            // JPEG quality 95 on the 0 to 100 scale.
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the flag stays unchanged and the caller receives null.
            return null;
        }
        bwPhotoExistsFlag = true;
        if (announce) {
            Toast.makeText(this, file.getPath(), Toast.LENGTH_LONG).show();
        }
        return file;
    }

    class StyleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Styles run 1 to 6 and then round again.
            Dashboard dashboard = Dashboard.getInstance();
            // Example: style 6 gives 6 % 6 + 1 = 1, style 3 gives 4, and a starting 0 gives 1.
            dashboard.setStyle(dashboard.getStyle() % 6 + 1);
            // The click already runs on the UI thread, so runOnUiThread runs the updater at once.
            runOnUiThread(new StyleButtonsUpdater());
        }
    }

    class StyleButtonsUpdater implements Runnable {
        @Override
        public void run() {
            FloatingActionButton textPlaceButton = findViewById(R.id.text_place);
            FloatingActionButton textColorButton = findViewById(R.id.text_colour);
            FloatingActionButton bannerPlaceButton = findViewById(R.id.banner_place);
            FloatingActionButton bannerColorButton = findViewById(R.id.banner_colour);
            // Only style 3 makes these buttons visible.
            if(Dashboard.getInstance().getStyle() == 3) {
                textPlaceButton.setVisibility(View.VISIBLE);
                textColorButton.setVisibility(View.VISIBLE);
                bannerPlaceButton.setVisibility(View.VISIBLE);
                bannerColorButton.setVisibility(View.VISIBLE);
            }
            else {
                textPlaceButton.setVisibility(View.GONE);
                textColorButton.setVisibility(View.GONE);
                bannerPlaceButton.setVisibility(View.GONE);
                bannerColorButton.setVisibility(View.GONE);
            }
        }
    }

    class PictureLoader implements Runnable {
        @Override
        public void run() {
            // The flag is read when the shower is built, so the source chosen in onActivityResult
            // is fixed at that moment.
            runOnUiThread(new PictureShower(itsFromCamera));
        }
    }

    class PictureShower implements Runnable {
        final Boolean fromCamera;

        PictureShower(Boolean fromCamera) {
            this.fromCamera = fromCamera;
        }

        @Override
        public void run() {
            // True takes the camera path, false the folder path. An InterruptedException from
            // FavoritesBlock is only printed and not rethrown, and run still returns normally.
            if(fromCamera) {
                try {
                    FavoritesBlock();
                }
                catch(InterruptedException e) {
                    e.printStackTrace();
                }
            }
            else {
                FavoritesBlockFolderVersion();
            }
        }
    }

    class SaveOrShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // One listener for both buttons: Save saves, Share saves when needed and shares.
            if (v.getId() == R.id.save) {
                // Click handlers run on the UI thread, so the task runs immediately.
                runOnUiThread(new SaveTask());
            } else {
                runOnUiThread(new ShareTask());
            }
        }
    }

    /**
     * Each Save writes a new file, even if the same picture was saved before.
     */
    class SaveTask implements Runnable {
        @Override
        public void run() {
            // Saves the picture, showing its path, and keeps the saved file.
            mSavedFile = savePicture(true);
        }
    }

    class ShareTask implements Runnable {
        @Override
        public void run() {
            // Uses a non-short-circuit &, so both sides are always evaluated. A new file is saved
            // only when bwPhotoExistsFlag is false and no saved file is kept.
            if(!bwPhotoExistsFlag & mSavedFile == null) {
                // Announces the path like Save does.
                mSavedFile = savePicture(true);
            }

            // After a Save the kept file is reused, so Save then Share writes one file, not two.
            mSharedUri = Uri.fromFile(mSavedFile);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, mSharedUri);
            shareIntent.setType("image/jpeg");
            // The chooser's title comes from the share string resource.
            startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.share)));
        }
    }
}
