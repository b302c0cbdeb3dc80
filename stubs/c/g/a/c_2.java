// Stands in for the task type of the sequential task library whose tasks extend c.g.a.a_2 (see there;
// the library is not identified): it keeps the started tasks in order and the one running now.
package c.g.a;

import java.util.ArrayDeque;
import java.util.Deque;

public abstract class c_2 {

    private static final Deque<a_2> QUEUE = new ArrayDeque<>();
    private static c_2 current;

    /** The task running now, or null when none is. */
    public static synchronized c_2 b() {
        return current;
    }

    static void add(a_2 task) {
        synchronized (c_2.class) {
            QUEUE.add(task);
        }
        next();
    }

    static synchronized void end(c_2 task) {
        if (current == task) {
            current = null;
        }
    }

    static void next() {
        a_2 task;
        synchronized (c_2.class) {
            if (current != null || QUEUE.isEmpty()) {
                return;
            }
            task = QUEUE.poll();
            current = task;
        }
        task.j();
    }
}
