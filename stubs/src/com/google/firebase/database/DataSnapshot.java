// Stand-in for Firebase Realtime Database: one node of the JSON document, mapped with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final String key;
    private final JsonElement node;

    DataSnapshot(String key, JsonElement node) {
        this.key = key;
        this.node = node;
    }

    /** Null for a missing node; a node that does not fit the class throws, as the real one does. */
    public <T> T getValue(Class<T> valueType) {
        if (node == null || node.isJsonNull()) {
            return null;
        }
        try {
            // Gson matches keys to field names; the real client maps through public fields,
            // getters and setters.
            return new Gson().fromJson(node, valueType);
        } catch (RuntimeException e) {
            throw new DatabaseException("Failed to convert value at " + key + " to " + valueType.getName(), e);
        }
    }
}
