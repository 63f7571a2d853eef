/*
 * Pairs words with the emoji offered for them, using two parallel lists where index i goes
 * together. A word's position in expressionName picks its emoji in expresstionCode. Both lists
 * hold 72 entries, and synonyms such as "laugh" and "lol" share one emoji, while the names
 * themselves are lower-case and unique. Both lists are public and mutable, so any edit must add or
 * remove at the same index in both, or every later pair shifts.
 */
package com.pelvotro.keyboardforiphone13.common;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Words and the emoji the suggestion strip offers beside them: expressionName.get(i) goes with
 * expresstionCode.get(i).
 */
public class EmojiHint {
    public static ArrayList<String> expressionName = new ArrayList<>(Arrays.asList(
            "smile", "happy", "laugh", "lol", "love", "heart", "kiss", "sad", "cry", "angry",
            "cool", "wink", "sleep", "tired", "sick", "think", "ok", "yes", "no", "good",
            "bad", "clap", "pray", "thanks", "party", "birthday", "cake", "gift", "fire", "star",
            "sun", "moon", "rain", "snow", "flower", "rose", "tree", "dog", "cat", "car",
            "bus", "train", "plane", "home", "house", "music", "phone", "money", "coffee", "tea",
            "pizza", "beer", "food", "ball", "book", "time", "mail", "hello", "hi", "bye",
            "baby", "boy", "girl", "man", "woman", "eyes", "hot", "cold", "sorry", "wow",
            "night", "morning"));

    public static ArrayList<String> expresstionCode = new ArrayList<>(Arrays.asList(
            "😄", "😊", "😂", "😂", "❤", "❤", "😘", "😢", "😭", "😠",
            "😎", "😉", "😴", "😫", "🤒", "🤔", "👌", "👍", "👎", "👍",
            "👎", "👏", "🙏", "🙏", "🎉", "🎂", "🎂", "🎁", "🔥", "⭐",
            "☀", "🌙", "🌧", "❄", "🌸", "🌹", "🌳", "🐶", "🐱", "🚗",
            "🚌", "🚆", "✈", "🏠", "🏠", "🎵", "📱", "💰", "☕", "🍵",
            "🍕", "🍺", "🍔", "⚽", "📖", "⌚", "📧", "👋", "👋", "👋",
            "👶", "👦", "👧", "👨", "👩", "👀", "🥵", "🥶", "😔", "😮",
            "🌃", "🌅"));
}
