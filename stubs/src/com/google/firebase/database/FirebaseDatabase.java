// Stand-in for Firebase Realtime Database (a server that can't be had here): serves a JSON
// document from stubs/firebase-database.json, or the file named by the system property
// "firebase.database.file".
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        // Read per call, so older references keep the earlier file.
        return new DatabaseReference(System.getProperty("firebase.database.file", "stubs/firebase-database.json"), "");
    }
}
