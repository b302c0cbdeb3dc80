// Stands in for the task base class of a sequential task library that the first commit's code names
// only by its obfuscated name (c.g.a.a_2; the library is not identified and no registry serves it):
// tasks started with start() run one at a time, in the order they were started, on the caller's (main)
// thread. j() is the run body (subclasses call super.j() first); a task that has done its work calls
// e() to end itself and then d() to hand over to the next queued task. c_2.b() tells the running task.
package c.g.a;

public abstract class a_2 extends c_2 {

    /** Queues the task; it runs at once when no other task is running. */
    public void start() {
        c_2.add(this);
    }

    /** The run body, called when the task's turn comes. */
    public void j() {
    }

    /** Ends the task: it is no longer the running one. */
    public void e() {
        c_2.end(this);
    }

    /** Runs the next queued task, if no task is running. */
    public void d() {
        c_2.next();
    }
}
