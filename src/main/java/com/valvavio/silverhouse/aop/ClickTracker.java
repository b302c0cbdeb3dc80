package com.valvavio.silverhouse.aop;

/**
 * The state of the {@link SingleClick} advice woven into the screens: the time and the method
 * (class.method(args)) of the last click let through.
 */
public final class ClickTracker {

    /**
     * One shared instance for the whole process; the static accessors take it as an argument.
     */
    private static final ClickTracker INSTANCE = new ClickTracker();

    /**
     * Zero until the first click is let through; lastSignature stays null until then too.
     */
    private long lastClickTime;

    private String lastSignature;

    public static ClickTracker getInstance() {
        return INSTANCE;
    }

    public static long getLastClickTime(ClickTracker tracker) {
        return tracker.lastClickTime;
    }

    public static void setLastClickTime(ClickTracker tracker, long time) {
        tracker.lastClickTime = time;
    }

    public static String getLastSignature(ClickTracker tracker) {
        return tracker.lastSignature;
    }

    public static void setLastSignature(ClickTracker tracker, String signature) {
        tracker.lastSignature = signature;
    }
}
