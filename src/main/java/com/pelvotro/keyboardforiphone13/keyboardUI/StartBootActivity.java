/*
 * Runs as a short startup activity that loads the bundled word list into Utils.SuggestionWords and
 * then closes itself. onCreate marks the dictionary as not loaded, prepares Utils with the
 * application context and stores this instance in a static field that Companion exposes. It then
 * starts DictionaryLoad on the UI thread and finishes. DictionaryLoad reads the asset on a
 * background thread, then back on the UI thread sets the loaded flag and removes duplicate words.
 */
package com.pelvotro.keyboardforiphone13.keyboardUI;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvotro.keyboardforiphone13.common.Utils;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ConcurrentModificationException;
import java.util.HashSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressLint("DefaultLocale")
public final class StartBootActivity extends AppCompatActivity {

    @Nullable
    private static StartBootActivity act;

    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Reads the asset "english.txt" line by line and adds each line, unchanged, to
     * Utils.SuggestionWords, closing the reader when readLine returns null at end of file. An
     * IOException stops loading silently, and any lines already added are kept.
     */
    public final void AddDictionaryWord() {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(this.getAssets().open("english.txt")));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    reader.close();
                    return;
                } else {
                    Utils.SuggestionWords.add(line);
                }
            }
        } catch (IOException unused) {
        }
    }

    @SuppressLint({"WrongConstant"})
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Cleared first so code that checks this flag treats the dictionary as unavailable until
        // onPostExecute sets it to true.
        Utils.dictionaryisLoad = false;
        Utils.setStaticVariables(this.getApplicationContext());

        act = this;
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // AsyncTask.execute must be called on the main thread, so the new thread only
                    // posts this block back to it.
                    StartBootActivity.this.runOnUiThread(() -> {
                        new DictionaryLoad().execute("load");
                        StartBootActivity.this.finish();
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing zero for both animations turns off the transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(0, 0);
    }

    /**
     * resp is always "load", and the input strings the task receives are never read.
     */
    public final class DictionaryLoad extends AsyncTask<String, String, String> {
        @NotNull
        private final String resp;

        public DictionaryLoad() {
            this.resp = "load";
        }

        @Override
        public void onPreExecute() {
        }

        @NotNull
        @Override
        public String doInBackground(@NotNull String... strArr) {
            Intrinsics.checkNotNullParameter(strArr, "strArr");
            StartBootActivity.this.AddDictionaryWord();
            return this.resp;
        }

        @Override
        public void onPostExecute(@NotNull String result) {
            Intrinsics.checkNotNullParameter(result, "result");
            // Runs on the UI thread once doInBackground has returned, so the whole file has been
            // read by now.
            Utils.dictionaryisLoad = true;
            // The words are copied into a HashSet and the shared collection is refilled from it,
            // leaving one entry per distinct line; lines "a", "b", "a" end up as "a" and "b".
            HashSet<String> words = new HashSet<>();
            try {
                words.addAll(Utils.SuggestionWords);
            } catch (ConcurrentModificationException e) {
                Log.e("TAGerror", "onPostExecute: " + e);
            }
            Utils.SuggestionWords.clear();
            Utils.SuggestionWords.addAll(words);
        }

        @Override
        public void onProgressUpdate(@NotNull String... strArr) {
            Intrinsics.checkNotNullParameter(strArr, "strArr");
        }
    }

    /**
     * Reads and writes the static act field, which onCreate sets to the most recently created
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }

        @Nullable
        public final StartBootActivity getAct() {
            return StartBootActivity.act;
        }

        public final void setAct(@Nullable StartBootActivity startBootActivity) {
            StartBootActivity.act = startBootActivity;
        }
    }
}
