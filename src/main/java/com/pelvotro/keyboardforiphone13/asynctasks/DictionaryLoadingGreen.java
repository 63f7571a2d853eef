/*
 * Loads a word file line by line into the shared Utils.SuggestionWords collection in the
 * background, then marks the dictionary as ready. The collection is cleared in onPreExecute and
 * again before reading, filled with one entry per line, passed through a HashSet in onPostExecute
 * to drop repeats, and only after that is Utils.dictionaryisLoad set.
 */
package com.pelvotro.keyboardforiphone13.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.pelvotro.keyboardforiphone13.common.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DictionaryLoadingGreen extends AsyncTask<File, String, String> {
    @NotNull
    private Context context;
    @NotNull
    private final String resp;

    public DictionaryLoadingGreen(@NotNull Context context) {
        // Fixed result returned from doInBackground; onPostExecute does not look at it.
        this.resp = "load";
        this.context = context;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    public final void setContext(@NotNull Context context) {
        this.context = context;
    }

    @Override
    public void onPreExecute() {
        Utils.SuggestionWords.clear();
    }

    @Override
    public void onProgressUpdate(@NotNull String... strArr) {
    }

    @Override
    public void onPostExecute(@NotNull String result) {
        try {
            // Any exception here is swallowed, so the ready flag below is set even if
            // de-duplication fails.
            HashSet<String> words = new HashSet<>();
            words.addAll(Utils.SuggestionWords);
            Utils.SuggestionWords.clear();
            Utils.SuggestionWords.addAll(words);
        } catch (Exception unused) {
        }
        Utils.dictionaryisLoad = true;
    }

    @Override
    @NotNull
    public String doInBackground(@NotNull File... fileArr) {
        // Only the first file argument is read; executing with no file throws an
        // ArrayIndexOutOfBoundsException.
        AddDictionaryWord(fileArr[0]);
        return this.resp;
    }

    public final void AddDictionaryWord(@Nullable File file) {
        BufferedReader bufferedReader;
        String readLine;
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            // Cleared again on the worker thread just before filling; for English input
            // Utils.getMobileData runs with the stored context first.
            Utils.SuggestionWords.clear();
            if (Utils.isEnglishCharacter()) {
                Utils.getMobileData(this.context);
            }
            while (true) {
                readLine = bufferedReader.readLine();
                if (readLine != null) {
                    // Every line, empty ones included, becomes one entry; an IOException ends
                    // loading with whatever was read so far.
                    Utils.SuggestionWords.add(readLine);
                } else {
                    bufferedReader.close();
                    fileInputStream.close();
                    return;
                }
            }
        } catch (IOException ignored) {
        }
    }
}
