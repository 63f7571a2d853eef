// Stand-in for Firebase Realtime Database: there is no connection to drop, so it does nothing.
package com.google.firebase.database;

/**
 * Has no setValue or removeValue, unlike the real class.
 */
public class OnDisconnect {
}
