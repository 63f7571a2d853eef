// Stand-in for Firebase Realtime Database: a path into the JSON document, read once per listener.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;

public class DatabaseReference {
    private final String file;
    private final String path;

    DatabaseReference(String file, String path) {
        this.file = file;
        this.path = path;
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(file, path.isEmpty() ? child : path + "/" + child);
    }

    /** Reads the node and answers once on the main looper, as the real client does. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try (Reader reader = new FileReader(file)) {
            JsonElement node = JsonParser.parseReader(reader);
            for (String part : path.split("/")) {
                if (part.isEmpty()) continue;
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(part) : null;
            }
            final DataSnapshot snapshot = new DataSnapshot(path, node);
            main.post(() -> listener.onDataChange(snapshot));
        } catch (Exception e) {
            final DatabaseError error = new DatabaseError(e.toString());
            main.post(() -> listener.onCancelled(error));
        }
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect();
    }
}
