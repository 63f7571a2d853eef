/*
 * Shows one wallpaper drawable, whose resource id arrives in the "POSITION" extra, with share,
 * download and set-as-wallpaper buttons. All three read the bitmap back from imgview's drawable.
 * Share adds the bitmap to the MediaStore and sends the resulting URI through a chooser. Download
 * writes a JPEG through downloadWallpaper and reports the outcome in a custom toast. Set runs
 * addImageTask, which shows a progress dialog the user cannot dismiss, applies the bitmap with
 * WallpaperManager on a background thread and then shows a toast.
 */
package com.pelvotro.keyboardforiphone13.keyboardUI;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.pelvotro.keyboardforiphone13.ComboAdsUtils.AdsManager;
import com.pelvotro.keyboardforiphone13.R;
import com.pelvotro.keyboardforiphone13.common.CustomTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WallpaperSetActivity extends Activity {
    public ImageView btn_download;
    public ImageView btn_setwallpaper;
    public ImageView btn_share;
    public ImageView imgview;
    public int position;

    /**
     * Saves the bitmap as a quality-100 JPEG in the public Downloads folder under "iPhone Keyboard
     * Wallpaper". The file name joins "iPhoneWallpaper", a yyyyMMdd_HHmmss timestamp and ".jpg".
     * Returns false when the file could not be written.
     */
    private boolean downloadWallpaper(Bitmap bitmap) {
        File folder = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
                + "/iPhone Keyboard Wallpaper");
        // mkdirs creates any missing folders, and if the folder already exists the file is still
        // written there.
        folder.mkdirs();
        File wallpaperFile = new File(folder, "iPhoneWallpaper"
                + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg");
        // The timestamp only goes down to the second, so two saves in the same second produce the
        // same name and the earlier file is deleted here before the new one is written.
        if (wallpaperFile.exists()) {
            wallpaperFile.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(wallpaperFile);
            // 100 is the highest JPEG quality; any exception while opening or writing the file
            // makes the method return false.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Only finishes, returning to the activity underneath, such as the WallpaperActivity grid
        // that started this one.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.wallpaper_set_activity);
        FrameLayout nativeadmob_footer = (FrameLayout) findViewById(R.id.admobBanner);
        AdsManager.getInstance().setalternetad(WallpaperSetActivity.this, nativeadmob_footer);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The extra is a drawable resource id, not an index, and getInt returns 0 if the key is
        // missing.
        this.position = getIntent().getExtras().getInt("POSITION");
        this.imgview = (ImageView) findViewById(R.id.imgview);
        this.btn_share = (ImageView) findViewById(R.id.btn_share);
        this.btn_download = (ImageView) findViewById(R.id.btn_download);
        this.btn_setwallpaper = (ImageView) findViewById(R.id.btn_setwallpaper);
        // The BitmapDrawable casts in the handlers below depend on this resource giving a
        // bitmap-backed drawable.
        this.imgview.setImageResource(this.position);

        this.btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                // insertImage saves the bitmap to the device's image collection with the title
                // "title" and no description, and returns its content URI as a string, which is
                // parsed into the stream extra.
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), ((BitmapDrawable) imgview.getDrawable()).getBitmap(), "title", null)));
                startActivity(Intent.createChooser(intent, "Share Wallpaper"));
            }
        });

        this.btn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                // The boolean from downloadWallpaper only decides which of the two toast messages
                // appears.
                boolean saved = downloadWallpaper(((BitmapDrawable) imgview.getDrawable()).getBitmap());
                View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout));
                ((CustomTextView) toastView.findViewById(R.id.txt_toast)).setText(saved ? "Download Wallpaper Successfully" : "Download Wallpaper Failed");
                Toast toast = new Toast(getApplicationContext());
                // The y offset sets the toast 150 pixels above the bottom edge.
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, 150);
                toast.setView(toastView);
                toast.show();
            }
        });

        this.btn_setwallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The task's callbacks then show the dialog, set the wallpaper and show the toast,
                // in that order.
                new addImageTask().execute(new Void[0]);
            }
        });

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @SuppressLint("WrongConstant")
    public void setAsWallpaper(Bitmap bitmap) {
        try {
            WallpaperManager.getInstance(this).setBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pd is created in onPreExecute and dismissed in onPostExecute, so the dialog stays up for
     * exactly as long as the task's work.
     */
    public class addImageTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog pd;

        @Override
        public void onPreExecute() {
            this.pd = new ProgressDialog(WallpaperSetActivity.this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
            this.pd.setMessage("Please wait...");
            // Not cancelable, so the user cannot close the dialog while the wallpaper is being
            // set.
            this.pd.setCancelable(false);
            this.pd.show();
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            try {
                // Runs off the UI thread while the dialog is showing.
                setAsWallpaper(((BitmapDrawable) imgview.getDrawable()).getBitmap());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(Void result) {
            // Runs on the UI thread after doInBackground returns; the message is fixed and is the
            // same whatever setBitmap did.
            this.pd.dismiss();
            View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout));
            ((CustomTextView) toastView.findViewById(R.id.txt_toast)).setText("Set Wallpaper Successfully");
            Toast toast = new Toast(getApplicationContext());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, 150);
            toast.setView(toastView);
            toast.show();
        }
    }

}
