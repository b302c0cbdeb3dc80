// Stands in for the task type of the sequential task library whose tasks extend c.g.a.SerialTask (see there;
// the library is not identified): it keeps the started tasks in order and the one running now.
package c.g.a;

import java.util.ArrayDeque;
import java.util.Deque;

public abstract class Task {

    private static final Deque<SerialTask> QUEUE = new ArrayDeque<>();
    private static Task current;

    /** The task running now, or null when none is. */
    public static synchronized Task current() {
        return current;
    }

    static void add(SerialTask task) {
        synchronized (Task.class) {
            QUEUE.add(task);
        }
        next();
    }

    static synchronized void end(Task task) {
        if (current == task) {
            current = null;
        }
    }

    static void next() {
        SerialTask task;
        synchronized (Task.class) {
            if (current != null || QUEUE.isEmpty()) {
                return;
            }
            task = QUEUE.poll();
            current = task;
        }
        task.run();
    }
}
