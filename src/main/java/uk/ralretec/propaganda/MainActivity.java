package uk.ralretec.propaganda;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends AppCompatActivity {

    private static final int CAMERA_REQUEST = 1;
    private static final int FOLDER_REQUEST = 2;

    /**
     * True once the shown picture has been saved to a file.
     */
    Boolean bwPhotoExistsFlag = false;
    // Whether the last picture came from the camera; MainActivity$22 reads it.
    Boolean itsFromCamera = false;
    private File mSavedFile = null;
    private Uri mSharedUri = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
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
        findViewById(R.id.style).setOnClickListener(new MainActivity$19(this));
        MainActivity$24 saveOrShare = new MainActivity$24(this);
        findViewById(R.id.save).setOnClickListener(saveOrShare);
        findViewById(R.id.share).setOnClickListener(saveOrShare);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        itsFromCamera = requestCode == CAMERA_REQUEST;
        if (!itsFromCamera) {
            Dashboard.getInstance().setSmallColorUri(data.getData());
        }
        new MainActivity$22(this).run();
    }

    // The file that the camera app is asked to write its photo to.
    private File cameraFile() {
        return new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "camera.jpg");
    }

    public void FavoritesBlock() throws InterruptedException {
        showPicture(BitmapFactory.decodeFile(cameraFile().getPath()));
    }

    public void FavoritesBlockFolderVersion() {
        try {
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
        Dashboard.getInstance().setPictureExists(true);
        ((Button) findViewById(R.id.save)).setEnabled(true);
        ((Button) findViewById(R.id.share)).setEnabled(true);
        // a new picture has not been saved yet
        mSavedFile = null;
        bwPhotoExistsFlag = false;
    }

    // Writes the shown picture as a JPEG to a new file and returns that file.
    private File savePicture(boolean announce) {
        Bitmap picture = ((BitmapDrawable) ((ImageView) findViewById(R.id.picture)).getDrawable()).getBitmap();
        File file;
        try {
            file = File.createTempFile("poster", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            FileOutputStream out = new FileOutputStream(file);
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        bwPhotoExistsFlag = true;
        if (announce) {
            Toast.makeText(this, file.getPath(), Toast.LENGTH_LONG).show();
        }
        return file;
    }

    static File access$2600(MainActivity activity) {
        return activity.mSavedFile;
    }

    static File access$2602(MainActivity activity, File value) {
        activity.mSavedFile = value;
        return value;
    }

    static File access$2700(MainActivity activity, boolean announce) {
        return activity.savePicture(announce);
    }

    static Uri access$2800(MainActivity activity) {
        return activity.mSharedUri;
    }

    static Uri access$2802(MainActivity activity, Uri value) {
        activity.mSharedUri = value;
        return value;
    }
}
