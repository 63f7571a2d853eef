package com.pelvotro.keyboardforiphone13.MainFragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.theme.ThemeAdCallback;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.pelvotro.keyboardforiphone13.ComboAdsUtils.AdsManager;
import com.pelvotro.keyboardforiphone13.R;
import com.pelvotro.keyboardforiphone13.common.CustomTextView;
import com.pelvotro.keyboardforiphone13.common.KeyboardPreviewTextView;
import com.pelvotro.keyboardforiphone13.common.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

/**
 * Keeps the grid state and the preview state in public fields of one instance. The inner adapter
 * reads gridArray, themeArray, options and photoBitmap straight from the enclosing fragment, and
 * setTheme reads the booleanTheme flags and the shared editor. Every new view that onCreateView
 * builds refills the two URI lists and rebinds the same adapter object, so grid position i, theme
 * number i and list index i stay the same number throughout.
 */
public class ThemeFragment extends Fragment
{
    /**
     * Selection flags for the preview. setTheme tests them in an if/else-if chain in numeric order
     * 0, 1, 2 … 20, so only the first true flag counts. For example, with booleanTheme3 and
     * booleanTheme10 both true, the preview takes theme 3's drawables. With every flag false, no
     * branch runs and the dialog keeps whatever backgrounds, images and colours settheme_dialog
     * declares. The fields are public so code outside this class can set them before calling
     * setTheme.
     */
    public boolean booleanTheme0 = false;
    public boolean booleanTheme1 = false;
    /**
     * The fields are declared in string order (0, 1, 10 to 19, 2, 20, 3 to 9), but only the order
     * of the branches in setTheme decides which flag wins. A new theme needs a field here and a
     * matching branch there, placed where its number falls in the chain.
     */
    public boolean booleanTheme10 = false;
    public boolean booleanTheme11 = false;
    public boolean booleanTheme12 = false;
    public boolean booleanTheme13 = false;
    public boolean booleanTheme14 = false;
    public boolean booleanTheme15 = false;
    public boolean booleanTheme16 = false;
    public boolean booleanTheme17 = false;
    public boolean booleanTheme18 = false;
    public boolean booleanTheme19 = false;
    public boolean booleanTheme2 = false;
    public boolean booleanTheme20 = false;
    public boolean booleanTheme3 = false;
    public boolean booleanTheme4 = false;
    public boolean booleanTheme5 = false;
    public boolean booleanTheme6 = false;
    public boolean booleanTheme7 = false;
    public boolean booleanTheme8 = false;
    public boolean booleanTheme9 = false;
    public long diffInMs;
    public long diffInSec;

    /**
     * setTheme stamps this with the current time when it opens a preview and again when its apply
     * button is pressed. Each new Date() captures the wall-clock milliseconds at the moment it is
     * built.
     */
    public Date datecount;
    public Date currentDate;

    /**
     * Bound by bindView from R.id.lvThemeForActivityTheme. It has to be set before bindListview
     * runs, because bindListview calls setAdapter and setOnItemClickListener on it straight away.
     */
    public GridView themeGrid;
    /**
     * Built once with the fragment and reused whenever the view is recreated. As an inner class it
     * has no data of its own: its row count, URIs, display options and user photo all come from
     * this fragment's fields at the moment getView runs.
     */
    public CustomAdapter customAdapter = new CustomAdapter();
    /**
     * Raw file names listed from the "themes" asset folder, in the order AssetManager.list returns
     * them. Each becomes one grid cell, so this array's order sets which theme number every cell
     * stands for.
     */
    public String[] names;
    /**
     * Default SharedPreferences for the app context, fetched in bindListview. The apply handler
     * stores the chosen position under the key "theme_no" through the editor below.
     */
    public SharedPreferences prefs;
    /**
     * One editor, taken once in bindListview and shared by every apply tap. Each tap calls putInt
     * and commit on it from the tap's own worker thread.
     */
    public SharedPreferences.Editor edit;

    /**
     * Display options built once in bindListview. Both displayImage calls in getView pass them, so
     * background and overlay images share the same caching and bitmap settings.
     */
    public DisplayImageOptions options;
    /**
     * The user's saved keyboard photo, decoded in bindListview when files/keyboard_image.png
     * exists; otherwise it stays null. When Utils.isPhotoSet is true, getView shows this one
     * bitmap in the overlay of every cell instead of that cell's background asset.
     */
    public Bitmap photoBitmap = null;
    public ArrayList<String> gridArray = new ArrayList<>();
    /**
     * Absolute path of the photo file. It is filled only when that file exists at bindListview
     * time and stays null otherwise.
     */
    public String path = null;
    public ArrayList<String> themeArray = new ArrayList<>();

    /**
     * Raw file names from the "background" asset folder; bindListview turns each one into an entry
     * of themeArray.
     */
    public String[] themenames;
    /**
     * Grid adapter over gridArray. Each cell stacks a background image, an overlay image and a
     * check mark. The check mark follows Utils.selectedThemeNo, so calling notifyDataSetChanged
     * after that static changes is enough to move it.
     */
    public class CustomAdapter extends BaseAdapter
    {
        @Override
        public int getCount() {
            // The row count comes only from gridArray, so the "themes" folder decides how many
            // cells appear. For example, 21 files there give 21 cells, numbered 0 to 20.
            return gridArray.size();
        }

        @Override
        public Object getItem(int i) {
            return gridArray.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The id is the position itself, so the j that reaches onItemClick is the same value
            // as i.
            return i;
        }

        @SuppressLint("WrongConstant")
        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Inflates a new theme_adapter row on every call, replacing the recycled view passed
            // in. Every cell is therefore built from scratch, and the image loader works out which
            // ImageView to fill from the views given to it.
            view = getLayoutInflater().inflate(R.layout.theme_adapter, null);
            // iv_theme is the overlay view (imageviewoverkey) and select is the check mark
            // (imageviewselect). The third view, imageviewbackground, is looked up inline in the
            // first displayImage call.
            ImageView iv_theme = (ImageView) view.findViewById(R.id.imageviewoverkey);
            ImageView select = (ImageView) view.findViewById(R.id.imageviewselect);

            // Loads the theme thumbnail for this position into the background view with the shared
            // options, so a repeat visit is served from the memory or disk cache.
            ImageLoader.getInstance().displayImage(gridArray.get(i), (ImageView) view.findViewById(R.id.imageviewbackground), options, new ImageLoadingListener() {
                // All four listener callbacks are empty, so loading progress, failure or
                // cancellation changes nothing beyond what the options already show in the
                // ImageView.
                @Override
                public void onLoadingCancelled(String str, View view) {
                }

                @Override
                public void onLoadingComplete(String str, View view, Bitmap bitmap) {
                }

                @Override
                public void onLoadingFailed(String str, View view, FailReason reason) {
                }

                @Override
                public void onLoadingStarted(String str, View view) {
                }
            });

            // The try covers both overlay paths. An exception from themeArray.get(i) or from
            // displayImage is printed and the row is still returned, with its overlay left as
            // inflated.
            try {
                // When the user has set a photo, every cell gets the same photoBitmap as its
                // overlay and themeArray is not read at all. If the photo file was missing or
                // could not be decoded, photoBitmap is null and setImageBitmap(null) leaves the
                // overlay empty.
                if (Utils.isPhotoSet) {
                    iv_theme.setImageBitmap(photoBitmap);
                } else {
                    ImageLoader.getInstance().displayImage(themeArray.get(i), iv_theme, options, new ImageLoadingListener() {
                        @Override
                        public void onLoadingCancelled(String str, View view) {
                        }

                        @Override
                        public void onLoadingComplete(String str, View view, Bitmap bitmap) {
                        }

                        @Override
                        public void onLoadingFailed(String str, View view, FailReason reason) {
                        }

                        @Override
                        public void onLoadingStarted(String str, View view) {
                        }
                    });
                }
            } catch (Exception e) {
                // Prints the exception and goes on, so one bad cell does not break the rest of the
                // grid.
                e.printStackTrace();
            }
            // Shows the check mark on exactly the cell whose position equals
            // Utils.selectedThemeNo. For example, with selectedThemeNo at 3 only cell 3 shows it;
            // a value outside 0 to getCount()-1 leaves every cell unmarked.
            if (Utils.selectedThemeNo == i) {
                select.setVisibility(View.VISIBLE);
            } else {
                select.setVisibility(View.GONE);
            }
            // Returns the newly inflated row; the view argument was overwritten at the start of
            // getView.
            return view;
        }
    }

    /**
     * Runs on every onCreateView, after bindView has set themeGrid. The order of steps: get the
     * prefs and editor, configure the image loader, build the display options, list both asset
     * folders into URI lists, attach the adapter and click listener, and finally load the user's
     * photo if its file exists.
     */
    private void bindListview() {
        // The prefs are taken from getContext(), so this needs the fragment to be attached; it is,
        // because onCreateView only runs while attached.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The editor is created once per view build. Every later apply tap reuses this same editor
        // object.
        edit = prefs.edit();
        // Configures the ImageLoader singleton before any displayImage call, which only happens
        // once the grid lays out its first rows.
        initImageLoader(getContext());
        // Builder for the per-request display options that both displayImage calls in getView use.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // A resource id of 0 tells the Universal Image Loader not to show a placeholder, so a cell
        // stays blank until its image is ready.
        builder.showImageOnLoading(0);
        // This int is passed as the image resource that the loader shows when a cell's URI is
        // empty or null.
        builder.showImageForEmptyUri(-16711936);
        // This int is passed as the image resource that the loader shows when decoding or reading
        // an asset fails.
        builder.showImageOnFail(-16777216);
        // The memory cache lets rows that scroll back into view show their thumbnail without
        // decoding the asset again.
        builder.cacheInMemory(true);
        // The disk cache stores decoded copies under the names that Md5FileNameGenerator makes
        // from each URI.
        builder.cacheOnDisk(true);
        // RGB_565 uses 2 bytes per pixel and no alpha, against 4 for ARGB_8888. For example, a 300
        // x 200 thumbnail takes 120,000 bytes instead of 240,000, but any transparent areas in the
        // assets lose their transparency.
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        // The built options are immutable and shared by all cells from here on.
        options = builder.build();
        try {
            // Lists the "themes" asset folder, for example {"a.png", "b.png"}. An IOException is
            // printed and names keeps its earlier value.
            names = getImage("themes");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A view made again for the same fragment starts from empty lists.
        gridArray.clear();
        for (String name : names) {
            gridArray.add("assets://themes/" + name);
        }
        try {
            // Lists the "background" folder the same way. Its entries must line up by index with
            // the themes folder, because getView reads both lists with the same position.
            themenames = getImage("background");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Emptied for the same reason as gridArray above. Without it, a second view build would
        // append a second copy of every background URI.
        themeArray.clear();
        for (String name : themenames) {
            themeArray.add("assets://background/" + name);
        }
        // The adapter is set only after both lists are filled, so its first getCount already sees
        // the final row count.
        themeGrid.setAdapter(customAdapter);
        // A tap does not open the preview straight away: the listener hands the position, views
        // and id to AdsManager wrapped in a ThemeAdCallback.
        themeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int i, final long j) {
                // ThemeAdCallback, handed to showInterstitialAds, sets the tapped theme's flag and
                // then runs setTheme, so the preview dialog opens only when AdsManager invokes
                // it. The adapter view, row view, position and id are passed through unchanged.
                AdsManager.getInstance().showInterstitialAds(getActivity(), new ThemeAdCallback(ThemeFragment.this, i, adapterView, view, j));
            }
        });

        // Checks for the saved photo under the app's private files directory. It is only decoded
        // when the file exists, so photoBitmap stays null for users who never saved one.
        if (new File(getActivity().getFilesDir().getAbsolutePath() + "/keyboard_image.png").exists()) {
            // The same absolute path is built again and kept in the path field for the decode
            // below.
            path = getActivity().getFilesDir().getAbsolutePath() + "/keyboard_image.png";
            // The options are separate from the grid's DisplayImageOptions: the photo is decoded
            // directly with BitmapFactory, not through the image loader.
            BitmapFactory.Options photoOptions = new BitmapFactory.Options();
            // ARGB_8888 keeps the photo's alpha and full colour at 4 bytes per pixel, unlike the
            // RGB_565 used for asset thumbnails.
            photoOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // BitmapFactory.decodeFile returns null when the file cannot be decoded. The grid's
            // rows are laid out after onCreateView returns, so this bitmap is in place before
            // getView first reads it.
            photoBitmap = BitmapFactory.decodeFile(path, photoOptions);
        }
    }

    /**
     * Applies a fresh configuration to the instance returned by ImageLoader.getInstance(). It is static and takes
     * only a Context, and bindListview calls it each time the fragment's view is created.
     */
    public static void initImageLoader(Context context) {
        // The Universal Image Loader keeps a single process-wide instance, so the configuration
        // set here applies to every displayImage call in the app.
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The builder is created from the passed context, so the calling fragment has to be
        // attached when bindListview calls this.
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
        // Sets the priority given to the loader's worker threads.
        builder.threadPriority(3);
        // Keeps only one decoded size per URI in the memory cache. Loading the same asset at a
        // different size replaces the cached entry instead of adding a second one.
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // LIFO means the most recently requested image loads first. While scrolling, rows that
        // just came into view load before rows that were queued earlier and may have left the
        // screen.
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        // The library keeps the first configuration it is given. On a later call, while a
        // configuration is already held, it logs a warning and keeps the existing one instead of
        // applying the new one.
        imageLoader.init(builder.build());
    }

    private void bindView(View view) {
        // Only the grid is looked up here. All other views belong to the preview dialog and are
        // looked up in setTheme.
        themeGrid = (GridView) view.findViewById(R.id.lvThemeForActivityTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the layout's own root layout parameters are not
        // resolved against the container; the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_theme, null);
        // bindView must run before bindListview, which calls setAdapter on themeGrid; in the other
        // order that call would be made on a null field.
        bindView(view);
        // Fills the lists, attaches the adapter and click listener, and loads the photo, all
        // before the view is returned.
        bindListview();

        // The grid rows are created later, when the returned view is laid out.
        return view;
    }

    private String[] getImage(String folder) throws IOException {
        // AssetManager.list returns the names of the entries directly inside the given asset path,
        // without the folder prefix, and may throw IOException, which bindListview catches.
        return getActivity().getAssets().list(folder);
    }

    /**
     * Opens the preview for grid position i. The dialog's key art comes from the first true
     * booleanTheme flag, not from i; i is only used by the apply button, which stores it and
     * compares it with Utils.selectedThemeNo. Every call builds a new Dialog, so two calls open
     * two dialogs.
     */
    public void setTheme(final AdapterView<?> adapterView, final View view, final int i, long j) {
        // The platform's full-screen, no-title black theme makes the dialog cover the whole
        // screen, status bar area included.
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // A transparent background leaves only the settheme_dialog layout itself visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The no-title feature has to be requested before setContentView on the next line. Android throws an AndroidRuntimeException if a window
        // feature is requested after content has been added, so these two lines must not be
        // swapped.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Every findViewById below depends on this layout already being set; before setContentView
        // they would all return null.
        dialog.setContentView(R.layout.settheme_dialog);
        // Records when this preview was opened.
        datecount=new Date();
        // admobNativeLarge is the container inside the dialog that receives the native ad.
        FrameLayout half_nativeads_layout = (FrameLayout) dialog.findViewById(R.id.admobNativeLarge);
        // AdsManager gets the activity and the frame; what it puts in the frame is decided there.
        AdsManager.getInstance().showhalfscreennativead(getActivity(), half_nativeads_layout);

        // The keyboard background and the five side keys are RelativeLayouts, so each theme branch
        // changes them with setBackgroundResource.
        RelativeLayout previewBg = (RelativeLayout) dialog.findViewById(R.id.keyboard_preview_bg);
        RelativeLayout previewShift = (RelativeLayout) dialog.findViewById(R.id.rel_preview_shift);
        RelativeLayout previewDelete = (RelativeLayout) dialog.findViewById(R.id.rel_preview_delete);
        RelativeLayout previewNumber = (RelativeLayout) dialog.findViewById(R.id.rel_preview_number);
        RelativeLayout previewEnter = (RelativeLayout) dialog.findViewById(R.id.rel_preview_enter);
        RelativeLayout previewSpace = (RelativeLayout) dialog.findViewById(R.id.rel_preview_space);
        // The six toolbar icons are ImageViews, so each branch changes them with setImageResource.
        ImageView previewMenu = (ImageView) dialog.findViewById(R.id.preview_menu);
        ImageView previewTheme = (ImageView) dialog.findViewById(R.id.preview_theme);
        ImageView previewEmoji = (ImageView) dialog.findViewById(R.id.preview_emoji);
        ImageView previewLanguage = (ImageView) dialog.findViewById(R.id.preview_language);
        ImageView previewVoice = (ImageView) dialog.findViewById(R.id.preview_voice);
        ImageView previewKeyboard = (ImageView) dialog.findViewById(R.id.preview_keyboard);
        // Key backgrounds for the 28 character keys in layout order: imageView7 to imageView16 are
        // q to p, imageView17 to imageView25 are a to l, imageView26 to imageView32 are z to m,
        // then imageView33 is comma and imageView34 is dot.
        final ImageView imageView7 = (ImageView) dialog.findViewById(R.id.img_keybg_q);
        final ImageView imageView8 = (ImageView) dialog.findViewById(R.id.img_keybg_w);
        ImageView imageView9 = (ImageView) dialog.findViewById(R.id.img_keybg_e);
        ImageView imageView10 = (ImageView) dialog.findViewById(R.id.img_keybg_r);
        ImageView imageView11 = (ImageView) dialog.findViewById(R.id.img_keybg_t);
        ImageView imageView12 = (ImageView) dialog.findViewById(R.id.img_keybg_y);
        ImageView imageView13 = (ImageView) dialog.findViewById(R.id.img_keybg_u);
        ImageView imageView14 = (ImageView) dialog.findViewById(R.id.img_keybg_i);
        ImageView imageView15 = (ImageView) dialog.findViewById(R.id.img_keybg_o);
        ImageView imageView16 = (ImageView) dialog.findViewById(R.id.img_keybg_p);
        ImageView imageView17 = (ImageView) dialog.findViewById(R.id.img_keybg_a);
        ImageView imageView18 = (ImageView) dialog.findViewById(R.id.img_keybg_s);
        ImageView imageView19 = (ImageView) dialog.findViewById(R.id.img_keybg_d);
        ImageView imageView20 = (ImageView) dialog.findViewById(R.id.img_keybg_f);
        ImageView imageView21 = (ImageView) dialog.findViewById(R.id.img_keybg_g);
        ImageView imageView22 = (ImageView) dialog.findViewById(R.id.img_keybg_h);
        ImageView imageView23 = (ImageView) dialog.findViewById(R.id.img_keybg_j);
        ImageView imageView24 = (ImageView) dialog.findViewById(R.id.img_keybg_k);
        ImageView imageView25 = (ImageView) dialog.findViewById(R.id.img_keybg_l);
        ImageView imageView26 = (ImageView) dialog.findViewById(R.id.img_keybg_z);
        ImageView imageView27 = (ImageView) dialog.findViewById(R.id.img_keybg_x);
        ImageView imageView28 = (ImageView) dialog.findViewById(R.id.img_keybg_c);
        ImageView imageView29 = (ImageView) dialog.findViewById(R.id.img_keybg_v);
        ImageView imageView30 = (ImageView) dialog.findViewById(R.id.img_keybg_b);
        ImageView imageView31 = (ImageView) dialog.findViewById(R.id.img_keybg_n);
        ImageView imageView32 = (ImageView) dialog.findViewById(R.id.img_keybg_m);
        ImageView imageView33 = (ImageView) dialog.findViewById(R.id.img_keybg_comma);
        ImageView imageView34 = (ImageView) dialog.findViewById(R.id.img_keybg_dot);
        // The tappable key containers, numbered like the key backgrounds: relativeLayout7 is q and
        // relativeLayout34 is dot. Each one gets its own click listener below.
        RelativeLayout relativeLayout7 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_q);
        RelativeLayout relativeLayout8 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_w);
        RelativeLayout relativeLayout9 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_e);
        RelativeLayout relativeLayout10 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_r);
        RelativeLayout relativeLayout11 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_t);
        RelativeLayout relativeLayout12 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_y);
        RelativeLayout relativeLayout13 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_u);
        RelativeLayout relativeLayout14 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_i);
        RelativeLayout relativeLayout15 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_o);
        RelativeLayout relativeLayout16 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_p);
        RelativeLayout relativeLayout17 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_a);
        RelativeLayout relativeLayout18 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_s);
        RelativeLayout relativeLayout19 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_d);
        RelativeLayout relativeLayout20 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_f);
        RelativeLayout relativeLayout21 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_g);
        RelativeLayout relativeLayout22 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_h);
        RelativeLayout relativeLayout23 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_j);
        RelativeLayout relativeLayout24 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_k);
        RelativeLayout relativeLayout25 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_l);
        RelativeLayout relativeLayout26 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_z);
        RelativeLayout relativeLayout27 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_x);
        RelativeLayout relativeLayout28 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_c);
        RelativeLayout relativeLayout29 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_v);
        RelativeLayout relativeLayout30 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_b);
        RelativeLayout relativeLayout31 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_n);
        RelativeLayout relativeLayout32 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_m);
        RelativeLayout relativeLayout33 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_comma);
        RelativeLayout relativeLayout34 = (RelativeLayout) dialog.findViewById(R.id.rel_preview_dot);
        // Popup images shown on a key tap. For each key the popup image number is the container
        // number plus 28; for example, relativeLayout7 (q) goes with imageView35.
        final ImageView imageView35 = (ImageView) dialog.findViewById(R.id.img_popup_q);
        final ImageView imageView36 = (ImageView) dialog.findViewById(R.id.img_popup_w);
        final ImageView imageView37 = (ImageView) dialog.findViewById(R.id.img_popup_e);
        final ImageView imageView38 = (ImageView) dialog.findViewById(R.id.img_popup_r);
        final ImageView imageView39 = (ImageView) dialog.findViewById(R.id.img_popup_t);
        final ImageView imageView40 = (ImageView) dialog.findViewById(R.id.img_popup_y);
        final ImageView imageView41 = (ImageView) dialog.findViewById(R.id.img_popup_u);
        final ImageView imageView42 = (ImageView) dialog.findViewById(R.id.img_popup_i);
        final ImageView imageView43 = (ImageView) dialog.findViewById(R.id.img_popup_o);
        final ImageView imageView44 = (ImageView) dialog.findViewById(R.id.img_popup_p);
        final ImageView imageView45 = (ImageView) dialog.findViewById(R.id.img_popup_a);
        final ImageView imageView46 = (ImageView) dialog.findViewById(R.id.img_popup_s);
        final ImageView imageView47 = (ImageView) dialog.findViewById(R.id.img_popup_d);
        final ImageView imageView48 = (ImageView) dialog.findViewById(R.id.img_popup_f);
        final ImageView imageView49 = (ImageView) dialog.findViewById(R.id.img_popup_g);
        final ImageView imageView50 = (ImageView) dialog.findViewById(R.id.img_popup_h);
        final ImageView imageView51 = (ImageView) dialog.findViewById(R.id.img_popup_j);
        final ImageView imageView52 = (ImageView) dialog.findViewById(R.id.img_popup_k);
        final ImageView imageView53 = (ImageView) dialog.findViewById(R.id.img_popup_l);
        final ImageView imageView54 = (ImageView) dialog.findViewById(R.id.img_popup_z);
        final ImageView imageView55 = (ImageView) dialog.findViewById(R.id.img_popup_x);
        final ImageView imageView56 = (ImageView) dialog.findViewById(R.id.img_popup_c);
        final ImageView imageView57 = (ImageView) dialog.findViewById(R.id.img_popup_v);
        final ImageView imageView58 = (ImageView) dialog.findViewById(R.id.img_popup_b);
        final ImageView imageView59 = (ImageView) dialog.findViewById(R.id.img_popup_n);
        final ImageView imageView60 = (ImageView) dialog.findViewById(R.id.img_popup_m);
        final ImageView imageView61 = (ImageView) dialog.findViewById(R.id.img_popup_comma);
        final ImageView imageView62 = (ImageView) dialog.findViewById(R.id.img_popup_dot);
        // Popup letters. For each key the popup text number is the container number minus 6; for
        // example, relativeLayout7 (q) goes with keyboardPreviewTextView, and relativeLayout8 (w)
        // goes with keyboardPreviewTextView2.
        final KeyboardPreviewTextView keyboardPreviewTextView = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_q);
        final KeyboardPreviewTextView keyboardPreviewTextView2 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_w);
        final KeyboardPreviewTextView keyboardPreviewTextView3 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_e);
        final KeyboardPreviewTextView keyboardPreviewTextView4 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_r);
        final KeyboardPreviewTextView keyboardPreviewTextView5 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_t);
        final KeyboardPreviewTextView keyboardPreviewTextView6 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_y);
        final KeyboardPreviewTextView keyboardPreviewTextView7 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_u);
        final KeyboardPreviewTextView keyboardPreviewTextView8 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_i);
        final KeyboardPreviewTextView keyboardPreviewTextView9 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_o);
        final KeyboardPreviewTextView keyboardPreviewTextView10 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_p);
        final KeyboardPreviewTextView keyboardPreviewTextView11 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_a);
        final KeyboardPreviewTextView keyboardPreviewTextView12 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_s);
        final KeyboardPreviewTextView keyboardPreviewTextView13 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_d);
        final KeyboardPreviewTextView keyboardPreviewTextView14 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_f);
        final KeyboardPreviewTextView keyboardPreviewTextView15 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_g);
        final KeyboardPreviewTextView keyboardPreviewTextView16 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_h);
        final KeyboardPreviewTextView keyboardPreviewTextView17 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_j);
        final KeyboardPreviewTextView keyboardPreviewTextView18 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_k);
        final KeyboardPreviewTextView keyboardPreviewTextView19 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_l);
        final KeyboardPreviewTextView keyboardPreviewTextView20 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_z);
        final KeyboardPreviewTextView keyboardPreviewTextView21 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_x);
        final KeyboardPreviewTextView keyboardPreviewTextView22 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_c);
        final KeyboardPreviewTextView keyboardPreviewTextView23 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_v);
        final KeyboardPreviewTextView keyboardPreviewTextView24 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_b);
        final KeyboardPreviewTextView keyboardPreviewTextView25 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_n);
        final KeyboardPreviewTextView keyboardPreviewTextView26 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_m);
        final KeyboardPreviewTextView keyboardPreviewTextView27 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_comma);
        final KeyboardPreviewTextView keyboardPreviewTextView28 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_popup_dot);
        // The 26 letter labels on the keys, q to m in the same row order:
        // keyboardPreviewTextView29 is q, keyboardPreviewTextView38 is p,
        // keyboardPreviewTextView39 is a, and keyboardPreviewTextView54 is m. Every theme branch
        // recolours all of them.
        KeyboardPreviewTextView keyboardPreviewTextView29 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_q);
        KeyboardPreviewTextView keyboardPreviewTextView30 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_w);
        KeyboardPreviewTextView keyboardPreviewTextView31 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_e);
        KeyboardPreviewTextView keyboardPreviewTextView32 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_r);
        KeyboardPreviewTextView keyboardPreviewTextView33 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_t);
        KeyboardPreviewTextView keyboardPreviewTextView34 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_y);
        KeyboardPreviewTextView keyboardPreviewTextView35 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_u);
        KeyboardPreviewTextView keyboardPreviewTextView36 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_i);
        KeyboardPreviewTextView keyboardPreviewTextView37 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_o);
        KeyboardPreviewTextView keyboardPreviewTextView38 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_p);
        KeyboardPreviewTextView keyboardPreviewTextView39 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_a);
        KeyboardPreviewTextView keyboardPreviewTextView40 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_s);
        KeyboardPreviewTextView keyboardPreviewTextView41 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_d);
        KeyboardPreviewTextView keyboardPreviewTextView42 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_f);
        KeyboardPreviewTextView keyboardPreviewTextView43 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_g);
        KeyboardPreviewTextView keyboardPreviewTextView44 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_h);
        KeyboardPreviewTextView keyboardPreviewTextView45 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_j);
        KeyboardPreviewTextView keyboardPreviewTextView46 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_k);
        KeyboardPreviewTextView keyboardPreviewTextView47 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_l);
        KeyboardPreviewTextView keyboardPreviewTextView48 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_z);
        KeyboardPreviewTextView keyboardPreviewTextView49 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_x);
        KeyboardPreviewTextView keyboardPreviewTextView50 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_c);
        KeyboardPreviewTextView keyboardPreviewTextView51 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_v);
        KeyboardPreviewTextView keyboardPreviewTextView52 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_b);
        KeyboardPreviewTextView keyboardPreviewTextView53 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_n);
        KeyboardPreviewTextView keyboardPreviewTextView54 = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_m);
        // Assigning the cast result to a TextView compiles only because KeyboardPreviewTextView is
        // a TextView subtype. These two labels are recoloured separately at the end of each
        // branch.
        TextView txt_comma = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_comma);
        TextView txt_dot = (KeyboardPreviewTextView) dialog.findViewById(R.id.txt_preview_dot);

        // Each key shows its popup image and letter, then hides them again after 200 ms
        relativeLayout7.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                // For q (rel_preview_q), the popup image is imageView35 and the text is
                // keyboardPreviewTextView.
                imageView35.setVisibility(View.VISIBLE);
                keyboardPreviewTextView.setVisibility(View.VISIBLE);
                // Each tap posts its own hide task and none is cancelled. If q is tapped at 0 ms
                // and again at 150 ms, the first task hides the popup at 200 ms, only 50 ms after
                // the second tap, and the second task hides it again at 350 ms.
                keyboardPreviewTextView.postDelayed(new Runnable() {
                    @SuppressLint("WrongConstant")
                    public void run() {
                        imageView35.setVisibility(View.GONE);
                        keyboardPreviewTextView.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });

        // w (rel_preview_w): container 8, popup image 8 + 28 = 36, popup text 8 − 6 = 2.
        relativeLayout8.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView36.setVisibility(View.VISIBLE);
                keyboardPreviewTextView2.setVisibility(View.VISIBLE);
                keyboardPreviewTextView2.postDelayed(new Runnable() {
                    public void run() {
                        imageView36.setVisibility(View.GONE);
                        keyboardPreviewTextView2.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // e (rel_preview_e): container 9, popup image 37, popup text keyboardPreviewTextView3.
        relativeLayout9.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView37.setVisibility(View.VISIBLE);
                keyboardPreviewTextView3.setVisibility(View.VISIBLE);
                keyboardPreviewTextView3.postDelayed(new Runnable() {
                    @SuppressLint("WrongConstant")
                    public void run() {
                        imageView37.setVisibility(View.GONE);
                        keyboardPreviewTextView3.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // r (rel_preview_r): container 10 drives imageView38 and keyboardPreviewTextView4.
        relativeLayout10.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView38.setVisibility(View.VISIBLE);
                keyboardPreviewTextView4.setVisibility(View.VISIBLE);
                keyboardPreviewTextView4.postDelayed(new Runnable() {
                    @SuppressLint("WrongConstant")
                    public void run() {
                        imageView38.setVisibility(View.GONE);
                        keyboardPreviewTextView4.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // t (rel_preview_t): container 11 drives imageView39 and keyboardPreviewTextView5, the
        // fifth key of the top row.
        relativeLayout11.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView39.setVisibility(View.VISIBLE);
                keyboardPreviewTextView5.setVisibility(View.VISIBLE);
                keyboardPreviewTextView5.postDelayed(new Runnable() {
                    @SuppressLint("WrongConstant")
                    public void run() {
                        imageView39.setVisibility(View.GONE);
                        keyboardPreviewTextView5.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });

        // y (rel_preview_y): container 12 drives imageView40 and keyboardPreviewTextView6.
        relativeLayout12.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView40.setVisibility(View.VISIBLE);
                keyboardPreviewTextView6.setVisibility(View.VISIBLE);
                keyboardPreviewTextView6.postDelayed(new Runnable() {
                    @SuppressLint("WrongConstant")
                    public void run() {
                        imageView40.setVisibility(View.GONE);
                        keyboardPreviewTextView6.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // u (rel_preview_u): container 13 drives imageView41 and keyboardPreviewTextView7.
        relativeLayout13.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView41.setVisibility(View.VISIBLE);
                keyboardPreviewTextView7.setVisibility(View.VISIBLE);
                keyboardPreviewTextView7.postDelayed(new Runnable() {
                    public void run() {
                        imageView41.setVisibility(View.GONE);
                        keyboardPreviewTextView7.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // i (rel_preview_i): container 14 drives imageView42 and keyboardPreviewTextView8. The
        // letter i here is a view id, unrelated to the method's position parameter i.
        relativeLayout14.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView42.setVisibility(View.VISIBLE);
                keyboardPreviewTextView8.setVisibility(View.VISIBLE);
                keyboardPreviewTextView8.postDelayed(new Runnable() {
                    public void run() {
                        imageView42.setVisibility(View.GONE);
                        keyboardPreviewTextView8.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // o (rel_preview_o): container 15 drives imageView43 and keyboardPreviewTextView9.
        relativeLayout15.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView43.setVisibility(View.VISIBLE);
                keyboardPreviewTextView9.setVisibility(View.VISIBLE);
                keyboardPreviewTextView9.postDelayed(new Runnable() {
                    public void run() {
                        imageView43.setVisibility(View.GONE);
                        keyboardPreviewTextView9.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // p (rel_preview_p), the last key of the top row: container 16 drives imageView44 and
        // keyboardPreviewTextView10.
        relativeLayout16.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView44.setVisibility(View.VISIBLE);
                keyboardPreviewTextView10.setVisibility(View.VISIBLE);
                keyboardPreviewTextView10.postDelayed(new Runnable() {
                    public void run() {
                        imageView44.setVisibility(View.GONE);
                        keyboardPreviewTextView10.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // a (rel_preview_a), the first key of the middle row: container 17 drives imageView45 and
        // keyboardPreviewTextView11.
        relativeLayout17.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView45.setVisibility(View.VISIBLE);
                keyboardPreviewTextView11.setVisibility(View.VISIBLE);
                keyboardPreviewTextView11.postDelayed(new Runnable() {
                    public void run() {
                        imageView45.setVisibility(View.GONE);
                        keyboardPreviewTextView11.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // s (rel_preview_s): container 18 drives imageView46 and keyboardPreviewTextView12.
        relativeLayout18.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView46.setVisibility(View.VISIBLE);
                keyboardPreviewTextView12.setVisibility(View.VISIBLE);
                keyboardPreviewTextView12.postDelayed(new Runnable() {
                    public void run() {
                        imageView46.setVisibility(View.GONE);
                        keyboardPreviewTextView12.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // d (rel_preview_d): container 19 drives imageView47 and keyboardPreviewTextView13.
        relativeLayout19.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView47.setVisibility(View.VISIBLE);
                keyboardPreviewTextView13.setVisibility(View.VISIBLE);
                keyboardPreviewTextView13.postDelayed(new Runnable() {
                    public void run() {
                        imageView47.setVisibility(View.GONE);
                        keyboardPreviewTextView13.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // f (rel_preview_f): container 20 drives imageView48 and keyboardPreviewTextView14.
        relativeLayout20.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView48.setVisibility(View.VISIBLE);
                keyboardPreviewTextView14.setVisibility(View.VISIBLE);
                keyboardPreviewTextView14.postDelayed(new Runnable() {
                    public void run() {
                        imageView48.setVisibility(View.GONE);
                        keyboardPreviewTextView14.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // g (rel_preview_g): container 21 drives imageView49 and keyboardPreviewTextView15.
        relativeLayout21.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView49.setVisibility(View.VISIBLE);
                keyboardPreviewTextView15.setVisibility(View.VISIBLE);
                keyboardPreviewTextView15.postDelayed(new Runnable() {
                    public void run() {
                        imageView49.setVisibility(View.GONE);
                        keyboardPreviewTextView15.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // h (rel_preview_h): container 22 drives imageView50 and keyboardPreviewTextView16.
        relativeLayout22.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView50.setVisibility(View.VISIBLE);
                keyboardPreviewTextView16.setVisibility(View.VISIBLE);
                keyboardPreviewTextView16.postDelayed(new Runnable() {
                    public void run() {
                        imageView50.setVisibility(View.GONE);
                        keyboardPreviewTextView16.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // j (rel_preview_j): container 23 drives imageView51 and keyboardPreviewTextView17.
        relativeLayout23.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView51.setVisibility(View.VISIBLE);
                keyboardPreviewTextView17.setVisibility(View.VISIBLE);
                keyboardPreviewTextView17.postDelayed(new Runnable() {
                    public void run() {
                        imageView51.setVisibility(View.GONE);
                        keyboardPreviewTextView17.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // k (rel_preview_k): container 24 drives imageView52 and keyboardPreviewTextView18.
        relativeLayout24.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView52.setVisibility(View.VISIBLE);
                keyboardPreviewTextView18.setVisibility(View.VISIBLE);
                keyboardPreviewTextView18.postDelayed(new Runnable() {
                    public void run() {
                        imageView52.setVisibility(View.GONE);
                        keyboardPreviewTextView18.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // l (rel_preview_l), the last key of the middle row: container 25 drives imageView53 and
        // keyboardPreviewTextView19.
        relativeLayout25.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView53.setVisibility(View.VISIBLE);
                keyboardPreviewTextView19.setVisibility(View.VISIBLE);
                keyboardPreviewTextView19.postDelayed(new Runnable() {
                    public void run() {
                        imageView53.setVisibility(View.GONE);
                        keyboardPreviewTextView19.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // z (rel_preview_z), the first key of the bottom row: container 26 drives imageView54 and
        // keyboardPreviewTextView20.
        relativeLayout26.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView54.setVisibility(View.VISIBLE);
                keyboardPreviewTextView20.setVisibility(View.VISIBLE);
                keyboardPreviewTextView20.postDelayed(new Runnable() {
                    public void run() {
                        imageView54.setVisibility(View.GONE);
                        keyboardPreviewTextView20.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // x (rel_preview_x): container 27 drives imageView55 and keyboardPreviewTextView21.
        relativeLayout27.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView55.setVisibility(View.VISIBLE);
                keyboardPreviewTextView21.setVisibility(View.VISIBLE);
                keyboardPreviewTextView21.postDelayed(new Runnable() {
                    public void run() {
                        imageView55.setVisibility(View.GONE);
                        keyboardPreviewTextView21.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // c (rel_preview_c): container 28 drives imageView56 and keyboardPreviewTextView22.
        relativeLayout28.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView56.setVisibility(View.VISIBLE);
                keyboardPreviewTextView22.setVisibility(View.VISIBLE);
                keyboardPreviewTextView22.postDelayed(new Runnable() {
                    public void run() {
                        imageView56.setVisibility(View.GONE);
                        keyboardPreviewTextView22.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // v (rel_preview_v): container 29 drives imageView57 and keyboardPreviewTextView23.
        relativeLayout29.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView57.setVisibility(View.VISIBLE);
                keyboardPreviewTextView23.setVisibility(View.VISIBLE);
                keyboardPreviewTextView23.postDelayed(new Runnable() {
                    public void run() {
                        imageView57.setVisibility(View.GONE);
                        keyboardPreviewTextView23.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // b (rel_preview_b): container 30 drives imageView58 and keyboardPreviewTextView24.
        relativeLayout30.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView58.setVisibility(View.VISIBLE);
                keyboardPreviewTextView24.setVisibility(View.VISIBLE);
                keyboardPreviewTextView24.postDelayed(new Runnable() {
                    public void run() {
                        imageView58.setVisibility(View.GONE);
                        keyboardPreviewTextView24.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // n (rel_preview_n): container 31 drives imageView59 and keyboardPreviewTextView25.
        relativeLayout31.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView59.setVisibility(View.VISIBLE);
                keyboardPreviewTextView25.setVisibility(View.VISIBLE);
                keyboardPreviewTextView25.postDelayed(new Runnable() {
                    public void run() {
                        imageView59.setVisibility(View.GONE);
                        keyboardPreviewTextView25.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // m (rel_preview_m), the last letter key: container 32 drives imageView60 and
        // keyboardPreviewTextView26.
        relativeLayout32.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView60.setVisibility(View.VISIBLE);
                keyboardPreviewTextView26.setVisibility(View.VISIBLE);
                keyboardPreviewTextView26.postDelayed(new Runnable() {
                    public void run() {
                        imageView60.setVisibility(View.GONE);
                        keyboardPreviewTextView26.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // Comma (rel_preview_comma): container 33 drives imageView61 and
        // keyboardPreviewTextView27, following the same plus-28 and minus-6 numbering as the
        // letter keys.
        relativeLayout33.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView61.setVisibility(View.VISIBLE);
                keyboardPreviewTextView27.setVisibility(View.VISIBLE);
                keyboardPreviewTextView27.postDelayed(new Runnable() {
                    public void run() {
                        imageView61.setVisibility(View.GONE);
                        keyboardPreviewTextView27.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // Dot (rel_preview_dot), the last of the 28 keys: container 34 drives imageView62 and
        // keyboardPreviewTextView28.
        relativeLayout34.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                imageView62.setVisibility(View.VISIBLE);
                keyboardPreviewTextView28.setVisibility(View.VISIBLE);
                keyboardPreviewTextView28.postDelayed(new Runnable() {
                    public void run() {
                        imageView62.setVisibility(View.GONE);
                        keyboardPreviewTextView28.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });

        // The back and apply buttons get their listeners after the theme branch, just before the
        // dialog is shown.
        RelativeLayout back = dialog.findViewById(R.id.btn_back);
        RelativeLayout btnapply = dialog.findViewById(R.id.btn_applytheme);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        // getSize fills outSize with the display's width and height in pixels, as reported by the
        // activity's window manager.
        display.getSize(outSize);
        // Only the first true flag in numeric order is applied. For theme n the keyboard
        // background is keyboard_bg numbered n + 1 with two digits, and the five side keys use
        // suffix n. For example, theme 0 gives keyboard_bg01 with side_key_shiftoff_0, theme 9
        // gives keyboard_bg10 with side_key_shiftoff_9, and theme 20 gives keyboard_bg21 with
        // side_key_shiftoff_20.
        if (booleanTheme0) {
            // Theme 0 uses its own _kb0 toolbar icons, key_unpresed0 for all 26 letter keys,
            // dot_key_0 for comma and dot, and "#FFFFFF" for every label.
            previewBg.setBackgroundResource(R.drawable.keyboard_bg01);
            previewShift.setBackgroundResource(R.drawable.side_key_shiftoff_0);
            previewDelete.setBackgroundResource(R.drawable.side_key_delete_0);
            previewNumber.setBackgroundResource(R.drawable.img_number_0);
            previewEnter.setBackgroundResource(R.drawable.side_key_enter_0);
            previewSpace.setBackgroundResource(R.drawable.splace_key_0);
            previewMenu.setImageResource(R.drawable.img_menu_kb0);
            previewTheme.setImageResource(R.drawable.img_theme_kb0);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb0);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb0);
            previewVoice.setImageResource(R.drawable.img_voice_kb0);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb0);
            // All 26 letter keys get the same unpressed drawable; only comma and dot get a
            // different one, dot_key_0.
            imageView7.setImageResource(R.drawable.key_unpresed0);
            imageView8.setImageResource(R.drawable.key_unpresed0);
            imageView9.setImageResource(R.drawable.key_unpresed0);
            imageView10.setImageResource(R.drawable.key_unpresed0);
            imageView11.setImageResource(R.drawable.key_unpresed0);
            imageView12.setImageResource(R.drawable.key_unpresed0);
            imageView13.setImageResource(R.drawable.key_unpresed0);
            imageView14.setImageResource(R.drawable.key_unpresed0);
            imageView15.setImageResource(R.drawable.key_unpresed0);
            imageView16.setImageResource(R.drawable.key_unpresed0);
            imageView17.setImageResource(R.drawable.key_unpresed0);
            imageView18.setImageResource(R.drawable.key_unpresed0);
            imageView19.setImageResource(R.drawable.key_unpresed0);
            imageView20.setImageResource(R.drawable.key_unpresed0);
            imageView21.setImageResource(R.drawable.key_unpresed0);
            imageView22.setImageResource(R.drawable.key_unpresed0);
            imageView23.setImageResource(R.drawable.key_unpresed0);
            imageView24.setImageResource(R.drawable.key_unpresed0);
            imageView25.setImageResource(R.drawable.key_unpresed0);
            imageView26.setImageResource(R.drawable.key_unpresed0);
            imageView27.setImageResource(R.drawable.key_unpresed0);
            imageView28.setImageResource(R.drawable.key_unpresed0);
            imageView29.setImageResource(R.drawable.key_unpresed0);
            imageView30.setImageResource(R.drawable.key_unpresed0);
            imageView31.setImageResource(R.drawable.key_unpresed0);
            imageView32.setImageResource(R.drawable.key_unpresed0);
            // Comma and dot share one drawable in every theme, dot_key followed by the theme
            // number.
            imageView33.setImageResource(R.drawable.dot_key_0);
            String str = "#FFFFFF";
            imageView34.setImageResource(R.drawable.dot_key_0);
            // keyboardPreviewTextView55 is just another name for keyboardPreviewTextView29, the q
            // label, so the colour set through it changes the q key. Later branches use the same
            // pattern with their own alias names.
            KeyboardPreviewTextView keyboardPreviewTextView55 = keyboardPreviewTextView29;
            // Color.parseColor treats a six-digit "#RRGGBB" string as fully opaque, so "#FFFFFF"
            // becomes the int 0xFFFFFFFF. It throws IllegalArgumentException only for malformed
            // strings, and none of the strings in this method is malformed.
            keyboardPreviewTextView55.setTextColor(Color.parseColor(str));
            // str keeps the same value through all these reassignments, so all 26 labels end up
            // with one colour.
            str = "#FFFFFF";
            keyboardPreviewTextView30.setTextColor(Color.parseColor(str));
            str = "#FFFFFF";
            keyboardPreviewTextView31.setTextColor(Color.parseColor(str));
            str = "#FFFFFF";
            keyboardPreviewTextView32.setTextColor(Color.parseColor(str));
            str = "#FFFFFF";
            keyboardPreviewTextView33.setTextColor(Color.parseColor(str));
            str = "#FFFFFF";
            keyboardPreviewTextView34.setTextColor(Color.parseColor(str));
            str = "#FFFFFF";
            keyboardPreviewTextView35.setTextColor(Color.parseColor(str));
            str = "#FFFFFF";
            keyboardPreviewTextView36.setTextColor(Color.parseColor(str));
            str = "#FFFFFF";
            keyboardPreviewTextView37.setTextColor(Color.parseColor(str));
            str = "#FFFFFF";
            keyboardPreviewTextView38.setTextColor(Color.parseColor(str));
            str = "#FFFFFF";
            keyboardPreviewTextView39.setTextColor(Color.parseColor(str));
            str = "#FFFFFF";
            keyboardPreviewTextView40.setTextColor(Color.parseColor(str));
            str = "#FFFFFF";
            keyboardPreviewTextView41.setTextColor(Color.parseColor(str));
            str = "#FFFFFF";
            keyboardPreviewTextView42.setTextColor(Color.parseColor(str));
            str = "#FFFFFF";
            keyboardPreviewTextView43.setTextColor(Color.parseColor(str));
            str = "#FFFFFF";
            keyboardPreviewTextView44.setTextColor(Color.parseColor(str));
            str = "#FFFFFF";
            keyboardPreviewTextView45.setTextColor(Color.parseColor(str));
            str = "#FFFFFF";
            keyboardPreviewTextView46.setTextColor(Color.parseColor(str));
            str = "#FFFFFF";
            keyboardPreviewTextView47.setTextColor(Color.parseColor(str));
            keyboardPreviewTextView48.setTextColor(Color.parseColor(str));
            str = "#FFFFFF";
            keyboardPreviewTextView49.setTextColor(Color.parseColor(str));
            str = "#FFFFFF";
            keyboardPreviewTextView50.setTextColor(Color.parseColor(str));
            str = "#FFFFFF";
            keyboardPreviewTextView51.setTextColor(Color.parseColor(str));
            str = "#FFFFFF";
            keyboardPreviewTextView52.setTextColor(Color.parseColor(str));
            str = "#FFFFFF";
            keyboardPreviewTextView53.setTextColor(Color.parseColor(str));
            str = "#FFFFFF";
            keyboardPreviewTextView54.setTextColor(Color.parseColor(str));
            // Comma and dot labels are coloured last, with the same string as the letters.
            txt_comma.setTextColor(Color.parseColor("#FFFFFF"));
            txt_dot.setTextColor(Color.parseColor("#FFFFFF"));

        }else if (booleanTheme1) {
            // Theme 1 uses keyboard_bg02, side keys with suffix _1, its own _kb1 toolbar icons,
            // key_unpresed1, dot_key_1 and the label colour "#424A53".
            previewBg.setBackgroundResource(R.drawable.keyboard_bg02);
            previewShift.setBackgroundResource(R.drawable.side_key_shiftoff_1);
            previewDelete.setBackgroundResource(R.drawable.side_key_delete_1);
            previewNumber.setBackgroundResource(R.drawable.img_number_1);
            previewEnter.setBackgroundResource(R.drawable.side_key_enter_1);
            previewSpace.setBackgroundResource(R.drawable.splace_key_1);
            previewMenu.setImageResource(R.drawable.img_menu_kb1);
            previewTheme.setImageResource(R.drawable.img_theme_kb1);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb1);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb1);
            previewVoice.setImageResource(R.drawable.img_voice_kb1);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb1);
            imageView7.setImageResource(R.drawable.key_unpresed1);
            imageView8.setImageResource(R.drawable.key_unpresed1);
            imageView9.setImageResource(R.drawable.key_unpresed1);
            imageView10.setImageResource(R.drawable.key_unpresed1);
            imageView11.setImageResource(R.drawable.key_unpresed1);
            imageView12.setImageResource(R.drawable.key_unpresed1);
            imageView13.setImageResource(R.drawable.key_unpresed1);
            imageView14.setImageResource(R.drawable.key_unpresed1);
            imageView15.setImageResource(R.drawable.key_unpresed1);
            imageView16.setImageResource(R.drawable.key_unpresed1);
            imageView17.setImageResource(R.drawable.key_unpresed1);
            imageView18.setImageResource(R.drawable.key_unpresed1);
            imageView19.setImageResource(R.drawable.key_unpresed1);
            imageView20.setImageResource(R.drawable.key_unpresed1);
            imageView21.setImageResource(R.drawable.key_unpresed1);
            imageView22.setImageResource(R.drawable.key_unpresed1);
            imageView23.setImageResource(R.drawable.key_unpresed1);
            imageView24.setImageResource(R.drawable.key_unpresed1);
            imageView25.setImageResource(R.drawable.key_unpresed1);
            imageView26.setImageResource(R.drawable.key_unpresed1);
            imageView27.setImageResource(R.drawable.key_unpresed1);
            imageView28.setImageResource(R.drawable.key_unpresed1);
            imageView29.setImageResource(R.drawable.key_unpresed1);
            imageView30.setImageResource(R.drawable.key_unpresed1);
            imageView31.setImageResource(R.drawable.key_unpresed1);
            imageView32.setImageResource(R.drawable.key_unpresed1);
            imageView33.setImageResource(R.drawable.dot_key_1);
            String str2 = "#424A53";
            imageView34.setImageResource(R.drawable.dot_key_1);
            KeyboardPreviewTextView keyboardPreviewTextView56 = keyboardPreviewTextView29;
            // "#424A53" parses to 0xFF424A53, with alpha FF added because only six hex digits are
            // given.
            keyboardPreviewTextView56.setTextColor(Color.parseColor(str2));
            String str3 = "#424A53";
            keyboardPreviewTextView30.setTextColor(Color.parseColor(str3));
            String str4 = "#424A53";
            keyboardPreviewTextView31.setTextColor(Color.parseColor(str4));
            String str5 = "#424A53";
            keyboardPreviewTextView32.setTextColor(Color.parseColor(str5));
            String str6 = "#424A53";
            keyboardPreviewTextView33.setTextColor(Color.parseColor(str6));
            String str7 = "#424A53";
            keyboardPreviewTextView34.setTextColor(Color.parseColor(str7));
            String str8 = "#424A53";
            keyboardPreviewTextView35.setTextColor(Color.parseColor(str8));
            String str9 = "#424A53";
            keyboardPreviewTextView36.setTextColor(Color.parseColor(str9));
            String str10 = "#424A53";
            keyboardPreviewTextView37.setTextColor(Color.parseColor(str10));
            String str11 = "#424A53";
            keyboardPreviewTextView38.setTextColor(Color.parseColor(str11));
            String str12 = "#424A53";
            keyboardPreviewTextView39.setTextColor(Color.parseColor(str12));
            String str13 = "#424A53";
            keyboardPreviewTextView40.setTextColor(Color.parseColor(str13));
            String str14 = "#424A53";
            keyboardPreviewTextView41.setTextColor(Color.parseColor(str14));
            String str15 = "#424A53";
            keyboardPreviewTextView42.setTextColor(Color.parseColor(str15));
            String str16 = "#424A53";
            keyboardPreviewTextView43.setTextColor(Color.parseColor(str16));
            String str17 = "#424A53";
            keyboardPreviewTextView44.setTextColor(Color.parseColor(str17));
            String str18 = "#424A53";
            keyboardPreviewTextView45.setTextColor(Color.parseColor(str18));
            String str19 = "#424A53";
            keyboardPreviewTextView46.setTextColor(Color.parseColor(str19));
            String str20 = "#424A53";
            keyboardPreviewTextView47.setTextColor(Color.parseColor(str20));
            String str21 = "#424A53";
            keyboardPreviewTextView48.setTextColor(Color.parseColor(str21));
            String str22 = "#424A53";
            keyboardPreviewTextView49.setTextColor(Color.parseColor(str22));
            String str23 = "#424A53";
            keyboardPreviewTextView50.setTextColor(Color.parseColor(str23));
            String str24 = "#424A53";
            keyboardPreviewTextView51.setTextColor(Color.parseColor(str24));
            String str25 = "#424A53";
            keyboardPreviewTextView52.setTextColor(Color.parseColor(str25));
            String str26 = "#424A53";
            keyboardPreviewTextView53.setTextColor(Color.parseColor(str26));
            String str27 = "#424A53";
            keyboardPreviewTextView54.setTextColor(Color.parseColor(str27));

            // Comma and dot take "#424A53" too, so the whole keyboard uses one label colour for
            // this theme.
            txt_comma.setTextColor(Color.parseColor("#424A53"));
            txt_dot.setTextColor(Color.parseColor("#424A53"));

        }else if (booleanTheme2) {
            // Theme 2 uses keyboard_bg03, side keys _2, the _kb2 toolbar icons, key_unpresed2,
            // dot_key_2 and labels in "#000000".
            previewBg.setBackgroundResource(R.drawable.keyboard_bg03);
            previewShift.setBackgroundResource(R.drawable.side_key_shiftoff_2);
            previewDelete.setBackgroundResource(R.drawable.side_key_delete_2);
            previewNumber.setBackgroundResource(R.drawable.img_number_2);
            previewEnter.setBackgroundResource(R.drawable.side_key_enter_2);
            previewSpace.setBackgroundResource(R.drawable.splace_key_2);
            // The _kb2 icon set chosen here is also used by themes 4 to 9, 11, 12, 14 and 19.
            previewMenu.setImageResource(R.drawable.img_menu_kb2);
            previewTheme.setImageResource(R.drawable.img_theme_kb2);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb2);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb2);
            previewVoice.setImageResource(R.drawable.img_voice_kb2);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb2);
            imageView7.setImageResource(R.drawable.key_unpresed2);
            imageView8.setImageResource(R.drawable.key_unpresed2);
            imageView9.setImageResource(R.drawable.key_unpresed2);
            imageView10.setImageResource(R.drawable.key_unpresed2);
            imageView11.setImageResource(R.drawable.key_unpresed2);
            imageView12.setImageResource(R.drawable.key_unpresed2);
            imageView13.setImageResource(R.drawable.key_unpresed2);
            imageView14.setImageResource(R.drawable.key_unpresed2);
            imageView15.setImageResource(R.drawable.key_unpresed2);
            imageView16.setImageResource(R.drawable.key_unpresed2);
            imageView17.setImageResource(R.drawable.key_unpresed2);
            imageView18.setImageResource(R.drawable.key_unpresed2);
            imageView19.setImageResource(R.drawable.key_unpresed2);
            imageView20.setImageResource(R.drawable.key_unpresed2);
            imageView21.setImageResource(R.drawable.key_unpresed2);
            imageView22.setImageResource(R.drawable.key_unpresed2);
            imageView23.setImageResource(R.drawable.key_unpresed2);
            imageView24.setImageResource(R.drawable.key_unpresed2);
            imageView25.setImageResource(R.drawable.key_unpresed2);
            imageView26.setImageResource(R.drawable.key_unpresed2);
            imageView27.setImageResource(R.drawable.key_unpresed2);
            imageView28.setImageResource(R.drawable.key_unpresed2);
            imageView29.setImageResource(R.drawable.key_unpresed2);
            imageView30.setImageResource(R.drawable.key_unpresed2);
            imageView31.setImageResource(R.drawable.key_unpresed2);
            imageView32.setImageResource(R.drawable.key_unpresed2);
            imageView33.setImageResource(R.drawable.dot_key_2);
            String str28 = "#000000";
            imageView34.setImageResource(R.drawable.dot_key_2);
            KeyboardPreviewTextView keyboardPreviewTextView57 = keyboardPreviewTextView29;
            // "#000000" parses to 0xFF000000: an opaque colour, since parseColor adds alpha FF to
            // six-digit strings.
            keyboardPreviewTextView57.setTextColor(Color.parseColor(str28));
            String str29 = "#000000";
            keyboardPreviewTextView30.setTextColor(Color.parseColor(str29));
            String str30 = "#000000";
            keyboardPreviewTextView31.setTextColor(Color.parseColor(str30));
            String str31 = "#000000";
            keyboardPreviewTextView32.setTextColor(Color.parseColor(str31));
            String str32 = "#000000";
            keyboardPreviewTextView33.setTextColor(Color.parseColor(str32));
            String str33 = "#000000";
            keyboardPreviewTextView34.setTextColor(Color.parseColor(str33));
            String str34 = "#000000";
            keyboardPreviewTextView35.setTextColor(Color.parseColor(str34));
            String str35 = "#000000";
            keyboardPreviewTextView36.setTextColor(Color.parseColor(str35));
            String str36 = "#000000";
            keyboardPreviewTextView37.setTextColor(Color.parseColor(str36));
            String str37 = "#000000";
            keyboardPreviewTextView38.setTextColor(Color.parseColor(str37));
            String str38 = "#000000";
            keyboardPreviewTextView39.setTextColor(Color.parseColor(str38));
            String str39 = "#000000";
            keyboardPreviewTextView40.setTextColor(Color.parseColor(str39));
            String str40 = "#000000";
            keyboardPreviewTextView41.setTextColor(Color.parseColor(str40));
            String str41 = "#000000";
            keyboardPreviewTextView42.setTextColor(Color.parseColor(str41));
            String str42 = "#000000";
            keyboardPreviewTextView43.setTextColor(Color.parseColor(str42));
            String str43 = "#000000";
            keyboardPreviewTextView44.setTextColor(Color.parseColor(str43));
            String str44 = "#000000";
            keyboardPreviewTextView45.setTextColor(Color.parseColor(str44));
            String str45 = "#000000";
            keyboardPreviewTextView46.setTextColor(Color.parseColor(str45));
            String str46 = "#000000";
            keyboardPreviewTextView47.setTextColor(Color.parseColor(str46));
            String str47 = "#000000";
            keyboardPreviewTextView48.setTextColor(Color.parseColor(str47));
            String str48 = "#000000";
            keyboardPreviewTextView49.setTextColor(Color.parseColor(str48));
            String str49 = "#000000";
            keyboardPreviewTextView50.setTextColor(Color.parseColor(str49));
            String str50 = "#000000";
            keyboardPreviewTextView51.setTextColor(Color.parseColor(str50));
            String str51 = "#000000";
            keyboardPreviewTextView52.setTextColor(Color.parseColor(str51));
            String str52 = "#000000";
            keyboardPreviewTextView53.setTextColor(Color.parseColor(str52));
            String str53 = "#000000";
            keyboardPreviewTextView54.setTextColor(Color.parseColor(str53));

            txt_comma.setTextColor(Color.parseColor("#000000"));
            txt_dot.setTextColor(Color.parseColor("#000000"));
        } else if (booleanTheme3) {
            // Theme 3 uses keyboard_bg04, side keys _3, its own _kb3 toolbar icons, key_unpresed3,
            // dot_key_3 and labels in "#606C6F".
            previewBg.setBackgroundResource(R.drawable.keyboard_bg04);
            previewShift.setBackgroundResource(R.drawable.side_key_shiftoff_3);
            previewDelete.setBackgroundResource(R.drawable.side_key_delete_3);
            previewNumber.setBackgroundResource(R.drawable.img_number_3);
            previewEnter.setBackgroundResource(R.drawable.side_key_enter_3);
            previewSpace.setBackgroundResource(R.drawable.splace_key_3);
            previewMenu.setImageResource(R.drawable.img_menu_kb3);
            previewTheme.setImageResource(R.drawable.img_theme_kb3);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb3);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb3);
            previewVoice.setImageResource(R.drawable.img_voice_kb3);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb3);
            imageView7.setImageResource(R.drawable.key_unpresed3);
            imageView8.setImageResource(R.drawable.key_unpresed3);
            imageView9.setImageResource(R.drawable.key_unpresed3);
            imageView10.setImageResource(R.drawable.key_unpresed3);
            imageView11.setImageResource(R.drawable.key_unpresed3);
            imageView12.setImageResource(R.drawable.key_unpresed3);
            imageView13.setImageResource(R.drawable.key_unpresed3);
            imageView14.setImageResource(R.drawable.key_unpresed3);
            imageView15.setImageResource(R.drawable.key_unpresed3);
            imageView16.setImageResource(R.drawable.key_unpresed3);
            imageView17.setImageResource(R.drawable.key_unpresed3);
            imageView18.setImageResource(R.drawable.key_unpresed3);
            imageView19.setImageResource(R.drawable.key_unpresed3);
            imageView20.setImageResource(R.drawable.key_unpresed3);
            imageView21.setImageResource(R.drawable.key_unpresed3);
            imageView22.setImageResource(R.drawable.key_unpresed3);
            imageView23.setImageResource(R.drawable.key_unpresed3);
            imageView24.setImageResource(R.drawable.key_unpresed3);
            imageView25.setImageResource(R.drawable.key_unpresed3);
            imageView26.setImageResource(R.drawable.key_unpresed3);
            imageView27.setImageResource(R.drawable.key_unpresed3);
            imageView28.setImageResource(R.drawable.key_unpresed3);
            imageView29.setImageResource(R.drawable.key_unpresed3);
            imageView30.setImageResource(R.drawable.key_unpresed3);
            imageView31.setImageResource(R.drawable.key_unpresed3);
            imageView32.setImageResource(R.drawable.key_unpresed3);
            imageView33.setImageResource(R.drawable.dot_key_3);
            String str54 = "#606C6F";
            imageView34.setImageResource(R.drawable.dot_key_3);
            KeyboardPreviewTextView keyboardPreviewTextView58 = keyboardPreviewTextView29;
            // "#606C6F" parses to 0xFF606C6F and is applied to every letter, then to comma and
            // dot.
            keyboardPreviewTextView58.setTextColor(Color.parseColor(str54));
            String str55 = "#606C6F";
            keyboardPreviewTextView30.setTextColor(Color.parseColor(str55));
            String str56 = "#606C6F";
            keyboardPreviewTextView31.setTextColor(Color.parseColor(str56));
            String str57 = "#606C6F";
            keyboardPreviewTextView32.setTextColor(Color.parseColor(str57));
            String str58 = "#606C6F";
            keyboardPreviewTextView33.setTextColor(Color.parseColor(str58));
            String str59 = "#606C6F";
            keyboardPreviewTextView34.setTextColor(Color.parseColor(str59));
            String str60 = "#606C6F";
            keyboardPreviewTextView35.setTextColor(Color.parseColor(str60));
            String str61 = "#606C6F";
            keyboardPreviewTextView36.setTextColor(Color.parseColor(str61));
            String str62 = "#606C6F";
            keyboardPreviewTextView37.setTextColor(Color.parseColor(str62));
            String str63 = "#606C6F";
            keyboardPreviewTextView38.setTextColor(Color.parseColor(str63));
            String str64 = "#606C6F";
            keyboardPreviewTextView39.setTextColor(Color.parseColor(str64));
            String str65 = "#606C6F";
            keyboardPreviewTextView40.setTextColor(Color.parseColor(str65));
            String str66 = "#606C6F";
            keyboardPreviewTextView41.setTextColor(Color.parseColor(str66));
            String str67 = "#606C6F";
            keyboardPreviewTextView42.setTextColor(Color.parseColor(str67));
            String str68 = "#606C6F";
            keyboardPreviewTextView43.setTextColor(Color.parseColor(str68));
            String str69 = "#606C6F";
            keyboardPreviewTextView44.setTextColor(Color.parseColor(str69));
            String str70 = "#606C6F";
            keyboardPreviewTextView45.setTextColor(Color.parseColor(str70));
            String str71 = "#606C6F";
            keyboardPreviewTextView46.setTextColor(Color.parseColor(str71));
            String str72 = "#606C6F";
            keyboardPreviewTextView47.setTextColor(Color.parseColor(str72));
            String str73 = "#606C6F";
            keyboardPreviewTextView48.setTextColor(Color.parseColor(str73));
            String str74 = "#606C6F";
            keyboardPreviewTextView49.setTextColor(Color.parseColor(str74));
            String str75 = "#606C6F";
            keyboardPreviewTextView50.setTextColor(Color.parseColor(str75));
            String str76 = "#606C6F";
            keyboardPreviewTextView51.setTextColor(Color.parseColor(str76));
            String str77 = "#606C6F";
            keyboardPreviewTextView52.setTextColor(Color.parseColor(str77));
            String str78 = "#606C6F";
            keyboardPreviewTextView53.setTextColor(Color.parseColor(str78));
            String str79 = "#606C6F";
            keyboardPreviewTextView54.setTextColor(Color.parseColor(str79));

            txt_comma.setTextColor(Color.parseColor("#606C6F"));
            txt_dot.setTextColor(Color.parseColor("#606C6F"));

        } else if (booleanTheme4) {
            // Theme 4 uses keyboard_bg05, side keys _4, key_unpresed4, dot_key_4 and labels in
            // "#FFFFFF". Its toolbar icons come from the shared _kb2 set, not from a set numbered
            // 4.
            previewBg.setBackgroundResource(R.drawable.keyboard_bg05);
            previewShift.setBackgroundResource(R.drawable.side_key_shiftoff_4);
            previewDelete.setBackgroundResource(R.drawable.side_key_delete_4);
            previewNumber.setBackgroundResource(R.drawable.img_number_4);
            previewEnter.setBackgroundResource(R.drawable.side_key_enter_4);
            previewSpace.setBackgroundResource(R.drawable.splace_key_4);
            // The six icon lines here match theme 2's exactly, so a change to the _kb2 drawables
            // shows in both previews.
            previewMenu.setImageResource(R.drawable.img_menu_kb2);
            previewTheme.setImageResource(R.drawable.img_theme_kb2);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb2);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb2);
            previewVoice.setImageResource(R.drawable.img_voice_kb2);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb2);
            imageView7.setImageResource(R.drawable.key_unpresed4);
            imageView8.setImageResource(R.drawable.key_unpresed4);
            imageView9.setImageResource(R.drawable.key_unpresed4);
            imageView10.setImageResource(R.drawable.key_unpresed4);
            imageView11.setImageResource(R.drawable.key_unpresed4);
            imageView12.setImageResource(R.drawable.key_unpresed4);
            imageView13.setImageResource(R.drawable.key_unpresed4);
            imageView14.setImageResource(R.drawable.key_unpresed4);
            imageView15.setImageResource(R.drawable.key_unpresed4);
            imageView16.setImageResource(R.drawable.key_unpresed4);
            imageView17.setImageResource(R.drawable.key_unpresed4);
            imageView18.setImageResource(R.drawable.key_unpresed4);
            imageView19.setImageResource(R.drawable.key_unpresed4);
            imageView20.setImageResource(R.drawable.key_unpresed4);
            imageView21.setImageResource(R.drawable.key_unpresed4);
            imageView22.setImageResource(R.drawable.key_unpresed4);
            imageView23.setImageResource(R.drawable.key_unpresed4);
            imageView24.setImageResource(R.drawable.key_unpresed4);
            imageView25.setImageResource(R.drawable.key_unpresed4);
            imageView26.setImageResource(R.drawable.key_unpresed4);
            imageView27.setImageResource(R.drawable.key_unpresed4);
            imageView28.setImageResource(R.drawable.key_unpresed4);
            imageView29.setImageResource(R.drawable.key_unpresed4);
            imageView30.setImageResource(R.drawable.key_unpresed4);
            imageView31.setImageResource(R.drawable.key_unpresed4);
            imageView32.setImageResource(R.drawable.key_unpresed4);
            imageView33.setImageResource(R.drawable.dot_key_4);
            String str80 = "#FFFFFF";
            imageView34.setImageResource(R.drawable.dot_key_4);
            KeyboardPreviewTextView keyboardPreviewTextView59 = keyboardPreviewTextView29;
            keyboardPreviewTextView59.setTextColor(Color.parseColor(str80));
            String str81 = "#FFFFFF";
            keyboardPreviewTextView30.setTextColor(Color.parseColor(str81));
            String str82 = "#FFFFFF";
            keyboardPreviewTextView31.setTextColor(Color.parseColor(str82));
            String str83 = "#FFFFFF";
            keyboardPreviewTextView32.setTextColor(Color.parseColor(str83));
            String str84 = "#FFFFFF";
            keyboardPreviewTextView33.setTextColor(Color.parseColor(str84));
            String str85 = "#FFFFFF";
            keyboardPreviewTextView34.setTextColor(Color.parseColor(str85));
            String str86 = "#FFFFFF";
            keyboardPreviewTextView35.setTextColor(Color.parseColor(str86));
            String str87 = "#FFFFFF";
            keyboardPreviewTextView36.setTextColor(Color.parseColor(str87));
            String str88 = "#FFFFFF";
            keyboardPreviewTextView37.setTextColor(Color.parseColor(str88));
            String str89 = "#FFFFFF";
            keyboardPreviewTextView38.setTextColor(Color.parseColor(str89));
            String str90 = "#FFFFFF";
            keyboardPreviewTextView39.setTextColor(Color.parseColor(str90));
            String str91 = "#FFFFFF";
            keyboardPreviewTextView40.setTextColor(Color.parseColor(str91));
            String str92 = "#FFFFFF";
            keyboardPreviewTextView41.setTextColor(Color.parseColor(str92));
            String str93 = "#FFFFFF";
            keyboardPreviewTextView42.setTextColor(Color.parseColor(str93));
            String str94 = "#FFFFFF";
            keyboardPreviewTextView43.setTextColor(Color.parseColor(str94));
            String str95 = "#FFFFFF";
            keyboardPreviewTextView44.setTextColor(Color.parseColor(str95));
            String str96 = "#FFFFFF";
            keyboardPreviewTextView45.setTextColor(Color.parseColor(str96));
            String str97 = "#FFFFFF";
            keyboardPreviewTextView46.setTextColor(Color.parseColor(str97));
            String str98 = "#FFFFFF";
            keyboardPreviewTextView47.setTextColor(Color.parseColor(str98));
            String str99 = "#FFFFFF";
            keyboardPreviewTextView48.setTextColor(Color.parseColor(str99));
            String str100 = "#FFFFFF";
            keyboardPreviewTextView49.setTextColor(Color.parseColor(str100));
            String str101 = "#FFFFFF";
            keyboardPreviewTextView50.setTextColor(Color.parseColor(str101));
            String str102 = "#FFFFFF";
            keyboardPreviewTextView51.setTextColor(Color.parseColor(str102));
            String str103 = "#FFFFFF";
            keyboardPreviewTextView52.setTextColor(Color.parseColor(str103));
            String str104 = "#FFFFFF";
            keyboardPreviewTextView53.setTextColor(Color.parseColor(str104));
            String str105 = "#FFFFFF";
            keyboardPreviewTextView54.setTextColor(Color.parseColor(str105));

            txt_dot.setTextColor(Color.parseColor("#FFFFFF"));
            txt_comma.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (booleanTheme5) {
            // Theme 5 uses keyboard_bg06, side keys _5, key_unpresed5, dot_key_5, the shared _kb2
            // icons and labels in "#FFFFFF".
            previewBg.setBackgroundResource(R.drawable.keyboard_bg06);
            previewShift.setBackgroundResource(R.drawable.side_key_shiftoff_5);
            previewDelete.setBackgroundResource(R.drawable.side_key_delete_5);
            previewNumber.setBackgroundResource(R.drawable.img_number_5);
            previewEnter.setBackgroundResource(R.drawable.side_key_enter_5);
            previewSpace.setBackgroundResource(R.drawable.splace_key_5);
            previewMenu.setImageResource(R.drawable.img_menu_kb2);
            previewTheme.setImageResource(R.drawable.img_theme_kb2);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb2);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb2);
            previewVoice.setImageResource(R.drawable.img_voice_kb2);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb2);
            imageView7.setImageResource(R.drawable.key_unpresed5);
            imageView8.setImageResource(R.drawable.key_unpresed5);
            imageView9.setImageResource(R.drawable.key_unpresed5);
            imageView10.setImageResource(R.drawable.key_unpresed5);
            imageView11.setImageResource(R.drawable.key_unpresed5);
            imageView12.setImageResource(R.drawable.key_unpresed5);
            imageView13.setImageResource(R.drawable.key_unpresed5);
            imageView14.setImageResource(R.drawable.key_unpresed5);
            imageView15.setImageResource(R.drawable.key_unpresed5);
            imageView16.setImageResource(R.drawable.key_unpresed5);
            imageView17.setImageResource(R.drawable.key_unpresed5);
            imageView18.setImageResource(R.drawable.key_unpresed5);
            imageView19.setImageResource(R.drawable.key_unpresed5);
            imageView20.setImageResource(R.drawable.key_unpresed5);
            imageView21.setImageResource(R.drawable.key_unpresed5);
            imageView22.setImageResource(R.drawable.key_unpresed5);
            imageView23.setImageResource(R.drawable.key_unpresed5);
            imageView24.setImageResource(R.drawable.key_unpresed5);
            imageView25.setImageResource(R.drawable.key_unpresed5);
            imageView26.setImageResource(R.drawable.key_unpresed5);
            imageView27.setImageResource(R.drawable.key_unpresed5);
            imageView28.setImageResource(R.drawable.key_unpresed5);
            imageView29.setImageResource(R.drawable.key_unpresed5);
            imageView30.setImageResource(R.drawable.key_unpresed5);
            imageView31.setImageResource(R.drawable.key_unpresed5);
            imageView32.setImageResource(R.drawable.key_unpresed5);
            imageView33.setImageResource(R.drawable.dot_key_5);
            String str106 = "#FFFFFF";
            imageView34.setImageResource(R.drawable.dot_key_5);
            KeyboardPreviewTextView keyboardPreviewTextView60 = keyboardPreviewTextView29;
            // Like theme 4, every label in this branch gets the opaque int 0xFFFFFFFF.
            keyboardPreviewTextView60.setTextColor(Color.parseColor(str106));
            String str107 = "#FFFFFF";
            keyboardPreviewTextView30.setTextColor(Color.parseColor(str107));
            String str108 = "#FFFFFF";
            keyboardPreviewTextView31.setTextColor(Color.parseColor(str108));
            String str109 = "#FFFFFF";
            keyboardPreviewTextView32.setTextColor(Color.parseColor(str109));
            String str110 = "#FFFFFF";
            keyboardPreviewTextView33.setTextColor(Color.parseColor(str110));
            String str111 = "#FFFFFF";
            keyboardPreviewTextView34.setTextColor(Color.parseColor(str111));
            String str112 = "#FFFFFF";
            keyboardPreviewTextView35.setTextColor(Color.parseColor(str112));
            String str113 = "#FFFFFF";
            keyboardPreviewTextView36.setTextColor(Color.parseColor(str113));
            String str114 = "#FFFFFF";
            keyboardPreviewTextView37.setTextColor(Color.parseColor(str114));
            String str115 = "#FFFFFF";
            keyboardPreviewTextView38.setTextColor(Color.parseColor(str115));
            String str116 = "#FFFFFF";
            keyboardPreviewTextView39.setTextColor(Color.parseColor(str116));
            String str117 = "#FFFFFF";
            keyboardPreviewTextView40.setTextColor(Color.parseColor(str117));
            String str118 = "#FFFFFF";
            keyboardPreviewTextView41.setTextColor(Color.parseColor(str118));
            String str119 = "#FFFFFF";
            keyboardPreviewTextView42.setTextColor(Color.parseColor(str119));
            String str120 = "#FFFFFF";
            keyboardPreviewTextView43.setTextColor(Color.parseColor(str120));
            String str121 = "#FFFFFF";
            keyboardPreviewTextView44.setTextColor(Color.parseColor(str121));
            String str122 = "#FFFFFF";
            keyboardPreviewTextView45.setTextColor(Color.parseColor(str122));
            String str123 = "#FFFFFF";
            keyboardPreviewTextView46.setTextColor(Color.parseColor(str123));
            String str124 = "#FFFFFF";
            keyboardPreviewTextView47.setTextColor(Color.parseColor(str124));
            String str125 = "#FFFFFF";
            keyboardPreviewTextView48.setTextColor(Color.parseColor(str125));
            String str126 = "#FFFFFF";
            keyboardPreviewTextView49.setTextColor(Color.parseColor(str126));
            String str127 = "#FFFFFF";
            keyboardPreviewTextView50.setTextColor(Color.parseColor(str127));
            String str128 = "#FFFFFF";
            keyboardPreviewTextView51.setTextColor(Color.parseColor(str128));
            String str129 = "#FFFFFF";
            keyboardPreviewTextView52.setTextColor(Color.parseColor(str129));
            String str130 = "#FFFFFF";
            keyboardPreviewTextView53.setTextColor(Color.parseColor(str130));
            String str131 = "#FFFFFF";
            keyboardPreviewTextView54.setTextColor(Color.parseColor(str131));

            txt_dot.setTextColor(Color.parseColor("#FFFFFF"));
            txt_comma.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (booleanTheme6) {
            // Theme 6 uses keyboard_bg07, side keys _6, key_unpresed6, dot_key_6, the shared _kb2
            // icons and labels in "#FFFFFF".
            previewBg.setBackgroundResource(R.drawable.keyboard_bg07);
            previewShift.setBackgroundResource(R.drawable.side_key_shiftoff_6);
            previewDelete.setBackgroundResource(R.drawable.side_key_delete_6);
            previewNumber.setBackgroundResource(R.drawable.img_number_6);
            previewEnter.setBackgroundResource(R.drawable.side_key_enter_6);
            previewSpace.setBackgroundResource(R.drawable.splace_key_6);
            previewMenu.setImageResource(R.drawable.img_menu_kb2);
            previewTheme.setImageResource(R.drawable.img_theme_kb2);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb2);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb2);
            previewVoice.setImageResource(R.drawable.img_voice_kb2);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb2);
            imageView7.setImageResource(R.drawable.key_unpresed6);
            imageView8.setImageResource(R.drawable.key_unpresed6);
            imageView9.setImageResource(R.drawable.key_unpresed6);
            imageView10.setImageResource(R.drawable.key_unpresed6);
            imageView11.setImageResource(R.drawable.key_unpresed6);
            imageView12.setImageResource(R.drawable.key_unpresed6);
            imageView13.setImageResource(R.drawable.key_unpresed6);
            imageView14.setImageResource(R.drawable.key_unpresed6);
            imageView15.setImageResource(R.drawable.key_unpresed6);
            imageView16.setImageResource(R.drawable.key_unpresed6);
            imageView17.setImageResource(R.drawable.key_unpresed6);
            imageView18.setImageResource(R.drawable.key_unpresed6);
            imageView19.setImageResource(R.drawable.key_unpresed6);
            imageView20.setImageResource(R.drawable.key_unpresed6);
            imageView21.setImageResource(R.drawable.key_unpresed6);
            imageView22.setImageResource(R.drawable.key_unpresed6);
            imageView23.setImageResource(R.drawable.key_unpresed6);
            imageView24.setImageResource(R.drawable.key_unpresed6);
            imageView25.setImageResource(R.drawable.key_unpresed6);
            imageView26.setImageResource(R.drawable.key_unpresed6);
            imageView27.setImageResource(R.drawable.key_unpresed6);
            imageView28.setImageResource(R.drawable.key_unpresed6);
            imageView29.setImageResource(R.drawable.key_unpresed6);
            imageView30.setImageResource(R.drawable.key_unpresed6);
            imageView31.setImageResource(R.drawable.key_unpresed6);
            imageView32.setImageResource(R.drawable.key_unpresed6);
            imageView33.setImageResource(R.drawable.dot_key_6);
            String str132 = "#FFFFFF";
            imageView34.setImageResource(R.drawable.dot_key_6);
            KeyboardPreviewTextView keyboardPreviewTextView61 = keyboardPreviewTextView29;
            keyboardPreviewTextView61.setTextColor(Color.parseColor(str132));
            String str133 = "#FFFFFF";
            keyboardPreviewTextView30.setTextColor(Color.parseColor(str133));
            String str134 = "#FFFFFF";
            keyboardPreviewTextView31.setTextColor(Color.parseColor(str134));
            String str135 = "#FFFFFF";
            keyboardPreviewTextView32.setTextColor(Color.parseColor(str135));
            String str136 = "#FFFFFF";
            keyboardPreviewTextView33.setTextColor(Color.parseColor(str136));
            String str137 = "#FFFFFF";
            keyboardPreviewTextView34.setTextColor(Color.parseColor(str137));
            String str138 = "#FFFFFF";
            keyboardPreviewTextView35.setTextColor(Color.parseColor(str138));
            String str139 = "#FFFFFF";
            keyboardPreviewTextView36.setTextColor(Color.parseColor(str139));
            String str140 = "#FFFFFF";
            keyboardPreviewTextView37.setTextColor(Color.parseColor(str140));
            String str141 = "#FFFFFF";
            keyboardPreviewTextView38.setTextColor(Color.parseColor(str141));
            String str142 = "#FFFFFF";
            keyboardPreviewTextView39.setTextColor(Color.parseColor(str142));
            String str143 = "#FFFFFF";
            keyboardPreviewTextView40.setTextColor(Color.parseColor(str143));
            String str144 = "#FFFFFF";
            keyboardPreviewTextView41.setTextColor(Color.parseColor(str144));
            String str145 = "#FFFFFF";
            keyboardPreviewTextView42.setTextColor(Color.parseColor(str145));
            String str146 = "#FFFFFF";
            keyboardPreviewTextView43.setTextColor(Color.parseColor(str146));
            String str147 = "#FFFFFF";
            keyboardPreviewTextView44.setTextColor(Color.parseColor(str147));
            String str148 = "#FFFFFF";
            keyboardPreviewTextView45.setTextColor(Color.parseColor(str148));
            String str149 = "#FFFFFF";
            keyboardPreviewTextView46.setTextColor(Color.parseColor(str149));
            String str150 = "#FFFFFF";
            keyboardPreviewTextView47.setTextColor(Color.parseColor(str150));
            String str151 = "#FFFFFF";
            keyboardPreviewTextView48.setTextColor(Color.parseColor(str151));
            String str152 = "#FFFFFF";
            keyboardPreviewTextView49.setTextColor(Color.parseColor(str152));
            String str153 = "#FFFFFF";
            keyboardPreviewTextView50.setTextColor(Color.parseColor(str153));
            String str154 = "#FFFFFF";
            keyboardPreviewTextView51.setTextColor(Color.parseColor(str154));
            String str155 = "#FFFFFF";
            keyboardPreviewTextView52.setTextColor(Color.parseColor(str155));
            String str156 = "#FFFFFF";
            keyboardPreviewTextView53.setTextColor(Color.parseColor(str156));
            String str157 = "#FFFFFF";
            keyboardPreviewTextView54.setTextColor(Color.parseColor(str157));

            txt_dot.setTextColor(Color.parseColor("#FFFFFF"));
            txt_comma.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (booleanTheme7) {
            // Theme 7 uses keyboard_bg08, side keys _7, key_unpresed7, dot_key_7, the shared _kb2
            // icons and labels in "#FFFFFF".
            previewBg.setBackgroundResource(R.drawable.keyboard_bg08);
            previewShift.setBackgroundResource(R.drawable.side_key_shiftoff_7);
            previewDelete.setBackgroundResource(R.drawable.side_key_delete_7);
            previewNumber.setBackgroundResource(R.drawable.img_number_7);
            previewEnter.setBackgroundResource(R.drawable.side_key_enter_7);
            previewSpace.setBackgroundResource(R.drawable.splace_key_7);
            previewMenu.setImageResource(R.drawable.img_menu_kb2);
            previewTheme.setImageResource(R.drawable.img_theme_kb2);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb2);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb2);
            previewVoice.setImageResource(R.drawable.img_voice_kb2);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb2);
            imageView7.setImageResource(R.drawable.key_unpresed7);
            imageView8.setImageResource(R.drawable.key_unpresed7);
            imageView9.setImageResource(R.drawable.key_unpresed7);
            imageView10.setImageResource(R.drawable.key_unpresed7);
            imageView11.setImageResource(R.drawable.key_unpresed7);
            imageView12.setImageResource(R.drawable.key_unpresed7);
            imageView13.setImageResource(R.drawable.key_unpresed7);
            imageView14.setImageResource(R.drawable.key_unpresed7);
            imageView15.setImageResource(R.drawable.key_unpresed7);
            imageView16.setImageResource(R.drawable.key_unpresed7);
            imageView17.setImageResource(R.drawable.key_unpresed7);
            imageView18.setImageResource(R.drawable.key_unpresed7);
            imageView19.setImageResource(R.drawable.key_unpresed7);
            imageView20.setImageResource(R.drawable.key_unpresed7);
            imageView21.setImageResource(R.drawable.key_unpresed7);
            imageView22.setImageResource(R.drawable.key_unpresed7);
            imageView23.setImageResource(R.drawable.key_unpresed7);
            imageView24.setImageResource(R.drawable.key_unpresed7);
            imageView25.setImageResource(R.drawable.key_unpresed7);
            imageView26.setImageResource(R.drawable.key_unpresed7);
            imageView27.setImageResource(R.drawable.key_unpresed7);
            imageView28.setImageResource(R.drawable.key_unpresed7);
            imageView29.setImageResource(R.drawable.key_unpresed7);
            imageView30.setImageResource(R.drawable.key_unpresed7);
            imageView31.setImageResource(R.drawable.key_unpresed7);
            imageView32.setImageResource(R.drawable.key_unpresed7);
            imageView33.setImageResource(R.drawable.dot_key_7);
            String str158 = "#FFFFFF";
            imageView34.setImageResource(R.drawable.dot_key_7);
            KeyboardPreviewTextView keyboardPreviewTextView62 = keyboardPreviewTextView29;
            keyboardPreviewTextView62.setTextColor(Color.parseColor(str158));
            String str159 = "#FFFFFF";
            keyboardPreviewTextView30.setTextColor(Color.parseColor(str159));
            String str160 = "#FFFFFF";
            keyboardPreviewTextView31.setTextColor(Color.parseColor(str160));
            String str161 = "#FFFFFF";
            keyboardPreviewTextView32.setTextColor(Color.parseColor(str161));
            String str162 = "#FFFFFF";
            keyboardPreviewTextView33.setTextColor(Color.parseColor(str162));
            String str163 = "#FFFFFF";
            keyboardPreviewTextView34.setTextColor(Color.parseColor(str163));
            String str164 = "#FFFFFF";
            keyboardPreviewTextView35.setTextColor(Color.parseColor(str164));
            String str165 = "#FFFFFF";
            keyboardPreviewTextView36.setTextColor(Color.parseColor(str165));
            String str166 = "#FFFFFF";
            keyboardPreviewTextView37.setTextColor(Color.parseColor(str166));
            String str167 = "#FFFFFF";
            keyboardPreviewTextView38.setTextColor(Color.parseColor(str167));
            String str168 = "#FFFFFF";
            keyboardPreviewTextView39.setTextColor(Color.parseColor(str168));
            String str169 = "#FFFFFF";
            keyboardPreviewTextView40.setTextColor(Color.parseColor(str169));
            String str170 = "#FFFFFF";
            keyboardPreviewTextView41.setTextColor(Color.parseColor(str170));
            String str171 = "#FFFFFF";
            keyboardPreviewTextView42.setTextColor(Color.parseColor(str171));
            String str172 = "#FFFFFF";
            keyboardPreviewTextView43.setTextColor(Color.parseColor(str172));
            String str173 = "#FFFFFF";
            keyboardPreviewTextView44.setTextColor(Color.parseColor(str173));
            String str174 = "#FFFFFF";
            keyboardPreviewTextView45.setTextColor(Color.parseColor(str174));
            String str175 = "#FFFFFF";
            keyboardPreviewTextView46.setTextColor(Color.parseColor(str175));
            String str176 = "#FFFFFF";
            keyboardPreviewTextView47.setTextColor(Color.parseColor(str176));
            String str177 = "#FFFFFF";
            keyboardPreviewTextView48.setTextColor(Color.parseColor(str177));
            String str178 = "#FFFFFF";
            keyboardPreviewTextView49.setTextColor(Color.parseColor(str178));
            String str179 = "#FFFFFF";
            keyboardPreviewTextView50.setTextColor(Color.parseColor(str179));
            String str180 = "#FFFFFF";
            keyboardPreviewTextView51.setTextColor(Color.parseColor(str180));
            String str181 = "#FFFFFF";
            keyboardPreviewTextView52.setTextColor(Color.parseColor(str181));
            String str182 = "#FFFFFF";
            keyboardPreviewTextView53.setTextColor(Color.parseColor(str182));
            String str183 = "#FFFFFF";
            keyboardPreviewTextView54.setTextColor(Color.parseColor(str183));

            txt_dot.setTextColor(Color.parseColor("#FFFFFF"));
            txt_comma.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (booleanTheme8) {
            // Theme 8 uses keyboard_bg09, side keys _8, key_unpresed8, dot_key_8, the shared _kb2
            // icons and labels in "#FFFFFF".
            previewBg.setBackgroundResource(R.drawable.keyboard_bg09);
            previewShift.setBackgroundResource(R.drawable.side_key_shiftoff_8);
            previewDelete.setBackgroundResource(R.drawable.side_key_delete_8);
            previewNumber.setBackgroundResource(R.drawable.img_number_8);
            previewEnter.setBackgroundResource(R.drawable.side_key_enter_8);
            previewSpace.setBackgroundResource(R.drawable.splace_key_8);
            previewMenu.setImageResource(R.drawable.img_menu_kb2);
            previewTheme.setImageResource(R.drawable.img_theme_kb2);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb2);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb2);
            previewVoice.setImageResource(R.drawable.img_voice_kb2);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb2);
            imageView7.setImageResource(R.drawable.key_unpresed8);
            imageView8.setImageResource(R.drawable.key_unpresed8);
            imageView9.setImageResource(R.drawable.key_unpresed8);
            imageView10.setImageResource(R.drawable.key_unpresed8);
            imageView11.setImageResource(R.drawable.key_unpresed8);
            imageView12.setImageResource(R.drawable.key_unpresed8);
            imageView13.setImageResource(R.drawable.key_unpresed8);
            imageView14.setImageResource(R.drawable.key_unpresed8);
            imageView15.setImageResource(R.drawable.key_unpresed8);
            imageView16.setImageResource(R.drawable.key_unpresed8);
            imageView17.setImageResource(R.drawable.key_unpresed8);
            imageView18.setImageResource(R.drawable.key_unpresed8);
            imageView19.setImageResource(R.drawable.key_unpresed8);
            imageView20.setImageResource(R.drawable.key_unpresed8);
            imageView21.setImageResource(R.drawable.key_unpresed8);
            imageView22.setImageResource(R.drawable.key_unpresed8);
            imageView23.setImageResource(R.drawable.key_unpresed8);
            imageView24.setImageResource(R.drawable.key_unpresed8);
            imageView25.setImageResource(R.drawable.key_unpresed8);
            imageView26.setImageResource(R.drawable.key_unpresed8);
            imageView27.setImageResource(R.drawable.key_unpresed8);
            imageView28.setImageResource(R.drawable.key_unpresed8);
            imageView29.setImageResource(R.drawable.key_unpresed8);
            imageView30.setImageResource(R.drawable.key_unpresed8);
            imageView31.setImageResource(R.drawable.key_unpresed8);
            imageView32.setImageResource(R.drawable.key_unpresed8);
            imageView33.setImageResource(R.drawable.dot_key_8);
            String str184 = "#FFFFFF";
            imageView34.setImageResource(R.drawable.dot_key_8);
            KeyboardPreviewTextView keyboardPreviewTextView63 = keyboardPreviewTextView29;
            keyboardPreviewTextView63.setTextColor(Color.parseColor(str184));
            String str185 = "#FFFFFF";
            keyboardPreviewTextView30.setTextColor(Color.parseColor(str185));
            String str186 = "#FFFFFF";
            keyboardPreviewTextView31.setTextColor(Color.parseColor(str186));
            String str187 = "#FFFFFF";
            keyboardPreviewTextView32.setTextColor(Color.parseColor(str187));
            String str188 = "#FFFFFF";
            keyboardPreviewTextView33.setTextColor(Color.parseColor(str188));
            String str189 = "#FFFFFF";
            keyboardPreviewTextView34.setTextColor(Color.parseColor(str189));
            String str190 = "#FFFFFF";
            keyboardPreviewTextView35.setTextColor(Color.parseColor(str190));
            String str191 = "#FFFFFF";
            keyboardPreviewTextView36.setTextColor(Color.parseColor(str191));
            String str192 = "#FFFFFF";
            keyboardPreviewTextView37.setTextColor(Color.parseColor(str192));
            String str193 = "#FFFFFF";
            keyboardPreviewTextView38.setTextColor(Color.parseColor(str193));
            String str194 = "#FFFFFF";
            keyboardPreviewTextView39.setTextColor(Color.parseColor(str194));
            String str195 = "#FFFFFF";
            keyboardPreviewTextView40.setTextColor(Color.parseColor(str195));
            String str196 = "#FFFFFF";
            keyboardPreviewTextView41.setTextColor(Color.parseColor(str196));
            String str197 = "#FFFFFF";
            keyboardPreviewTextView42.setTextColor(Color.parseColor(str197));
            String str198 = "#FFFFFF";
            keyboardPreviewTextView43.setTextColor(Color.parseColor(str198));
            String str199 = "#FFFFFF";
            keyboardPreviewTextView44.setTextColor(Color.parseColor(str199));
            String str200 = "#FFFFFF";
            keyboardPreviewTextView45.setTextColor(Color.parseColor(str200));
            String str201 = "#FFFFFF";
            keyboardPreviewTextView46.setTextColor(Color.parseColor(str201));
            String str202 = "#FFFFFF";
            keyboardPreviewTextView47.setTextColor(Color.parseColor(str202));
            String str203 = "#FFFFFF";
            keyboardPreviewTextView48.setTextColor(Color.parseColor(str203));
            String str204 = "#FFFFFF";
            keyboardPreviewTextView49.setTextColor(Color.parseColor(str204));
            String str205 = "#FFFFFF";
            keyboardPreviewTextView50.setTextColor(Color.parseColor(str205));
            String str206 = "#FFFFFF";
            keyboardPreviewTextView51.setTextColor(Color.parseColor(str206));
            String str207 = "#FFFFFF";
            keyboardPreviewTextView52.setTextColor(Color.parseColor(str207));
            String str208 = "#FFFFFF";
            keyboardPreviewTextView53.setTextColor(Color.parseColor(str208));
            String str209 = "#FFFFFF";
            keyboardPreviewTextView54.setTextColor(Color.parseColor(str209));

            txt_dot.setTextColor(Color.parseColor("#FFFFFF"));
            txt_comma.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (booleanTheme9) {
            // Theme 9 uses keyboard_bg10, where the background number first needs two digits (9 +
            // 1 = 10), with side keys _9, key_unpresed9, dot_key_9, the shared _kb2 icons and
            // labels in "#FFFFFF".
            previewBg.setBackgroundResource(R.drawable.keyboard_bg10);
            previewShift.setBackgroundResource(R.drawable.side_key_shiftoff_9);
            previewDelete.setBackgroundResource(R.drawable.side_key_delete_9);
            previewNumber.setBackgroundResource(R.drawable.img_number_9);
            previewEnter.setBackgroundResource(R.drawable.side_key_enter_9);
            previewSpace.setBackgroundResource(R.drawable.splace_key_9);
            previewMenu.setImageResource(R.drawable.img_menu_kb2);
            previewTheme.setImageResource(R.drawable.img_theme_kb2);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb2);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb2);
            previewVoice.setImageResource(R.drawable.img_voice_kb2);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb2);
            imageView7.setImageResource(R.drawable.key_unpresed9);
            imageView8.setImageResource(R.drawable.key_unpresed9);
            imageView9.setImageResource(R.drawable.key_unpresed9);
            imageView10.setImageResource(R.drawable.key_unpresed9);
            imageView11.setImageResource(R.drawable.key_unpresed9);
            imageView12.setImageResource(R.drawable.key_unpresed9);
            imageView13.setImageResource(R.drawable.key_unpresed9);
            imageView14.setImageResource(R.drawable.key_unpresed9);
            imageView15.setImageResource(R.drawable.key_unpresed9);
            imageView16.setImageResource(R.drawable.key_unpresed9);
            imageView17.setImageResource(R.drawable.key_unpresed9);
            imageView18.setImageResource(R.drawable.key_unpresed9);
            imageView19.setImageResource(R.drawable.key_unpresed9);
            imageView20.setImageResource(R.drawable.key_unpresed9);
            imageView21.setImageResource(R.drawable.key_unpresed9);
            imageView22.setImageResource(R.drawable.key_unpresed9);
            imageView23.setImageResource(R.drawable.key_unpresed9);
            imageView24.setImageResource(R.drawable.key_unpresed9);
            imageView25.setImageResource(R.drawable.key_unpresed9);
            imageView26.setImageResource(R.drawable.key_unpresed9);
            imageView27.setImageResource(R.drawable.key_unpresed9);
            imageView28.setImageResource(R.drawable.key_unpresed9);
            imageView29.setImageResource(R.drawable.key_unpresed9);
            imageView30.setImageResource(R.drawable.key_unpresed9);
            imageView31.setImageResource(R.drawable.key_unpresed9);
            imageView32.setImageResource(R.drawable.key_unpresed9);
            imageView33.setImageResource(R.drawable.dot_key_9);
            String str210 = "#FFFFFF";
            imageView34.setImageResource(R.drawable.dot_key_9);
            KeyboardPreviewTextView keyboardPreviewTextView64 = keyboardPreviewTextView29;
            keyboardPreviewTextView64.setTextColor(Color.parseColor(str210));
            String str211 = "#FFFFFF";
            keyboardPreviewTextView30.setTextColor(Color.parseColor(str211));
            String str212 = "#FFFFFF";
            keyboardPreviewTextView31.setTextColor(Color.parseColor(str212));
            String str213 = "#FFFFFF";
            keyboardPreviewTextView32.setTextColor(Color.parseColor(str213));
            String str214 = "#FFFFFF";
            keyboardPreviewTextView33.setTextColor(Color.parseColor(str214));
            String str215 = "#FFFFFF";
            keyboardPreviewTextView34.setTextColor(Color.parseColor(str215));
            String str216 = "#FFFFFF";
            keyboardPreviewTextView35.setTextColor(Color.parseColor(str216));
            String str217 = "#FFFFFF";
            keyboardPreviewTextView36.setTextColor(Color.parseColor(str217));
            String str218 = "#FFFFFF";
            keyboardPreviewTextView37.setTextColor(Color.parseColor(str218));
            String str219 = "#FFFFFF";
            keyboardPreviewTextView38.setTextColor(Color.parseColor(str219));
            String str220 = "#FFFFFF";
            keyboardPreviewTextView39.setTextColor(Color.parseColor(str220));
            String str221 = "#FFFFFF";
            keyboardPreviewTextView40.setTextColor(Color.parseColor(str221));
            String str222 = "#FFFFFF";
            keyboardPreviewTextView41.setTextColor(Color.parseColor(str222));
            String str223 = "#FFFFFF";
            keyboardPreviewTextView42.setTextColor(Color.parseColor(str223));
            String str224 = "#FFFFFF";
            keyboardPreviewTextView43.setTextColor(Color.parseColor(str224));
            String str225 = "#FFFFFF";
            keyboardPreviewTextView44.setTextColor(Color.parseColor(str225));
            String str226 = "#FFFFFF";
            keyboardPreviewTextView45.setTextColor(Color.parseColor(str226));
            String str227 = "#FFFFFF";
            keyboardPreviewTextView46.setTextColor(Color.parseColor(str227));
            String str228 = "#FFFFFF";
            keyboardPreviewTextView47.setTextColor(Color.parseColor(str228));
            String str229 = "#FFFFFF";
            keyboardPreviewTextView48.setTextColor(Color.parseColor(str229));
            String str230 = "#FFFFFF";
            keyboardPreviewTextView49.setTextColor(Color.parseColor(str230));
            String str231 = "#FFFFFF";
            keyboardPreviewTextView50.setTextColor(Color.parseColor(str231));
            String str232 = "#FFFFFF";
            keyboardPreviewTextView51.setTextColor(Color.parseColor(str232));
            String str233 = "#FFFFFF";
            keyboardPreviewTextView52.setTextColor(Color.parseColor(str233));
            String str234 = "#FFFFFF";
            keyboardPreviewTextView53.setTextColor(Color.parseColor(str234));
            String str235 = "#FFFFFF";
            keyboardPreviewTextView54.setTextColor(Color.parseColor(str235));

            txt_dot.setTextColor(Color.parseColor("#FFFFFF"));
            txt_comma.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (booleanTheme10) {
            // Theme 10 uses keyboard_bg11, side keys _10, its own _kb10 toolbar icons,
            // key_unpresed10, dot_key_10 and labels in "#FF6600".
            previewBg.setBackgroundResource(R.drawable.keyboard_bg11);
            previewShift.setBackgroundResource(R.drawable.side_key_shiftoff_10);
            previewDelete.setBackgroundResource(R.drawable.side_key_delete_10);
            previewNumber.setBackgroundResource(R.drawable.img_number_10);
            previewEnter.setBackgroundResource(R.drawable.side_key_enter_10);
            previewSpace.setBackgroundResource(R.drawable.splace_key_10);
            previewMenu.setImageResource(R.drawable.img_menu_kb10);
            previewTheme.setImageResource(R.drawable.img_theme_kb10);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb10);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb10);
            previewVoice.setImageResource(R.drawable.img_voice_kb10);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb10);
            imageView7.setImageResource(R.drawable.key_unpresed10);
            imageView8.setImageResource(R.drawable.key_unpresed10);
            imageView9.setImageResource(R.drawable.key_unpresed10);
            imageView10.setImageResource(R.drawable.key_unpresed10);
            imageView11.setImageResource(R.drawable.key_unpresed10);
            imageView12.setImageResource(R.drawable.key_unpresed10);
            imageView13.setImageResource(R.drawable.key_unpresed10);
            imageView14.setImageResource(R.drawable.key_unpresed10);
            imageView15.setImageResource(R.drawable.key_unpresed10);
            imageView16.setImageResource(R.drawable.key_unpresed10);
            imageView17.setImageResource(R.drawable.key_unpresed10);
            imageView18.setImageResource(R.drawable.key_unpresed10);
            imageView19.setImageResource(R.drawable.key_unpresed10);
            imageView20.setImageResource(R.drawable.key_unpresed10);
            imageView21.setImageResource(R.drawable.key_unpresed10);
            imageView22.setImageResource(R.drawable.key_unpresed10);
            imageView23.setImageResource(R.drawable.key_unpresed10);
            imageView24.setImageResource(R.drawable.key_unpresed10);
            imageView25.setImageResource(R.drawable.key_unpresed10);
            imageView26.setImageResource(R.drawable.key_unpresed10);
            imageView27.setImageResource(R.drawable.key_unpresed10);
            imageView28.setImageResource(R.drawable.key_unpresed10);
            imageView29.setImageResource(R.drawable.key_unpresed10);
            imageView30.setImageResource(R.drawable.key_unpresed10);
            imageView31.setImageResource(R.drawable.key_unpresed10);
            imageView32.setImageResource(R.drawable.key_unpresed10);
            imageView33.setImageResource(R.drawable.dot_key_10);
            String str236 = "#FF6600";
            imageView34.setImageResource(R.drawable.dot_key_10);
            KeyboardPreviewTextView keyboardPreviewTextView65 = keyboardPreviewTextView29;
            // "#FF6600" parses to 0xFFFF6600. It is the only label colour in this chain that no
            // other theme uses.
            keyboardPreviewTextView65.setTextColor(Color.parseColor(str236));
            String str237 = "#FF6600";
            keyboardPreviewTextView30.setTextColor(Color.parseColor(str237));
            String str238 = "#FF6600";
            keyboardPreviewTextView31.setTextColor(Color.parseColor(str238));
            String str239 = "#FF6600";
            keyboardPreviewTextView32.setTextColor(Color.parseColor(str239));
            String str240 = "#FF6600";
            keyboardPreviewTextView33.setTextColor(Color.parseColor(str240));
            String str241 = "#FF6600";
            keyboardPreviewTextView34.setTextColor(Color.parseColor(str241));
            String str242 = "#FF6600";
            keyboardPreviewTextView35.setTextColor(Color.parseColor(str242));
            String str243 = "#FF6600";
            keyboardPreviewTextView36.setTextColor(Color.parseColor(str243));
            String str244 = "#FF6600";
            keyboardPreviewTextView37.setTextColor(Color.parseColor(str244));
            String str245 = "#FF6600";
            keyboardPreviewTextView38.setTextColor(Color.parseColor(str245));
            String str246 = "#FF6600";
            keyboardPreviewTextView39.setTextColor(Color.parseColor(str246));
            String str247 = "#FF6600";
            keyboardPreviewTextView40.setTextColor(Color.parseColor(str247));
            String str248 = "#FF6600";
            keyboardPreviewTextView41.setTextColor(Color.parseColor(str248));
            String str249 = "#FF6600";
            keyboardPreviewTextView42.setTextColor(Color.parseColor(str249));
            String str250 = "#FF6600";
            keyboardPreviewTextView43.setTextColor(Color.parseColor(str250));
            String str251 = "#FF6600";
            keyboardPreviewTextView44.setTextColor(Color.parseColor(str251));
            String str252 = "#FF6600";
            keyboardPreviewTextView45.setTextColor(Color.parseColor(str252));
            String str253 = "#FF6600";
            keyboardPreviewTextView46.setTextColor(Color.parseColor(str253));
            String str254 = "#FF6600";
            keyboardPreviewTextView47.setTextColor(Color.parseColor(str254));
            String str255 = "#FF6600";
            keyboardPreviewTextView48.setTextColor(Color.parseColor(str255));
            String str256 = "#FF6600";
            keyboardPreviewTextView49.setTextColor(Color.parseColor(str256));
            String str257 = "#FF6600";
            keyboardPreviewTextView50.setTextColor(Color.parseColor(str257));
            String str258 = "#FF6600";
            keyboardPreviewTextView51.setTextColor(Color.parseColor(str258));
            String str259 = "#FF6600";
            keyboardPreviewTextView52.setTextColor(Color.parseColor(str259));
            String str260 = "#FF6600";
            keyboardPreviewTextView53.setTextColor(Color.parseColor(str260));
            String str261 = "#FF6600";
            keyboardPreviewTextView54.setTextColor(Color.parseColor(str261));

            txt_dot.setTextColor(Color.parseColor("#FF6600"));
            txt_comma.setTextColor(Color.parseColor("#FF6600"));
        } else if (booleanTheme11) {
            // Theme 11 uses keyboard_bg12, side keys _11, key_unpresed11, dot_key_11, the shared
            // _kb2 icons and labels in "#FFFFFF".
            previewBg.setBackgroundResource(R.drawable.keyboard_bg12);
            previewShift.setBackgroundResource(R.drawable.side_key_shiftoff_11);
            previewDelete.setBackgroundResource(R.drawable.side_key_delete_11);
            previewNumber.setBackgroundResource(R.drawable.img_number_11);
            previewEnter.setBackgroundResource(R.drawable.side_key_enter_11);
            previewSpace.setBackgroundResource(R.drawable.splace_key_11);
            previewMenu.setImageResource(R.drawable.img_menu_kb2);
            previewTheme.setImageResource(R.drawable.img_theme_kb2);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb2);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb2);
            previewVoice.setImageResource(R.drawable.img_voice_kb2);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb2);
            imageView7.setImageResource(R.drawable.key_unpresed11);
            imageView8.setImageResource(R.drawable.key_unpresed11);
            imageView9.setImageResource(R.drawable.key_unpresed11);
            imageView10.setImageResource(R.drawable.key_unpresed11);
            imageView11.setImageResource(R.drawable.key_unpresed11);
            imageView12.setImageResource(R.drawable.key_unpresed11);
            imageView13.setImageResource(R.drawable.key_unpresed11);
            imageView14.setImageResource(R.drawable.key_unpresed11);
            imageView15.setImageResource(R.drawable.key_unpresed11);
            imageView16.setImageResource(R.drawable.key_unpresed11);
            imageView17.setImageResource(R.drawable.key_unpresed11);
            imageView18.setImageResource(R.drawable.key_unpresed11);
            imageView19.setImageResource(R.drawable.key_unpresed11);
            imageView20.setImageResource(R.drawable.key_unpresed11);
            imageView21.setImageResource(R.drawable.key_unpresed11);
            imageView22.setImageResource(R.drawable.key_unpresed11);
            imageView23.setImageResource(R.drawable.key_unpresed11);
            imageView24.setImageResource(R.drawable.key_unpresed11);
            imageView25.setImageResource(R.drawable.key_unpresed11);
            imageView26.setImageResource(R.drawable.key_unpresed11);
            imageView27.setImageResource(R.drawable.key_unpresed11);
            imageView28.setImageResource(R.drawable.key_unpresed11);
            imageView29.setImageResource(R.drawable.key_unpresed11);
            imageView30.setImageResource(R.drawable.key_unpresed11);
            imageView31.setImageResource(R.drawable.key_unpresed11);
            imageView32.setImageResource(R.drawable.key_unpresed11);
            imageView33.setImageResource(R.drawable.dot_key_11);
            String str262 = "#FFFFFF";
            imageView34.setImageResource(R.drawable.dot_key_11);
            KeyboardPreviewTextView keyboardPreviewTextView66 = keyboardPreviewTextView29;
            keyboardPreviewTextView66.setTextColor(Color.parseColor(str262));
            String str263 = "#FFFFFF";
            keyboardPreviewTextView30.setTextColor(Color.parseColor(str263));
            String str264 = "#FFFFFF";
            keyboardPreviewTextView31.setTextColor(Color.parseColor(str264));
            String str265 = "#FFFFFF";
            keyboardPreviewTextView32.setTextColor(Color.parseColor(str265));
            String str266 = "#FFFFFF";
            keyboardPreviewTextView33.setTextColor(Color.parseColor(str266));
            String str267 = "#FFFFFF";
            keyboardPreviewTextView34.setTextColor(Color.parseColor(str267));
            String str268 = "#FFFFFF";
            keyboardPreviewTextView35.setTextColor(Color.parseColor(str268));
            String str269 = "#FFFFFF";
            keyboardPreviewTextView36.setTextColor(Color.parseColor(str269));
            String str270 = "#FFFFFF";
            keyboardPreviewTextView37.setTextColor(Color.parseColor(str270));
            String str271 = "#FFFFFF";
            keyboardPreviewTextView38.setTextColor(Color.parseColor(str271));
            String str272 = "#FFFFFF";
            keyboardPreviewTextView39.setTextColor(Color.parseColor(str272));
            String str273 = "#FFFFFF";
            keyboardPreviewTextView40.setTextColor(Color.parseColor(str273));
            String str274 = "#FFFFFF";
            keyboardPreviewTextView41.setTextColor(Color.parseColor(str274));
            String str275 = "#FFFFFF";
            keyboardPreviewTextView42.setTextColor(Color.parseColor(str275));
            String str276 = "#FFFFFF";
            keyboardPreviewTextView43.setTextColor(Color.parseColor(str276));
            String str277 = "#FFFFFF";
            keyboardPreviewTextView44.setTextColor(Color.parseColor(str277));
            String str278 = "#FFFFFF";
            keyboardPreviewTextView45.setTextColor(Color.parseColor(str278));
            String str279 = "#FFFFFF";
            keyboardPreviewTextView46.setTextColor(Color.parseColor(str279));
            String str280 = "#FFFFFF";
            keyboardPreviewTextView47.setTextColor(Color.parseColor(str280));
            String str281 = "#FFFFFF";
            keyboardPreviewTextView48.setTextColor(Color.parseColor(str281));
            String str282 = "#FFFFFF";
            keyboardPreviewTextView49.setTextColor(Color.parseColor(str282));
            String str283 = "#FFFFFF";
            keyboardPreviewTextView50.setTextColor(Color.parseColor(str283));
            String str284 = "#FFFFFF";
            keyboardPreviewTextView51.setTextColor(Color.parseColor(str284));
            String str285 = "#FFFFFF";
            keyboardPreviewTextView52.setTextColor(Color.parseColor(str285));
            String str286 = "#FFFFFF";
            keyboardPreviewTextView53.setTextColor(Color.parseColor(str286));
            String str287 = "#FFFFFF";
            keyboardPreviewTextView54.setTextColor(Color.parseColor(str287));

            txt_dot.setTextColor(Color.parseColor("#FFFFFF"));
            txt_comma.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (booleanTheme12) {
            // Theme 12 uses keyboard_bg13, side keys _12, key_unpresed12, dot_key_12, the shared
            // _kb2 icons and labels in "#FFFFFF".
            previewBg.setBackgroundResource(R.drawable.keyboard_bg13);
            previewShift.setBackgroundResource(R.drawable.side_key_shiftoff_12);
            previewDelete.setBackgroundResource(R.drawable.side_key_delete_12);
            previewNumber.setBackgroundResource(R.drawable.img_number_12);
            previewEnter.setBackgroundResource(R.drawable.side_key_enter_12);
            previewSpace.setBackgroundResource(R.drawable.splace_key_12);
            previewMenu.setImageResource(R.drawable.img_menu_kb2);
            previewTheme.setImageResource(R.drawable.img_theme_kb2);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb2);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb2);
            previewVoice.setImageResource(R.drawable.img_voice_kb2);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb2);
            imageView7.setImageResource(R.drawable.key_unpresed12);
            imageView8.setImageResource(R.drawable.key_unpresed12);
            imageView9.setImageResource(R.drawable.key_unpresed12);
            imageView10.setImageResource(R.drawable.key_unpresed12);
            imageView11.setImageResource(R.drawable.key_unpresed12);
            imageView12.setImageResource(R.drawable.key_unpresed12);
            imageView13.setImageResource(R.drawable.key_unpresed12);
            imageView14.setImageResource(R.drawable.key_unpresed12);
            imageView15.setImageResource(R.drawable.key_unpresed12);
            imageView16.setImageResource(R.drawable.key_unpresed12);
            imageView17.setImageResource(R.drawable.key_unpresed12);
            imageView18.setImageResource(R.drawable.key_unpresed12);
            imageView19.setImageResource(R.drawable.key_unpresed12);
            imageView20.setImageResource(R.drawable.key_unpresed12);
            imageView21.setImageResource(R.drawable.key_unpresed12);
            imageView22.setImageResource(R.drawable.key_unpresed12);
            imageView23.setImageResource(R.drawable.key_unpresed12);
            imageView24.setImageResource(R.drawable.key_unpresed12);
            imageView25.setImageResource(R.drawable.key_unpresed12);
            imageView26.setImageResource(R.drawable.key_unpresed12);
            imageView27.setImageResource(R.drawable.key_unpresed12);
            imageView28.setImageResource(R.drawable.key_unpresed12);
            imageView29.setImageResource(R.drawable.key_unpresed12);
            imageView30.setImageResource(R.drawable.key_unpresed12);
            imageView31.setImageResource(R.drawable.key_unpresed12);
            imageView32.setImageResource(R.drawable.key_unpresed12);
            imageView33.setImageResource(R.drawable.dot_key_12);
            String str288 = "#FFFFFF";
            imageView34.setImageResource(R.drawable.dot_key_12);
            KeyboardPreviewTextView keyboardPreviewTextView67 = keyboardPreviewTextView29;
            keyboardPreviewTextView67.setTextColor(Color.parseColor(str288));
            String str289 = "#FFFFFF";
            keyboardPreviewTextView30.setTextColor(Color.parseColor(str289));
            String str290 = "#FFFFFF";
            keyboardPreviewTextView31.setTextColor(Color.parseColor(str290));
            String str291 = "#FFFFFF";
            keyboardPreviewTextView32.setTextColor(Color.parseColor(str291));
            String str292 = "#FFFFFF";
            keyboardPreviewTextView33.setTextColor(Color.parseColor(str292));
            String str293 = "#FFFFFF";
            keyboardPreviewTextView34.setTextColor(Color.parseColor(str293));
            String str294 = "#FFFFFF";
            keyboardPreviewTextView35.setTextColor(Color.parseColor(str294));
            String str295 = "#FFFFFF";
            keyboardPreviewTextView36.setTextColor(Color.parseColor(str295));
            String str296 = "#FFFFFF";
            keyboardPreviewTextView37.setTextColor(Color.parseColor(str296));
            String str297 = "#FFFFFF";
            keyboardPreviewTextView38.setTextColor(Color.parseColor(str297));
            String str298 = "#FFFFFF";
            keyboardPreviewTextView39.setTextColor(Color.parseColor(str298));
            String str299 = "#FFFFFF";
            keyboardPreviewTextView40.setTextColor(Color.parseColor(str299));
            String str300 = "#FFFFFF";
            keyboardPreviewTextView41.setTextColor(Color.parseColor(str300));
            String str301 = "#FFFFFF";
            keyboardPreviewTextView42.setTextColor(Color.parseColor(str301));
            String str302 = "#FFFFFF";
            keyboardPreviewTextView43.setTextColor(Color.parseColor(str302));
            String str303 = "#FFFFFF";
            keyboardPreviewTextView44.setTextColor(Color.parseColor(str303));
            String str304 = "#FFFFFF";
            keyboardPreviewTextView45.setTextColor(Color.parseColor(str304));
            String str305 = "#FFFFFF";
            keyboardPreviewTextView46.setTextColor(Color.parseColor(str305));
            String str306 = "#FFFFFF";
            keyboardPreviewTextView47.setTextColor(Color.parseColor(str306));
            String str307 = "#FFFFFF";
            keyboardPreviewTextView48.setTextColor(Color.parseColor(str307));
            String str308 = "#FFFFFF";
            keyboardPreviewTextView49.setTextColor(Color.parseColor(str308));
            String str309 = "#FFFFFF";
            keyboardPreviewTextView50.setTextColor(Color.parseColor(str309));
            String str310 = "#FFFFFF";
            keyboardPreviewTextView51.setTextColor(Color.parseColor(str310));
            String str311 = "#FFFFFF";
            keyboardPreviewTextView52.setTextColor(Color.parseColor(str311));
            String str312 = "#FFFFFF";
            keyboardPreviewTextView53.setTextColor(Color.parseColor(str312));
            String str313 = "#FFFFFF";
            keyboardPreviewTextView54.setTextColor(Color.parseColor(str313));

            txt_dot.setTextColor(Color.parseColor("#FFFFFF"));
            txt_comma.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (booleanTheme13) {
            // Theme 13 uses keyboard_bg14, side keys _13, its own _kb13 toolbar icons,
            // key_unpresed13, dot_key_13 and labels in "#FFFFFF".
            previewBg.setBackgroundResource(R.drawable.keyboard_bg14);
            previewShift.setBackgroundResource(R.drawable.side_key_shiftoff_13);
            previewDelete.setBackgroundResource(R.drawable.side_key_delete_13);
            previewNumber.setBackgroundResource(R.drawable.img_number_13);
            previewEnter.setBackgroundResource(R.drawable.side_key_enter_13);
            previewSpace.setBackgroundResource(R.drawable.splace_key_13);
            previewMenu.setImageResource(R.drawable.img_menu_kb13);
            previewTheme.setImageResource(R.drawable.img_theme_kb13);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb13);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb13);
            previewVoice.setImageResource(R.drawable.img_voice_kb13);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb13);
            imageView7.setImageResource(R.drawable.key_unpresed13);
            imageView8.setImageResource(R.drawable.key_unpresed13);
            imageView9.setImageResource(R.drawable.key_unpresed13);
            imageView10.setImageResource(R.drawable.key_unpresed13);
            imageView11.setImageResource(R.drawable.key_unpresed13);
            imageView12.setImageResource(R.drawable.key_unpresed13);
            imageView13.setImageResource(R.drawable.key_unpresed13);
            imageView14.setImageResource(R.drawable.key_unpresed13);
            imageView15.setImageResource(R.drawable.key_unpresed13);
            imageView16.setImageResource(R.drawable.key_unpresed13);
            imageView17.setImageResource(R.drawable.key_unpresed13);
            imageView18.setImageResource(R.drawable.key_unpresed13);
            imageView19.setImageResource(R.drawable.key_unpresed13);
            imageView20.setImageResource(R.drawable.key_unpresed13);
            imageView21.setImageResource(R.drawable.key_unpresed13);
            imageView22.setImageResource(R.drawable.key_unpresed13);
            imageView23.setImageResource(R.drawable.key_unpresed13);
            imageView24.setImageResource(R.drawable.key_unpresed13);
            imageView25.setImageResource(R.drawable.key_unpresed13);
            imageView26.setImageResource(R.drawable.key_unpresed13);
            imageView27.setImageResource(R.drawable.key_unpresed13);
            imageView28.setImageResource(R.drawable.key_unpresed13);
            imageView29.setImageResource(R.drawable.key_unpresed13);
            imageView30.setImageResource(R.drawable.key_unpresed13);
            imageView31.setImageResource(R.drawable.key_unpresed13);
            imageView32.setImageResource(R.drawable.key_unpresed13);
            imageView33.setImageResource(R.drawable.dot_key_13);
            String str314 = "#FFFFFF";
            imageView34.setImageResource(R.drawable.dot_key_13);
            KeyboardPreviewTextView keyboardPreviewTextView68 = keyboardPreviewTextView29;
            keyboardPreviewTextView68.setTextColor(Color.parseColor(str314));
            String str315 = "#FFFFFF";
            keyboardPreviewTextView30.setTextColor(Color.parseColor(str315));
            String str316 = "#FFFFFF";
            keyboardPreviewTextView31.setTextColor(Color.parseColor(str316));
            String str317 = "#FFFFFF";
            keyboardPreviewTextView32.setTextColor(Color.parseColor(str317));
            String str318 = "#FFFFFF";
            keyboardPreviewTextView33.setTextColor(Color.parseColor(str318));
            String str319 = "#FFFFFF";
            keyboardPreviewTextView34.setTextColor(Color.parseColor(str319));
            String str320 = "#FFFFFF";
            keyboardPreviewTextView35.setTextColor(Color.parseColor(str320));
            String str321 = "#FFFFFF";
            keyboardPreviewTextView36.setTextColor(Color.parseColor(str321));
            String str322 = "#FFFFFF";
            keyboardPreviewTextView37.setTextColor(Color.parseColor(str322));
            String str323 = "#FFFFFF";
            keyboardPreviewTextView38.setTextColor(Color.parseColor(str323));
            String str324 = "#FFFFFF";
            keyboardPreviewTextView39.setTextColor(Color.parseColor(str324));
            String str325 = "#FFFFFF";
            keyboardPreviewTextView40.setTextColor(Color.parseColor(str325));
            String str326 = "#FFFFFF";
            keyboardPreviewTextView41.setTextColor(Color.parseColor(str326));
            String str327 = "#FFFFFF";
            keyboardPreviewTextView42.setTextColor(Color.parseColor(str327));
            String str328 = "#FFFFFF";
            keyboardPreviewTextView43.setTextColor(Color.parseColor(str328));
            String str329 = "#FFFFFF";
            keyboardPreviewTextView44.setTextColor(Color.parseColor(str329));
            String str330 = "#FFFFFF";
            keyboardPreviewTextView45.setTextColor(Color.parseColor(str330));
            String str331 = "#FFFFFF";
            keyboardPreviewTextView46.setTextColor(Color.parseColor(str331));
            String str332 = "#FFFFFF";
            keyboardPreviewTextView47.setTextColor(Color.parseColor(str332));
            String str333 = "#FFFFFF";
            keyboardPreviewTextView48.setTextColor(Color.parseColor(str333));
            String str334 = "#FFFFFF";
            keyboardPreviewTextView49.setTextColor(Color.parseColor(str334));
            String str335 = "#FFFFFF";
            keyboardPreviewTextView50.setTextColor(Color.parseColor(str335));
            String str336 = "#FFFFFF";
            keyboardPreviewTextView51.setTextColor(Color.parseColor(str336));
            String str337 = "#FFFFFF";
            keyboardPreviewTextView52.setTextColor(Color.parseColor(str337));
            String str338 = "#FFFFFF";
            keyboardPreviewTextView53.setTextColor(Color.parseColor(str338));
            String str339 = "#FFFFFF";
            keyboardPreviewTextView54.setTextColor(Color.parseColor(str339));

            txt_dot.setTextColor(Color.parseColor("#FFFFFF"));
            txt_comma.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (booleanTheme14) {
            // Theme 14 uses keyboard_bg15, side keys _14, key_unpresed14, dot_key_14, the shared
            // _kb2 icons and labels in "#000000", the same pairing of icons and colour as theme 2.
            previewBg.setBackgroundResource(R.drawable.keyboard_bg15);
            previewShift.setBackgroundResource(R.drawable.side_key_shiftoff_14);
            previewDelete.setBackgroundResource(R.drawable.side_key_delete_14);
            previewNumber.setBackgroundResource(R.drawable.img_number_14);
            previewEnter.setBackgroundResource(R.drawable.side_key_enter_14);
            previewSpace.setBackgroundResource(R.drawable.splace_key_14);
            previewMenu.setImageResource(R.drawable.img_menu_kb2);
            previewTheme.setImageResource(R.drawable.img_theme_kb2);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb2);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb2);
            previewVoice.setImageResource(R.drawable.img_voice_kb2);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb2);
            imageView7.setImageResource(R.drawable.key_unpresed14);
            imageView8.setImageResource(R.drawable.key_unpresed14);
            imageView9.setImageResource(R.drawable.key_unpresed14);
            imageView10.setImageResource(R.drawable.key_unpresed14);
            imageView11.setImageResource(R.drawable.key_unpresed14);
            imageView12.setImageResource(R.drawable.key_unpresed14);
            imageView13.setImageResource(R.drawable.key_unpresed14);
            imageView14.setImageResource(R.drawable.key_unpresed14);
            imageView15.setImageResource(R.drawable.key_unpresed14);
            imageView16.setImageResource(R.drawable.key_unpresed14);
            imageView17.setImageResource(R.drawable.key_unpresed14);
            imageView18.setImageResource(R.drawable.key_unpresed14);
            imageView19.setImageResource(R.drawable.key_unpresed14);
            imageView20.setImageResource(R.drawable.key_unpresed14);
            imageView21.setImageResource(R.drawable.key_unpresed14);
            imageView22.setImageResource(R.drawable.key_unpresed14);
            imageView23.setImageResource(R.drawable.key_unpresed14);
            imageView24.setImageResource(R.drawable.key_unpresed14);
            imageView25.setImageResource(R.drawable.key_unpresed14);
            imageView26.setImageResource(R.drawable.key_unpresed14);
            imageView27.setImageResource(R.drawable.key_unpresed14);
            imageView28.setImageResource(R.drawable.key_unpresed14);
            imageView29.setImageResource(R.drawable.key_unpresed14);
            imageView30.setImageResource(R.drawable.key_unpresed14);
            imageView31.setImageResource(R.drawable.key_unpresed14);
            imageView32.setImageResource(R.drawable.key_unpresed14);
            imageView33.setImageResource(R.drawable.dot_key_14);
            String str340 = "#000000";
            imageView34.setImageResource(R.drawable.dot_key_14);
            KeyboardPreviewTextView keyboardPreviewTextView69 = keyboardPreviewTextView29;
            keyboardPreviewTextView69.setTextColor(Color.parseColor(str340));
            String str341 = "#000000";
            keyboardPreviewTextView30.setTextColor(Color.parseColor(str341));
            String str342 = "#000000";
            keyboardPreviewTextView31.setTextColor(Color.parseColor(str342));
            String str343 = "#000000";
            keyboardPreviewTextView32.setTextColor(Color.parseColor(str343));
            String str344 = "#000000";
            keyboardPreviewTextView33.setTextColor(Color.parseColor(str344));
            String str345 = "#000000";
            keyboardPreviewTextView34.setTextColor(Color.parseColor(str345));
            String str346 = "#000000";
            keyboardPreviewTextView35.setTextColor(Color.parseColor(str346));
            String str347 = "#000000";
            keyboardPreviewTextView36.setTextColor(Color.parseColor(str347));
            String str348 = "#000000";
            keyboardPreviewTextView37.setTextColor(Color.parseColor(str348));
            String str349 = "#000000";
            keyboardPreviewTextView38.setTextColor(Color.parseColor(str349));
            String str350 = "#000000";
            keyboardPreviewTextView39.setTextColor(Color.parseColor(str350));
            String str351 = "#000000";
            keyboardPreviewTextView40.setTextColor(Color.parseColor(str351));
            String str352 = "#000000";
            keyboardPreviewTextView41.setTextColor(Color.parseColor(str352));
            String str353 = "#000000";
            keyboardPreviewTextView42.setTextColor(Color.parseColor(str353));
            String str354 = "#000000";
            keyboardPreviewTextView43.setTextColor(Color.parseColor(str354));
            String str355 = "#000000";
            keyboardPreviewTextView44.setTextColor(Color.parseColor(str355));
            String str356 = "#000000";
            keyboardPreviewTextView45.setTextColor(Color.parseColor(str356));
            String str357 = "#000000";
            keyboardPreviewTextView46.setTextColor(Color.parseColor(str357));
            String str358 = "#000000";
            keyboardPreviewTextView47.setTextColor(Color.parseColor(str358));
            String str359 = "#000000";
            keyboardPreviewTextView48.setTextColor(Color.parseColor(str359));
            String str360 = "#000000";
            keyboardPreviewTextView49.setTextColor(Color.parseColor(str360));
            String str361 = "#000000";
            keyboardPreviewTextView50.setTextColor(Color.parseColor(str361));
            String str362 = "#000000";
            keyboardPreviewTextView51.setTextColor(Color.parseColor(str362));
            String str363 = "#000000";
            keyboardPreviewTextView52.setTextColor(Color.parseColor(str363));
            String str364 = "#000000";
            keyboardPreviewTextView53.setTextColor(Color.parseColor(str364));
            String str365 = "#000000";
            keyboardPreviewTextView54.setTextColor(Color.parseColor(str365));

            txt_dot.setTextColor(Color.parseColor("#000000"));
            txt_comma.setTextColor(Color.parseColor("#000000"));
        } else if (booleanTheme15) {
            // Theme 15 uses keyboard_bg16, side keys _15, key_unpresed15, dot_key_15 and labels in
            // "#FFC887". Its toolbar icons come from the _kb16 set, which theme 16 also uses.
            previewBg.setBackgroundResource(R.drawable.keyboard_bg16);
            previewShift.setBackgroundResource(R.drawable.side_key_shiftoff_15);
            previewDelete.setBackgroundResource(R.drawable.side_key_delete_15);
            previewNumber.setBackgroundResource(R.drawable.img_number_15);
            previewEnter.setBackgroundResource(R.drawable.side_key_enter_15);
            previewSpace.setBackgroundResource(R.drawable.splace_key_15);
            previewMenu.setImageResource(R.drawable.img_menu_kb16);
            previewTheme.setImageResource(R.drawable.img_theme_kb16);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb16);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb16);
            previewVoice.setImageResource(R.drawable.img_voice_kb16);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb16);
            imageView7.setImageResource(R.drawable.key_unpresed15);
            imageView8.setImageResource(R.drawable.key_unpresed15);
            imageView9.setImageResource(R.drawable.key_unpresed15);
            imageView10.setImageResource(R.drawable.key_unpresed15);
            imageView11.setImageResource(R.drawable.key_unpresed15);
            imageView12.setImageResource(R.drawable.key_unpresed15);
            imageView13.setImageResource(R.drawable.key_unpresed15);
            imageView14.setImageResource(R.drawable.key_unpresed15);
            imageView15.setImageResource(R.drawable.key_unpresed15);
            imageView16.setImageResource(R.drawable.key_unpresed15);
            imageView17.setImageResource(R.drawable.key_unpresed15);
            imageView18.setImageResource(R.drawable.key_unpresed15);
            imageView19.setImageResource(R.drawable.key_unpresed15);
            imageView20.setImageResource(R.drawable.key_unpresed15);
            imageView21.setImageResource(R.drawable.key_unpresed15);
            imageView22.setImageResource(R.drawable.key_unpresed15);
            imageView23.setImageResource(R.drawable.key_unpresed15);
            imageView24.setImageResource(R.drawable.key_unpresed15);
            imageView25.setImageResource(R.drawable.key_unpresed15);
            imageView26.setImageResource(R.drawable.key_unpresed15);
            imageView27.setImageResource(R.drawable.key_unpresed15);
            imageView28.setImageResource(R.drawable.key_unpresed15);
            imageView29.setImageResource(R.drawable.key_unpresed15);
            imageView30.setImageResource(R.drawable.key_unpresed15);
            imageView31.setImageResource(R.drawable.key_unpresed15);
            imageView32.setImageResource(R.drawable.key_unpresed15);
            imageView33.setImageResource(R.drawable.dot_key_15);
            String str366 = "#FFC887";
            imageView34.setImageResource(R.drawable.dot_key_15);
            KeyboardPreviewTextView keyboardPreviewTextView70 = keyboardPreviewTextView29;
            // "#FFC887" parses to 0xFFFFC887; themes 15 and 16 share this label colour.
            keyboardPreviewTextView70.setTextColor(Color.parseColor(str366));
            String str367 = "#FFC887";
            keyboardPreviewTextView30.setTextColor(Color.parseColor(str367));
            String str368 = "#FFC887";
            keyboardPreviewTextView31.setTextColor(Color.parseColor(str368));
            String str369 = "#FFC887";
            keyboardPreviewTextView32.setTextColor(Color.parseColor(str369));
            String str370 = "#FFC887";
            keyboardPreviewTextView33.setTextColor(Color.parseColor(str370));
            String str371 = "#FFC887";
            keyboardPreviewTextView34.setTextColor(Color.parseColor(str371));
            String str372 = "#FFC887";
            keyboardPreviewTextView35.setTextColor(Color.parseColor(str372));
            String str373 = "#FFC887";
            keyboardPreviewTextView36.setTextColor(Color.parseColor(str373));
            String str374 = "#FFC887";
            keyboardPreviewTextView37.setTextColor(Color.parseColor(str374));
            String str375 = "#FFC887";
            keyboardPreviewTextView38.setTextColor(Color.parseColor(str375));
            String str376 = "#FFC887";
            keyboardPreviewTextView39.setTextColor(Color.parseColor(str376));
            String str377 = "#FFC887";
            keyboardPreviewTextView40.setTextColor(Color.parseColor(str377));
            String str378 = "#FFC887";
            keyboardPreviewTextView41.setTextColor(Color.parseColor(str378));
            String str379 = "#FFC887";
            keyboardPreviewTextView42.setTextColor(Color.parseColor(str379));
            String str380 = "#FFC887";
            keyboardPreviewTextView43.setTextColor(Color.parseColor(str380));
            String str381 = "#FFC887";
            keyboardPreviewTextView44.setTextColor(Color.parseColor(str381));
            String str382 = "#FFC887";
            keyboardPreviewTextView45.setTextColor(Color.parseColor(str382));
            String str383 = "#FFC887";
            keyboardPreviewTextView46.setTextColor(Color.parseColor(str383));
            String str384 = "#FFC887";
            keyboardPreviewTextView47.setTextColor(Color.parseColor(str384));
            String str385 = "#FFC887";
            keyboardPreviewTextView48.setTextColor(Color.parseColor(str385));
            String str386 = "#FFC887";
            keyboardPreviewTextView49.setTextColor(Color.parseColor(str386));
            String str387 = "#FFC887";
            keyboardPreviewTextView50.setTextColor(Color.parseColor(str387));
            String str388 = "#FFC887";
            keyboardPreviewTextView51.setTextColor(Color.parseColor(str388));
            String str389 = "#FFC887";
            keyboardPreviewTextView52.setTextColor(Color.parseColor(str389));
            String str390 = "#FFC887";
            keyboardPreviewTextView53.setTextColor(Color.parseColor(str390));
            String str391 = "#FFC887";
            keyboardPreviewTextView54.setTextColor(Color.parseColor(str391));

            txt_dot.setTextColor(Color.parseColor("#FFC887"));
            txt_comma.setTextColor(Color.parseColor("#FFC887"));
        } else if (booleanTheme16) {
            // Theme 16 uses keyboard_bg17, side keys _16, the _kb16 icons, key_unpresed16,
            // dot_key_16 and labels in "#FFC887". It differs from theme 15 only in the background,
            // side-key and key drawables.
            previewBg.setBackgroundResource(R.drawable.keyboard_bg17);
            previewShift.setBackgroundResource(R.drawable.side_key_shiftoff_16);
            previewDelete.setBackgroundResource(R.drawable.side_key_delete_16);
            previewNumber.setBackgroundResource(R.drawable.img_number_16);
            previewEnter.setBackgroundResource(R.drawable.side_key_enter_16);
            previewSpace.setBackgroundResource(R.drawable.splace_key_16);
            previewMenu.setImageResource(R.drawable.img_menu_kb16);
            previewTheme.setImageResource(R.drawable.img_theme_kb16);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb16);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb16);
            previewVoice.setImageResource(R.drawable.img_voice_kb16);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb16);
            imageView7.setImageResource(R.drawable.key_unpresed16);
            imageView8.setImageResource(R.drawable.key_unpresed16);
            imageView9.setImageResource(R.drawable.key_unpresed16);
            imageView10.setImageResource(R.drawable.key_unpresed16);
            imageView11.setImageResource(R.drawable.key_unpresed16);
            imageView12.setImageResource(R.drawable.key_unpresed16);
            imageView13.setImageResource(R.drawable.key_unpresed16);
            imageView14.setImageResource(R.drawable.key_unpresed16);
            imageView15.setImageResource(R.drawable.key_unpresed16);
            imageView16.setImageResource(R.drawable.key_unpresed16);
            imageView17.setImageResource(R.drawable.key_unpresed16);
            imageView18.setImageResource(R.drawable.key_unpresed16);
            imageView19.setImageResource(R.drawable.key_unpresed16);
            imageView20.setImageResource(R.drawable.key_unpresed16);
            imageView21.setImageResource(R.drawable.key_unpresed16);
            imageView22.setImageResource(R.drawable.key_unpresed16);
            imageView23.setImageResource(R.drawable.key_unpresed16);
            imageView24.setImageResource(R.drawable.key_unpresed16);
            imageView25.setImageResource(R.drawable.key_unpresed16);
            imageView26.setImageResource(R.drawable.key_unpresed16);
            imageView27.setImageResource(R.drawable.key_unpresed16);
            imageView28.setImageResource(R.drawable.key_unpresed16);
            imageView29.setImageResource(R.drawable.key_unpresed16);
            imageView30.setImageResource(R.drawable.key_unpresed16);
            imageView31.setImageResource(R.drawable.key_unpresed16);
            imageView32.setImageResource(R.drawable.key_unpresed16);
            imageView33.setImageResource(R.drawable.dot_key_16);
            String str392 = "#FFC887";
            imageView34.setImageResource(R.drawable.dot_key_16);
            KeyboardPreviewTextView keyboardPreviewTextView71 = keyboardPreviewTextView29;
            keyboardPreviewTextView71.setTextColor(Color.parseColor(str392));
            String str393 = "#FFC887";
            keyboardPreviewTextView30.setTextColor(Color.parseColor(str393));
            String str394 = "#FFC887";
            keyboardPreviewTextView31.setTextColor(Color.parseColor(str394));
            String str395 = "#FFC887";
            keyboardPreviewTextView32.setTextColor(Color.parseColor(str395));
            String str396 = "#FFC887";
            keyboardPreviewTextView33.setTextColor(Color.parseColor(str396));
            String str397 = "#FFC887";
            keyboardPreviewTextView34.setTextColor(Color.parseColor(str397));
            String str398 = "#FFC887";
            keyboardPreviewTextView35.setTextColor(Color.parseColor(str398));
            String str399 = "#FFC887";
            keyboardPreviewTextView36.setTextColor(Color.parseColor(str399));
            String str400 = "#FFC887";
            keyboardPreviewTextView37.setTextColor(Color.parseColor(str400));
            String str401 = "#FFC887";
            keyboardPreviewTextView38.setTextColor(Color.parseColor(str401));
            String str402 = "#FFC887";
            keyboardPreviewTextView39.setTextColor(Color.parseColor(str402));
            String str403 = "#FFC887";
            keyboardPreviewTextView40.setTextColor(Color.parseColor(str403));
            String str404 = "#FFC887";
            keyboardPreviewTextView41.setTextColor(Color.parseColor(str404));
            String str405 = "#FFC887";
            keyboardPreviewTextView42.setTextColor(Color.parseColor(str405));
            String str406 = "#FFC887";
            keyboardPreviewTextView43.setTextColor(Color.parseColor(str406));
            String str407 = "#FFC887";
            keyboardPreviewTextView44.setTextColor(Color.parseColor(str407));
            String str408 = "#FFC887";
            keyboardPreviewTextView45.setTextColor(Color.parseColor(str408));
            String str409 = "#FFC887";
            keyboardPreviewTextView46.setTextColor(Color.parseColor(str409));
            String str410 = "#FFC887";
            keyboardPreviewTextView47.setTextColor(Color.parseColor(str410));
            String str411 = "#FFC887";
            keyboardPreviewTextView48.setTextColor(Color.parseColor(str411));
            String str412 = "#FFC887";
            keyboardPreviewTextView49.setTextColor(Color.parseColor(str412));
            String str413 = "#FFC887";
            keyboardPreviewTextView50.setTextColor(Color.parseColor(str413));
            String str414 = "#FFC887";
            keyboardPreviewTextView51.setTextColor(Color.parseColor(str414));
            String str415 = "#FFC887";
            keyboardPreviewTextView52.setTextColor(Color.parseColor(str415));
            String str416 = "#FFC887";
            keyboardPreviewTextView53.setTextColor(Color.parseColor(str416));
            String str417 = "#FFC887";
            keyboardPreviewTextView54.setTextColor(Color.parseColor(str417));

            txt_dot.setTextColor(Color.parseColor("#FFC887"));
            txt_comma.setTextColor(Color.parseColor("#FFC887"));
        } else if (booleanTheme17) {
            // Theme 17 uses keyboard_bg18, side keys _17, its own _kb17 toolbar icons,
            // key_unpresed17, dot_key_17 and labels in "#000000".
            previewBg.setBackgroundResource(R.drawable.keyboard_bg18);
            previewShift.setBackgroundResource(R.drawable.side_key_shiftoff_17);
            previewDelete.setBackgroundResource(R.drawable.side_key_delete_17);
            previewNumber.setBackgroundResource(R.drawable.img_number_17);
            previewEnter.setBackgroundResource(R.drawable.side_key_enter_17);
            previewSpace.setBackgroundResource(R.drawable.splace_key_17);
            previewMenu.setImageResource(R.drawable.img_menu_kb17);
            previewTheme.setImageResource(R.drawable.img_theme_kb17);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb17);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb17);
            previewVoice.setImageResource(R.drawable.img_voice_kb17);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb17);
            imageView7.setImageResource(R.drawable.key_unpresed17);
            imageView8.setImageResource(R.drawable.key_unpresed17);
            imageView9.setImageResource(R.drawable.key_unpresed17);
            imageView10.setImageResource(R.drawable.key_unpresed17);
            imageView11.setImageResource(R.drawable.key_unpresed17);
            imageView12.setImageResource(R.drawable.key_unpresed17);
            imageView13.setImageResource(R.drawable.key_unpresed17);
            imageView14.setImageResource(R.drawable.key_unpresed17);
            imageView15.setImageResource(R.drawable.key_unpresed17);
            imageView16.setImageResource(R.drawable.key_unpresed17);
            imageView17.setImageResource(R.drawable.key_unpresed17);
            imageView18.setImageResource(R.drawable.key_unpresed17);
            imageView19.setImageResource(R.drawable.key_unpresed17);
            imageView20.setImageResource(R.drawable.key_unpresed17);
            imageView21.setImageResource(R.drawable.key_unpresed17);
            imageView22.setImageResource(R.drawable.key_unpresed17);
            imageView23.setImageResource(R.drawable.key_unpresed17);
            imageView24.setImageResource(R.drawable.key_unpresed17);
            imageView25.setImageResource(R.drawable.key_unpresed17);
            imageView26.setImageResource(R.drawable.key_unpresed17);
            imageView27.setImageResource(R.drawable.key_unpresed17);
            imageView28.setImageResource(R.drawable.key_unpresed17);
            imageView29.setImageResource(R.drawable.key_unpresed17);
            imageView30.setImageResource(R.drawable.key_unpresed17);
            imageView31.setImageResource(R.drawable.key_unpresed17);
            imageView32.setImageResource(R.drawable.key_unpresed17);
            imageView33.setImageResource(R.drawable.dot_key_17);
            String str418 = "#000000";
            imageView34.setImageResource(R.drawable.dot_key_17);
            KeyboardPreviewTextView keyboardPreviewTextView72 = keyboardPreviewTextView29;
            keyboardPreviewTextView72.setTextColor(Color.parseColor(str418));
            String str419 = "#000000";
            keyboardPreviewTextView30.setTextColor(Color.parseColor(str419));
            String str420 = "#000000";
            keyboardPreviewTextView31.setTextColor(Color.parseColor(str420));
            String str421 = "#000000";
            keyboardPreviewTextView32.setTextColor(Color.parseColor(str421));
            String str422 = "#000000";
            keyboardPreviewTextView33.setTextColor(Color.parseColor(str422));
            String str423 = "#000000";
            keyboardPreviewTextView34.setTextColor(Color.parseColor(str423));
            String str424 = "#000000";
            keyboardPreviewTextView35.setTextColor(Color.parseColor(str424));
            String str425 = "#000000";
            keyboardPreviewTextView36.setTextColor(Color.parseColor(str425));
            String str426 = "#000000";
            keyboardPreviewTextView37.setTextColor(Color.parseColor(str426));
            String str427 = "#000000";
            keyboardPreviewTextView38.setTextColor(Color.parseColor(str427));
            String str428 = "#000000";
            keyboardPreviewTextView39.setTextColor(Color.parseColor(str428));
            String str429 = "#000000";
            keyboardPreviewTextView40.setTextColor(Color.parseColor(str429));
            String str430 = "#000000";
            keyboardPreviewTextView41.setTextColor(Color.parseColor(str430));
            String str431 = "#000000";
            keyboardPreviewTextView42.setTextColor(Color.parseColor(str431));
            String str432 = "#000000";
            keyboardPreviewTextView43.setTextColor(Color.parseColor(str432));
            String str433 = "#000000";
            keyboardPreviewTextView44.setTextColor(Color.parseColor(str433));
            String str434 = "#000000";
            keyboardPreviewTextView45.setTextColor(Color.parseColor(str434));
            String str435 = "#000000";
            keyboardPreviewTextView46.setTextColor(Color.parseColor(str435));
            String str436 = "#000000";
            keyboardPreviewTextView47.setTextColor(Color.parseColor(str436));
            String str437 = "#000000";
            keyboardPreviewTextView48.setTextColor(Color.parseColor(str437));
            String str438 = "#000000";
            keyboardPreviewTextView49.setTextColor(Color.parseColor(str438));
            String str439 = "#000000";
            keyboardPreviewTextView50.setTextColor(Color.parseColor(str439));
            String str440 = "#000000";
            keyboardPreviewTextView51.setTextColor(Color.parseColor(str440));
            String str441 = "#000000";
            keyboardPreviewTextView52.setTextColor(Color.parseColor(str441));
            String str442 = "#000000";
            keyboardPreviewTextView53.setTextColor(Color.parseColor(str442));
            String str443 = "#000000";
            keyboardPreviewTextView54.setTextColor(Color.parseColor(str443));

            txt_dot.setTextColor(Color.parseColor("#000000"));
            txt_comma.setTextColor(Color.parseColor("#000000"));
        } else if (booleanTheme18) {
            // Theme 18 uses keyboard_bg19, side keys _18, key_unpresed18, dot_key_18 and labels in
            // "#000000". Its toolbar icons come from the _kb20 set, which theme 20 also uses.
            previewBg.setBackgroundResource(R.drawable.keyboard_bg19);
            previewShift.setBackgroundResource(R.drawable.side_key_shiftoff_18);
            previewDelete.setBackgroundResource(R.drawable.side_key_delete_18);
            previewNumber.setBackgroundResource(R.drawable.img_number_18);
            previewEnter.setBackgroundResource(R.drawable.side_key_enter_18);
            previewSpace.setBackgroundResource(R.drawable.splace_key_18);
            previewMenu.setImageResource(R.drawable.img_menu_kb20);
            previewTheme.setImageResource(R.drawable.img_theme_kb20);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb20);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb20);
            previewVoice.setImageResource(R.drawable.img_voice_kb20);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb20);
            imageView7.setImageResource(R.drawable.key_unpresed18);
            imageView8.setImageResource(R.drawable.key_unpresed18);
            imageView9.setImageResource(R.drawable.key_unpresed18);
            imageView10.setImageResource(R.drawable.key_unpresed18);
            imageView11.setImageResource(R.drawable.key_unpresed18);
            imageView12.setImageResource(R.drawable.key_unpresed18);
            imageView13.setImageResource(R.drawable.key_unpresed18);
            imageView14.setImageResource(R.drawable.key_unpresed18);
            imageView15.setImageResource(R.drawable.key_unpresed18);
            imageView16.setImageResource(R.drawable.key_unpresed18);
            imageView17.setImageResource(R.drawable.key_unpresed18);
            imageView18.setImageResource(R.drawable.key_unpresed18);
            imageView19.setImageResource(R.drawable.key_unpresed18);
            imageView20.setImageResource(R.drawable.key_unpresed18);
            imageView21.setImageResource(R.drawable.key_unpresed18);
            imageView22.setImageResource(R.drawable.key_unpresed18);
            imageView23.setImageResource(R.drawable.key_unpresed18);
            imageView24.setImageResource(R.drawable.key_unpresed18);
            imageView25.setImageResource(R.drawable.key_unpresed18);
            imageView26.setImageResource(R.drawable.key_unpresed18);
            imageView27.setImageResource(R.drawable.key_unpresed18);
            imageView28.setImageResource(R.drawable.key_unpresed18);
            imageView29.setImageResource(R.drawable.key_unpresed18);
            imageView30.setImageResource(R.drawable.key_unpresed18);
            imageView31.setImageResource(R.drawable.key_unpresed18);
            imageView32.setImageResource(R.drawable.key_unpresed18);
            imageView33.setImageResource(R.drawable.dot_key_18);
            String str444 = "#000000";
            imageView34.setImageResource(R.drawable.dot_key_18);
            KeyboardPreviewTextView keyboardPreviewTextView73 = keyboardPreviewTextView29;
            keyboardPreviewTextView73.setTextColor(Color.parseColor(str444));
            String str445 = "#000000";
            keyboardPreviewTextView30.setTextColor(Color.parseColor(str445));
            String str446 = "#000000";
            keyboardPreviewTextView31.setTextColor(Color.parseColor(str446));
            String str447 = "#000000";
            keyboardPreviewTextView32.setTextColor(Color.parseColor(str447));
            String str448 = "#000000";
            keyboardPreviewTextView33.setTextColor(Color.parseColor(str448));
            String str449 = "#000000";
            keyboardPreviewTextView34.setTextColor(Color.parseColor(str449));
            String str450 = "#000000";
            keyboardPreviewTextView35.setTextColor(Color.parseColor(str450));
            String str451 = "#000000";
            keyboardPreviewTextView36.setTextColor(Color.parseColor(str451));
            String str452 = "#000000";
            keyboardPreviewTextView37.setTextColor(Color.parseColor(str452));
            String str453 = "#000000";
            keyboardPreviewTextView38.setTextColor(Color.parseColor(str453));
            String str454 = "#000000";
            keyboardPreviewTextView39.setTextColor(Color.parseColor(str454));
            String str455 = "#000000";
            keyboardPreviewTextView40.setTextColor(Color.parseColor(str455));
            String str456 = "#000000";
            keyboardPreviewTextView41.setTextColor(Color.parseColor(str456));
            String str457 = "#000000";
            keyboardPreviewTextView42.setTextColor(Color.parseColor(str457));
            String str458 = "#000000";
            keyboardPreviewTextView43.setTextColor(Color.parseColor(str458));
            String str459 = "#000000";
            keyboardPreviewTextView44.setTextColor(Color.parseColor(str459));
            String str460 = "#000000";
            keyboardPreviewTextView45.setTextColor(Color.parseColor(str460));
            String str461 = "#000000";
            keyboardPreviewTextView46.setTextColor(Color.parseColor(str461));
            String str462 = "#000000";
            keyboardPreviewTextView47.setTextColor(Color.parseColor(str462));
            String str463 = "#000000";
            keyboardPreviewTextView48.setTextColor(Color.parseColor(str463));
            String str464 = "#000000";
            keyboardPreviewTextView49.setTextColor(Color.parseColor(str464));
            String str465 = "#000000";
            keyboardPreviewTextView50.setTextColor(Color.parseColor(str465));
            String str466 = "#000000";
            keyboardPreviewTextView51.setTextColor(Color.parseColor(str466));
            String str467 = "#000000";
            keyboardPreviewTextView52.setTextColor(Color.parseColor(str467));
            String str468 = "#000000";
            keyboardPreviewTextView53.setTextColor(Color.parseColor(str468));
            String str469 = "#000000";
            keyboardPreviewTextView54.setTextColor(Color.parseColor(str469));

            txt_dot.setTextColor(Color.parseColor("#000000"));
            txt_comma.setTextColor(Color.parseColor("#000000"));
        } else if (booleanTheme19) {
            // Theme 19 uses keyboard_bg20, side keys _19, key_unpresed19, dot_key_19, the shared
            // _kb2 icons and labels in "#000000".
            previewBg.setBackgroundResource(R.drawable.keyboard_bg20);
            previewShift.setBackgroundResource(R.drawable.side_key_shiftoff_19);
            previewDelete.setBackgroundResource(R.drawable.side_key_delete_19);
            previewNumber.setBackgroundResource(R.drawable.img_number_19);
            previewEnter.setBackgroundResource(R.drawable.side_key_enter_19);
            previewSpace.setBackgroundResource(R.drawable.splace_key_19);
            previewMenu.setImageResource(R.drawable.img_menu_kb2);
            previewTheme.setImageResource(R.drawable.img_theme_kb2);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb2);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb2);
            previewVoice.setImageResource(R.drawable.img_voice_kb2);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb2);
            imageView7.setImageResource(R.drawable.key_unpresed19);
            imageView8.setImageResource(R.drawable.key_unpresed19);
            imageView9.setImageResource(R.drawable.key_unpresed19);
            imageView10.setImageResource(R.drawable.key_unpresed19);
            imageView11.setImageResource(R.drawable.key_unpresed19);
            imageView12.setImageResource(R.drawable.key_unpresed19);
            imageView13.setImageResource(R.drawable.key_unpresed19);
            imageView14.setImageResource(R.drawable.key_unpresed19);
            imageView15.setImageResource(R.drawable.key_unpresed19);
            imageView16.setImageResource(R.drawable.key_unpresed19);
            imageView17.setImageResource(R.drawable.key_unpresed19);
            imageView18.setImageResource(R.drawable.key_unpresed19);
            imageView19.setImageResource(R.drawable.key_unpresed19);
            imageView20.setImageResource(R.drawable.key_unpresed19);
            imageView21.setImageResource(R.drawable.key_unpresed19);
            imageView22.setImageResource(R.drawable.key_unpresed19);
            imageView23.setImageResource(R.drawable.key_unpresed19);
            imageView24.setImageResource(R.drawable.key_unpresed19);
            imageView25.setImageResource(R.drawable.key_unpresed19);
            imageView26.setImageResource(R.drawable.key_unpresed19);
            imageView27.setImageResource(R.drawable.key_unpresed19);
            imageView28.setImageResource(R.drawable.key_unpresed19);
            imageView29.setImageResource(R.drawable.key_unpresed19);
            imageView30.setImageResource(R.drawable.key_unpresed19);
            imageView31.setImageResource(R.drawable.key_unpresed19);
            imageView32.setImageResource(R.drawable.key_unpresed19);
            imageView33.setImageResource(R.drawable.dot_key_19);
            String str470 = "#000000";
            imageView34.setImageResource(R.drawable.dot_key_19);
            KeyboardPreviewTextView keyboardPreviewTextView74 = keyboardPreviewTextView29;
            keyboardPreviewTextView74.setTextColor(Color.parseColor(str470));
            String str471 = "#000000";
            keyboardPreviewTextView30.setTextColor(Color.parseColor(str471));
            String str472 = "#000000";
            keyboardPreviewTextView31.setTextColor(Color.parseColor(str472));
            String str473 = "#000000";
            keyboardPreviewTextView32.setTextColor(Color.parseColor(str473));
            String str474 = "#000000";
            keyboardPreviewTextView33.setTextColor(Color.parseColor(str474));
            String str475 = "#000000";
            keyboardPreviewTextView34.setTextColor(Color.parseColor(str475));
            String str476 = "#000000";
            keyboardPreviewTextView35.setTextColor(Color.parseColor(str476));
            String str477 = "#000000";
            keyboardPreviewTextView36.setTextColor(Color.parseColor(str477));
            String str478 = "#000000";
            keyboardPreviewTextView37.setTextColor(Color.parseColor(str478));
            String str479 = "#000000";
            keyboardPreviewTextView38.setTextColor(Color.parseColor(str479));
            String str480 = "#000000";
            keyboardPreviewTextView39.setTextColor(Color.parseColor(str480));
            String str481 = "#000000";
            keyboardPreviewTextView40.setTextColor(Color.parseColor(str481));
            String str482 = "#000000";
            keyboardPreviewTextView41.setTextColor(Color.parseColor(str482));
            String str483 = "#000000";
            keyboardPreviewTextView42.setTextColor(Color.parseColor(str483));
            String str484 = "#000000";
            keyboardPreviewTextView43.setTextColor(Color.parseColor(str484));
            String str485 = "#000000";
            keyboardPreviewTextView44.setTextColor(Color.parseColor(str485));
            String str486 = "#000000";
            keyboardPreviewTextView45.setTextColor(Color.parseColor(str486));
            String str487 = "#000000";
            keyboardPreviewTextView46.setTextColor(Color.parseColor(str487));
            String str488 = "#000000";
            keyboardPreviewTextView47.setTextColor(Color.parseColor(str488));
            String str489 = "#000000";
            keyboardPreviewTextView48.setTextColor(Color.parseColor(str489));
            String str490 = "#000000";
            keyboardPreviewTextView49.setTextColor(Color.parseColor(str490));
            String str491 = "#000000";
            keyboardPreviewTextView50.setTextColor(Color.parseColor(str491));
            String str492 = "#000000";
            keyboardPreviewTextView51.setTextColor(Color.parseColor(str492));
            String str493 = "#000000";
            keyboardPreviewTextView52.setTextColor(Color.parseColor(str493));
            String str494 = "#000000";
            keyboardPreviewTextView53.setTextColor(Color.parseColor(str494));
            String str495 = "#000000";
            keyboardPreviewTextView54.setTextColor(Color.parseColor(str495));

            txt_dot.setTextColor(Color.parseColor("#000000"));
            txt_comma.setTextColor(Color.parseColor("#000000"));
        } else if (booleanTheme20) {
            // Theme 20 is the last branch: keyboard_bg21, side keys _20, the _kb20 icons,
            // key_unpresed20, dot_key_20 and labels in "#000000". If every flag is false, the
            // chain ends after this test with nothing changed.
            previewBg.setBackgroundResource(R.drawable.keyboard_bg21);
            previewShift.setBackgroundResource(R.drawable.side_key_shiftoff_20);
            previewDelete.setBackgroundResource(R.drawable.side_key_delete_20);
            previewNumber.setBackgroundResource(R.drawable.img_number_20);
            previewEnter.setBackgroundResource(R.drawable.side_key_enter_20);
            previewSpace.setBackgroundResource(R.drawable.splace_key_20);
            previewMenu.setImageResource(R.drawable.img_menu_kb20);
            previewTheme.setImageResource(R.drawable.img_theme_kb20);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb20);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb20);
            previewVoice.setImageResource(R.drawable.img_voice_kb20);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb20);
            imageView7.setImageResource(R.drawable.key_unpresed20);
            imageView8.setImageResource(R.drawable.key_unpresed20);
            imageView9.setImageResource(R.drawable.key_unpresed20);
            imageView10.setImageResource(R.drawable.key_unpresed20);
            imageView11.setImageResource(R.drawable.key_unpresed20);
            imageView12.setImageResource(R.drawable.key_unpresed20);
            imageView13.setImageResource(R.drawable.key_unpresed20);
            imageView14.setImageResource(R.drawable.key_unpresed20);
            imageView15.setImageResource(R.drawable.key_unpresed20);
            imageView16.setImageResource(R.drawable.key_unpresed20);
            imageView17.setImageResource(R.drawable.key_unpresed20);
            imageView18.setImageResource(R.drawable.key_unpresed20);
            imageView19.setImageResource(R.drawable.key_unpresed20);
            imageView20.setImageResource(R.drawable.key_unpresed20);
            imageView21.setImageResource(R.drawable.key_unpresed20);
            imageView22.setImageResource(R.drawable.key_unpresed20);
            imageView23.setImageResource(R.drawable.key_unpresed20);
            imageView24.setImageResource(R.drawable.key_unpresed20);
            imageView25.setImageResource(R.drawable.key_unpresed20);
            imageView26.setImageResource(R.drawable.key_unpresed20);
            imageView27.setImageResource(R.drawable.key_unpresed20);
            imageView28.setImageResource(R.drawable.key_unpresed20);
            imageView29.setImageResource(R.drawable.key_unpresed20);
            imageView30.setImageResource(R.drawable.key_unpresed20);
            imageView31.setImageResource(R.drawable.key_unpresed20);
            imageView32.setImageResource(R.drawable.key_unpresed20);
            imageView33.setImageResource(R.drawable.dot_key_20);
            String str496 = "#000000";
            imageView34.setImageResource(R.drawable.dot_key_20);
            KeyboardPreviewTextView keyboardPreviewTextView75 = keyboardPreviewTextView29;
            keyboardPreviewTextView75.setTextColor(Color.parseColor(str496));
            String str497 = "#000000";
            keyboardPreviewTextView30.setTextColor(Color.parseColor(str497));
            String str498 = "#000000";
            keyboardPreviewTextView31.setTextColor(Color.parseColor(str498));
            String str499 = "#000000";
            keyboardPreviewTextView32.setTextColor(Color.parseColor(str499));
            String str500 = "#000000";
            keyboardPreviewTextView33.setTextColor(Color.parseColor(str500));
            String str501 = "#000000";
            keyboardPreviewTextView34.setTextColor(Color.parseColor(str501));
            String str502 = "#000000";
            keyboardPreviewTextView35.setTextColor(Color.parseColor(str502));
            String str503 = "#000000";
            keyboardPreviewTextView36.setTextColor(Color.parseColor(str503));
            String str504 = "#000000";
            keyboardPreviewTextView37.setTextColor(Color.parseColor(str504));
            String str505 = "#000000";
            keyboardPreviewTextView38.setTextColor(Color.parseColor(str505));
            String str506 = "#000000";
            keyboardPreviewTextView39.setTextColor(Color.parseColor(str506));
            String str507 = "#000000";
            keyboardPreviewTextView40.setTextColor(Color.parseColor(str507));
            String str508 = "#000000";
            keyboardPreviewTextView41.setTextColor(Color.parseColor(str508));
            String str509 = "#000000";
            keyboardPreviewTextView42.setTextColor(Color.parseColor(str509));
            String str510 = "#000000";
            keyboardPreviewTextView43.setTextColor(Color.parseColor(str510));
            String str511 = "#000000";
            keyboardPreviewTextView44.setTextColor(Color.parseColor(str511));
            String str512 = "#000000";
            keyboardPreviewTextView45.setTextColor(Color.parseColor(str512));
            String str513 = "#000000";
            keyboardPreviewTextView46.setTextColor(Color.parseColor(str513));
            String str514 = "#000000";
            keyboardPreviewTextView47.setTextColor(Color.parseColor(str514));
            String str515 = "#000000";
            keyboardPreviewTextView48.setTextColor(Color.parseColor(str515));
            String str516 = "#000000";
            keyboardPreviewTextView49.setTextColor(Color.parseColor(str516));
            String str517 = "#000000";
            keyboardPreviewTextView50.setTextColor(Color.parseColor(str517));
            String str518 = "#000000";
            keyboardPreviewTextView51.setTextColor(Color.parseColor(str518));
            String str519 = "#000000";
            keyboardPreviewTextView52.setTextColor(Color.parseColor(str519));
            String str520 = "#000000";
            keyboardPreviewTextView53.setTextColor(Color.parseColor(str520));
            String str521 = "#000000";
            keyboardPreviewTextView54.setTextColor(Color.parseColor(str521));

            txt_dot.setTextColor(Color.parseColor("#000000"));
            txt_comma.setTextColor(Color.parseColor("#000000"));
        }

        // Back only closes the preview: nothing is written to preferences, Utils is not touched
        // and the grid is not refreshed.
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The apply work is split in three. The progress dialog is shown on the UI thread, the
        // preference write and photo step run on a worker thread, and the view updates go back to
        // the UI thread through runOnUiThread.
        btnapply.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The progress dialog is created from the fragment's context and stays up until
                // the UI-thread task below dismisses it.
                final ProgressDialog progressDialog = new ProgressDialog(getContext());
                progressDialog.setMessage("Please Wait !");
                progressDialog.show();
                // A plain new Thread per tap, so two quick taps run two workers that both write
                // through the same shared editor.
                new Thread(new Runnable() {
                    public void run() {
                        // i is the grid position captured when setTheme was called, so the stored
                        // value for the fifth cell is 4.
                        edit.putInt("theme_no", i); // value to store
                        // commit writes synchronously and blocks until the value is stored, which
                        // is why it runs on this worker thread and not on the UI thread.
                        edit.commit();

                        // Utils.setPhoto runs only when the user has no photo set and the theme
                        // really changes. For example, with theme 3 selected, applying 3 again
                        // skips it and applying 5 calls it. With a photo set it is skipped
                        // whatever the theme.
                        if (!Utils.isPhotoSet && Utils.selectedThemeNo != i) {
                            try {
                                // Any exception from setPhoto is printed and swallowed, so the
                                // next step still records the new selection.
                                Utils.setPhoto(getContext(), i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Updated before runOnUiThread posts the UI work, so the
                        // notifyDataSetChanged in that task redraws the grid with the check mark
                        // on cell i.
                        Utils.selectedThemeNo = i;
                        // Dismissing dialogs, setting the result, refreshing the adapter and
                        // showing a toast all touch views, so they are posted to the activity's UI
                        // thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @SuppressLint("WrongConstant")
                            public void run() {
                                // Closes the preview, which the click handler has normally closed
                                // already, and then the progress dialog that was shown before the
                                // worker started.
                                dialog.dismiss();
                                progressDialog.dismiss();
                                Intent returnIntent = new Intent();
                                // Resets the shared Utils.flg_lang_change flag to 0 as part of
                                // applying a theme.
                                Utils.flg_lang_change = 0;
                                // The activity's result is RESULT_OK with the extra "selected" set
                                // to 0, whatever theme was applied; the caller only receives it if
                                // it started this activity for a result.
                                returnIntent.putExtra("selected", 0);
                                getActivity().setResult(Activity.RESULT_OK, returnIntent);
                                // Makes the grid call getView again for the visible rows, so the
                                // check mark moves to the new Utils.selectedThemeNo.
                                customAdapter.notifyDataSetChanged();
                                // Builds the custom_toast layout and sets its message text,
                                // passing the view found in the dialog by R.id.custom_toast_layout
                                // as the root argument of inflate.
                                View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) dialog.findViewById(R.id.custom_toast_layout));
                                ((CustomTextView) layout.findViewById(R.id.txt_toast)).setText("Theme Apply Successfully");
                                // A Toast built with new Toast plus setView shows the inflated
                                // custom layout instead of the standard text toast.
                                Toast toast = new Toast(getContext());
                                toast.setDuration(Toast.LENGTH_LONG);
                                // Toast offsets are in pixels, so the toast sits 150 px above the
                                // bottom edge, a distance that looks different on screens of
                                // different density.
                                toast.setGravity(Gravity.BOTTOM, 0, 150);
                                toast.setView(layout);
                                toast.show();
                            }
                        });
                    }
                }).start();
                // Runs on the UI thread right after start(), so the preview closes while the
                // worker may still be writing; the progress dialog stays up until the worker's UI
                // task dismisses it.
                dialog.dismiss();

                // Stamps the time of the apply tap, replacing the time stamped when the preview
                // opened.
                datecount = new Date();
            }
        });
        // The dialog is shown only after every listener and drawable is set, so its first frame
        // already shows the chosen theme.
        dialog.show();
    }

}
