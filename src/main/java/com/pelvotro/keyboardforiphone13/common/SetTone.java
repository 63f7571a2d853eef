/*
 * Saves an audio file to an app-named folder under the public Downloads directory, registers it
 * with the media store and applies it according to type. doInBackground reuses an existing file,
 * downloads it from onlineUrl plus the file name, or copies a raw resource; onPreExecute shows a
 * progress dialog that onPostExecute dismisses. On "Success", onPostExecute updates or inserts the
 * media row, then opens the contact picker for type 100, shares the audio for 101, or sets it as a
 * default ringtone for other types. Types 100 and 101 cast the context to Activity.
 */
package com.pelvotro.keyboardforiphone13.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.pelvotro.keyboardforiphone13.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SetTone extends AsyncTask<String, String, String> {
    public Context _context;
    /**
     * Title written to the media row and placed before the confirmation toasts.
     */
    public String dName;
    public File file;
    public String onlineUrl;
    public ProgressDialog progressDialog;
    /**
     * Chooses the flag column and the final action; every value other than 100 and 101 is passed
     * to setActualDefaultRingtoneUri as the ringtone type.
     */
    public int type;
    /**
     * File name inside the app folder; it is also appended to onlineUrl for downloads and, without
     * its extension, names the raw resource.
     */
    public String fName;

    public SetTone(String fName, String dName, String onlineUrl, int type, Context context) {
        this.fName = fName;
        this.dName = dName;
        this.onlineUrl = onlineUrl;
        this.type = type;
        this._context = context;
    }

    /**
     * The type comes from the URL's extension, so "tone.mp3" gives "audio/mpeg"; a URL with no
     * recognizable extension yields null.
     */
    public static String getMIMEType(String url) {
        String mimeTypeFromExtension;
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(url);
        if (fileExtensionFromUrl != null) {
            mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
        } else {
            mimeTypeFromExtension = null;
        }
        Log.e("TAGtype", "getMIMEType: " + mimeTypeFromExtension);
        return mimeTypeFromExtension;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onPostExecute(String result) {
        // Dismissed first so a "fail" result also removes the dialog; a failure then does nothing
        // further.
        this.progressDialog.dismiss();
        if (result.equals("Success")) {
            ContentResolver contentResolver = this._context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            // These columns describe the saved file; the type branches below add one flag column.
            contentValues.put("_data", this.file.getAbsolutePath());
            contentValues.put("title", this.dName);
            contentValues.put("mime_type", "audio/mpeg");
            contentValues.put("_size", Long.valueOf(this.file.length()));
            contentValues.put("artist", Integer.valueOf(R.string.app_name));
            // Types 4, 1 and 2 set the alarm, ringtone or notification flag and show a toast; any
            // other type is flagged as a ringtone with no toast.
            if (this.type == 4) {
                contentValues.put("is_alarm", Boolean.TRUE);
                Toast.makeText(this._context, this.dName + this._context.getString(R.string.ringi_info_setalarmtoast), Toast.LENGTH_LONG).show();
            } else if (this.type == 1) {
                contentValues.put("is_ringtone", Boolean.TRUE);
                Toast.makeText(this._context, this.dName + this._context.getString(R.string.ringi_info_setringtoast), Toast.LENGTH_LONG).show();
            } else if (this.type == 2) {
                contentValues.put("is_notification", Boolean.TRUE);
                Toast.makeText(this._context, this.dName + this._context.getString(R.string.ringi_info_setnotifitoast), Toast.LENGTH_LONG).show();
            } else {
                contentValues.put("is_ringtone", Boolean.TRUE);
            }
            // A lookup by file path lets a repeated save update the existing row instead of adding
            // a second one.
            Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(this.file.getAbsolutePath());
            Cursor cursor = null;
            try {
                cursor = contentResolver.query(contentUriForPath, new String[]{"_id"}, "_data=?", new String[]{this.file.getAbsolutePath()}, null);
            } catch (Exception e) {
                Log.e("TAGerror", "onPostExecute: " + e);
            }
            Uri insert;
            // No cursor or no match means a new row; otherwise the found id is appended to the
            // base URI, and that URI is used even when the update throws.
            if (cursor == null || cursor.getCount() <= 0) {
                insert = contentResolver.insert(contentUriForPath, contentValues);
            } else {
                cursor.moveToFirst();
                long j = cursor.getLong(0);
                try {
                    contentResolver.update(contentUriForPath, contentValues, "_data=?", new String[]{this.file.getAbsolutePath()});
                    insert = ContentUris.withAppendedId(contentUriForPath, j);
                    cursor.close();
                } catch (Exception unused) {
                    insert = ContentUris.withAppendedId(contentUriForPath, j);
                    cursor.close();
                }
            }
            if (insert != null) {
                // Const.selUrl carries the tone URI across the contact picker started with request
                // code 1; any failure, including a context that is not an Activity, is ignored.
                if (this.type == 100) {
                    try {
                        Const.selUrl = insert.toString();
                        ((Activity) this._context).startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
                    } catch (Throwable unused2) {
                    }
                } else if (this.type == 101) {
                    // Offers the media store URI to a share chooser, then opens a second chooser
                    // with a FileProvider URI for the same file, whose authority is the package
                    // name plus ".provider".
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("audio/mpeg");
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(insert.toString()));
                    ((Activity) this._context).startActivity(Intent.createChooser(intent, "Share audio File"));
                    Uri fileUri = FileProvider.getUriForFile(this._context, this._context.getApplicationContext().getPackageName() + ".provider", this.file);
                    Intent fileIntent = new Intent(Intent.ACTION_SEND);
                    fileIntent.setType("Pictures/*");
                    fileIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    this._context.startActivity(Intent.createChooser(fileIntent, "Send Image to..."));
                } else {
                    try {
                        // A type the RingtoneManager rejects is only logged, leaving the current
                        // default unchanged.
                        RingtoneManager.setActualDefaultRingtoneUri(this._context, this.type, insert);
                    } catch (Exception e) {
                        Log.e("TAGerror", "onPostExecute: " + e);
                    }
                }
            }
        }
    }

    @Override
    public void onPreExecute() {
        this.progressDialog = new ProgressDialog(this._context);
        this.progressDialog.setMessage("Please Wait");
        this.progressDialog.show();
    }

    @Override
    public String doInBackground(String... strArr) {
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            // mkdir creates only the last folder level and its result is ignored; if it fails,
            // writing the file below throws an IOException.
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+ File.separator + this._context.getResources().getString(R.string.app_name));
            folder.mkdir();
            this.file = new File(folder, this.fName);
            // An existing file counts as success without checking its content, so repeated calls
            // reuse it.
            if (this.file.exists()) {
                return "Success";
            }
            if (this.onlineUrl != null) {
                // Spaces in the joined URL become %20, so a base ending in "/tones/" and "my
                // tone.mp3" request "/tones/my%20tone.mp3".
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL((this.onlineUrl + this.fName).replace(" ", "%20")).openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setDoInput(true);
                httpURLConnection.connect();
                FileOutputStream fileOutputStream = new FileOutputStream(this.file);
                InputStream inputStream = httpURLConnection.getInputStream();
                byte[] bArr = new byte[1024];
                // Copies in 1024-byte chunks until read returns zero or less.
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                fileOutputStream.close();
            } else {
                // No download URL: copy the bundled raw resource named after the file (without extension)
                try {
                    // For example, "ring.mp3" maps to the resource raw/ring. A missing resource
                    // fails the task.
                    assetFileDescriptor = this._context.getContentResolver().openAssetFileDescriptor(Uri.parse("android.resource://" + this._context.getPackageName() + "/raw/" + this.fName.substring(0, this.fName.lastIndexOf('.'))), "r");
                } catch (FileNotFoundException unused) {
                    return "fail";
                }
                // Same 1024-byte copy from the resource, stopping when read reports end of stream
                // with -1.
                byte[] bArr2 = new byte[1024];
                FileInputStream createInputStream = assetFileDescriptor.createInputStream();
                FileOutputStream fileOutputStream2 = new FileOutputStream(this.file);
                while (true) {
                    int read = createInputStream.read(bArr2);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream2.write(bArr2, 0, read);
                }
                fileOutputStream2.close();
            }
            return "Success";
        } catch (IOException e) {
            Log.d("Error....", e.toString());
            // An error status or a dropped connection leaves no partial file behind to count as done.
            this.file.delete();
        }
        // Reached only after an IOException.
        return "fail";
    }

    @Override
    public void onProgressUpdate(String... strArr) {
    }
}
