/*
 * Shows twelve bundled wallpaper drawables in a grid and, after an interstitial ad, opens
 * WallpaperSetActivity for the one that was tapped. CustomGrid loads each drawable into its cell
 * with Picasso, and the click listener turns the grid position into a resource id through imageId.
 * Back, from either the system key or the on-screen button, starts OneStepActivity or HomeActivity
 * depending on OneStepActivity.isCheckWallpaper, and this activity is not finished.
 */
package com.pelvotro.keyboardforiphone13.keyboardUI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.pelvotro.keyboardforiphone13.ComboAdsUtils.AdsManager;
import com.pelvotro.keyboardforiphone13.R;
import com.squareup.picasso.Picasso;

import java.util.Date;

public class WallpaperActivity extends Activity {
    public static boolean closevar = false;
    public static int pos = -1;
    public Date currentDate;
    public Date datecount;
    public long diffInMs;
    public long diffInSec;
    private GridView grid;
    /**
     * The grid shows these in array order, and each entry is the resource id passed on as the
     * "POSITION" extra.
     */
    public int[] imageId = {R.drawable.wallpaper_01,R.drawable.wallpaper_02,
            R.drawable.wallpaper_03,R.drawable.wallpaper_04,
            R.drawable.wallpaper_05,R.drawable.wallpaper_06,
            R.drawable.wallpaper_07,R.drawable.wallpaper_08,
            R.drawable.wallpaper_09,R.drawable.wallpaper_10,
            R.drawable.wallpaper_11,R.drawable.wallpaper_12};

    @Override
    public void onBackPressed() {
        // A static flag picks where back leads; neither super.onBackPressed nor finish is called,
        // so this activity stays in the back stack.
        if (OneStepActivity.isCheckWallpaper) {
            startActivity(new Intent(getApplicationContext(), OneStepActivity.class));
        } else {
            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.wallpaper_activity);
        FrameLayout nativeadmob_footer = (FrameLayout) findViewById(R.id.admobBanner);
        AdsManager.getInstance().setalternetad(WallpaperActivity.this, nativeadmob_footer);
        // Passing FLAG_FULLSCREEN as both value and mask changes only that flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // datecount records the creation time, and closevar is reset on every creation.
        this.datecount = new Date();
        closevar = false;
        grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(new CustomGrid(this, imageId));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long j) {
                // Once the ad is done, the clicked wallpaper's drawable id goes on as "POSITION".
                AdsManager.getInstance().showInterstitialAds(WallpaperActivity.this, adstatus -> {
                    Intent intent = new Intent(WallpaperActivity.this, WallpaperSetActivity.class);
                    intent.putExtra("POSITION", imageId[i]);
                    startActivity(intent);
                });
            }

        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the on-screen back button through the same navigation as the system back
                // key.
                onBackPressed();
            }
        });
    }

    public class CustomGrid extends BaseAdapter {
        public Context context;
        public int[] logos;
        public LayoutInflater inflter;

        /**
         * getItem and getItemId return fixed values; the click listener looks up imageId by
         * position instead.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Holds a reference to the same array, so getCount and getView see exactly the entries of
         * imageId.
         */
        public CustomGrid(Context context, int[] logos) {
            this.context = context;
            this.logos = logos;
            this.inflter = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return this.logos.length;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new item view is inflated on every call, and the view argument is not reused.
            View itemView = this.inflter.inflate(R.layout.wallpaper_apply_view, null);
            // fit waits until the ImageView is measured and resizes the image to its bounds,
            // centerCrop fills those bounds and trims the overflow, and the placeholder shows
            // while the image loads and again if loading fails.
            Picasso.get().load(logos[i]).fit().centerCrop()
                    .placeholder(R.drawable.customplaceholder).error(R.drawable.customplaceholder)
                    .into((ImageView) itemView.findViewById(R.id.album_image));

            return itemView;
        }
    }
}
