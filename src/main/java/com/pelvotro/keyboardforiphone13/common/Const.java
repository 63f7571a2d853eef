/*
 * Process-wide static fields shared between screens; SetTone writes selUrl with a saved tone's
 * media URI. The private constructor leaves INSTANCE as the only instance.
 */
package com.pelvotro.keyboardforiphone13.common;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Const {
    @Nullable
    public static String onlineUrl;
    @Nullable
    public static String selFile;
    @NotNull
    public static final Const INSTANCE = new Const();
    @Nullable
    public static String selTone;
     public static int selType;
    @Nullable
    public static String selUrl;

    private Const() {
    }
}
