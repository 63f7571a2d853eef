/*
 * Exercises the ringtone list and the wallpaper screens against in-memory content providers for
 * the media store and contacts. ringtones() installs a fresh Media provider and keeps it in the
 * static media field for later asserts. It then opens RingtoneActivity and lets its background
 * work settle. tapAction lays the list out by hand so rows exist, opens the first row's actions
 * and taps one. Write-settings access is switched through the app-op shadow, so a test can start
 * refused and grant access before feeding back the settings screen's result.
 */
package com.pelvotro.keyboardforiphone13;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvotro.keyboardforiphone13.common.Const;
import com.pelvotro.keyboardforiphone13.keyboardUI.RingtoneActivity;
import com.pelvotro.keyboardforiphone13.keyboardUI.WallpaperActivity;
import com.pelvotro.keyboardforiphone13.keyboardUI.WallpaperSetActivity;
import com.pelvotro.keyboardforiphone13.SqLiteDbHelper.SongHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RingtoneWallpaperTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Twenty rounds of a 30 ms sleep and a two-second looper run, about 0.6 s in all, let
     * background work finish and its posted results reach the main thread.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            idle();
        }
    }

    /**
     * Set by every ringtones() call and read by the assertions afterwards; each call installs a
     * new provider, so rows from an earlier call are not seen.
     */
    private static Media media;

    private static RingtoneActivity ringtones() throws InterruptedException {
        // The media store as it serves an app targeting 25, in place of Robolectric's modern one.
        media = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        RingtoneActivity activity = Robolectric.buildActivity(RingtoneActivity.class).setup().get();
        settle();
        return activity;
    }

    /** What the system's "modify system settings" switch does for this app. */
    private static void writeSettings(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the WRITE_SETTINGS app-op for this app's uid and package; MODE_ALLOWED grants
        // access and MODE_ERRORED refuses it.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), mode);
    }

    private static void layout(View view) {
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView create its rows,
        // since it has no children before a layout pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Opens the first tone's row and taps one of its actions. */
    private static void tapAction(RingtoneActivity activity, int action) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        layout(list);
        // The actions are looked up in the second child, which exists after moreImg is tapped and
        // the list is laid out again.
        list.getChildAt(0).findViewById(R.id.moreImg).performClick();
        layout(list);
        list.getChildAt(1).findViewById(action).performClick();
        settle();
    }

    @Test
    public void toneSetAsRingtoneTwiceKeepsOneMediaRow() throws Exception {
        writeSettings(AppOpsManager.MODE_ALLOWED);
        RingtoneActivity activity = ringtones();
        tapAction(activity, R.id.relativeViewRingtone);
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.relativeViewRingtone).performClick();
        settle();
        // The provider's delete never removes rows, so one row after two sets shows the second set
        // found the first row by its path and updated it instead of inserting again.
        assertEquals(1, media.rows.size());
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
        // The tone file must also be copied into the public Downloads folder, under the app's
        // name, as opening.mp3.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), activity.getString(R.string.app_name) + "/opening.mp3").length() > 0);
    }

    @Test
    public void writeSettingsNotGrantedAsksFirstThenSetsTheTone() throws Exception {
        writeSettings(AppOpsManager.MODE_ERRORED);
        RingtoneActivity activity = ringtones();
        tapAction(activity, R.id.relativeViewAlaram);
        // Refused write access must leave the alarm unset until permission is asked for.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The dialog's positive button must open the write-settings screen for a result.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", asked.getAction());
        // Access is granted before the result is delivered, as the system would grant it after the
        // switch is turned on.
        writeSettings(AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        settle();
        // Handling the result must set the pending alarm tone: Const.selType is TYPE_ALARM and the
        // default alarm URI is now set.
        assertEquals(RingtoneManager.TYPE_ALARM, Const.selType);
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM));
    }

    @Test
    public void contactRingtoneAsksForTheContact() throws Exception {
        // Both contact permissions are granted up front, so the action goes straight to the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        RingtoneActivity activity = ringtones();
        tapAction(activity, R.id.relativeViewContact);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The contacts provider is installed only after the picker is launched and before its
        // result is delivered.
        Contacts contacts = Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // The result points at contact 7, the id the Contacts provider returns.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        // The ringtone written to the contact must be the selected tone held in Const.selUrl, as a
        // media content URI.
        assertEquals(Const.selUrl, contacts.ringtone);
        assertTrue(contacts.ringtone.startsWith("content://media/"));
    }

    /** The system's media store: its rows in memory, found by "_data=?". */
    public static class Media extends android.content.ContentProvider {
        /**
         * Rows are kept in insertion order; a row's id is its index plus one, in both insert and
         * query.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A copy of the values is stored, so the caller's later edits do not reach the row.
            rows.add(new ContentValues(values));
            // The first insert returns id 1 and the second id 2, the same numbers query reports.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{"_id"});
            for (int i = 0; i < rows.size(); i++) {
                // Only the first selection argument is matched against _data; the selection text
                // is not read, and with null args the cursor is empty.
                if (args != null && args[0].equals(rows.get(i).getAsString("_data"))) {
                    cursor.addRow(new Object[]{i + 1});
                }
            }
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            int updated = 0;
            for (ContentValues row : rows) {
                // Every row whose _data equals the first argument is merged with the new values,
                // and the number of such rows is returned.
                if (args[0].equals(row.getAsString("_data"))) {
                    row.putAll(values);
                    updated++;
                }
            }
            return updated;
        }
    }

    /** The contacts app's side: one contact, whose ringtone the app sets. */
    public static class Contacts extends android.content.ContentProvider {
        String ringtone;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The single row has two values, so the caller's projection must name exactly two
            // columns; the row's id is 7.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            cursor.addRow(new Object[]{"7", "Ann"});
            return cursor;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            // Only CUSTOM_RINGTONE is kept, and any update reports one changed row.
            ringtone = values.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE);
            return 1;
        }
    }

    @Test
    public void toneRowPlaysAndStops() throws Exception {
        // The platform's decoder: every tone is 1.5 s of sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        RingtoneActivity activity = ringtones();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        layout(list);
        // The first tap must start the shared static player; the second, after the list is laid
        // out again, must stop it.
        list.getChildAt(0).findViewById(R.id.btn_play).performClick();
        assertTrue(RingtoneActivity.mediaPlayer.isPlaying());
        layout(list);
        list.getChildAt(0).findViewById(R.id.btn_play).performClick();
        assertFalse(RingtoneActivity.mediaPlayer.isPlaying());
    }

    @Test
    public void writeRefusedForGoodIsNotAskedAgain() throws Exception {
        RingtoneActivity activity = ringtones();
        // A denied result under request code 5 must not lead to a new permission request.
        activity.onRequestPermissionsResult(5, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void songsAreSeededOnlyOnce() throws Exception {
        ringtones();
        ringtones();
        // Opening the screen twice must still leave 19 songs, and lastVersion must be written as
        // 9; the default of 7 would fail the check if the key were missing.
        assertEquals(19, new SongHelper(RuntimeEnvironment.getApplication()).getAllSongs().size());
        assertEquals(9, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("lastVersion", 7));
    }

    @Test
    public void wallpaperThatCannotBeWrittenIsNotReportedAsDownloaded() throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // A file where the wallpaper folder should be.
        new File(downloads, "iPhone Keyboard Wallpaper").createNewFile();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WallpaperSetActivity.class).putExtra("POSITION", R.drawable.wallpaper_03);
        WallpaperSetActivity set = Robolectric.buildActivity(WallpaperSetActivity.class, open).setup().get();
        // The folder cannot be created over a plain file, so the download must fail and say so.
        set.findViewById(R.id.btn_download).performClick();
        // The message is read from the txt_toast view of the custom toast.
        android.widget.TextView toast = org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.txt_toast);
        assertEquals("Download Wallpaper Failed", toast.getText().toString());
    }

    @Test
    public void wallpaperOpenedDownloadedAndShared() throws Exception {
        AppStart.startProcess();
        WallpaperActivity grid = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        android.widget.GridView view = grid.findViewById(R.id.grid);
        // Twelve wallpapers are listed; position 2 is expected to open wallpaper_03.
        assertEquals(12, view.getAdapter().getCount());
        view.performItemClick(view, 2, 2);
        settle();
        Intent open = shadowOf(grid).getNextStartedActivity();
        // The POSITION extra carries a drawable resource id, not the grid position.
        assertEquals(R.drawable.wallpaper_03, open.getIntExtra("POSITION", 0));
        WallpaperSetActivity set = Robolectric.buildActivity(WallpaperSetActivity.class, open).setup().get();
        set.findViewById(R.id.btn_download).performClick();
        settle();
        // The download must leave at least one file in the public Downloads subfolder.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "iPhone Keyboard Wallpaper");
        assertTrue(folder.listFiles().length > 0);
        set.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the share intent, whose stream must be a media content URI.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://media/"));
    }
}
