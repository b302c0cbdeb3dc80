/*
 * Keeps one static stack of activities shared by every ActivityStack instance. push adds an
 * activity to the top, and getTopActivity returns the last one pushed, or null when the stack is
 * empty. finishActivity takes an activity out of the stack and then finishes it.
 */
package app.common;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    public static final Stack<Activity> stack = new Stack<>();

    public static volatile ActivityStack instance;

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                // Checked again under the class lock, so two threads that both pass the first null
                // check still create only one instance.
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public static Activity getTopActivity() {
        synchronized (stack) {
            int size = stack.size();
            if (size > 0)
                return stack.get(size - 1);
            else
                return null;
        }
    }

    public void push(Activity activity) {
        stack.add(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            stack.remove(activity);
            activity.finish();
        }
    }
}
