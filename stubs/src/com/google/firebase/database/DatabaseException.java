// Stand-in for Firebase Realtime Database: thrown when a node can't be mapped onto a class.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
