// Stands in for the task base class of a sequential task library that the first commit's code names
// only by obfuscated names (package c.g.a; the library is not identified and no registry serves it):
// tasks started with start() run one at a time, in the order they were started, on the caller's (main)
// thread. run() is the run body (subclasses call super.run() first); a task that has done its work calls
// finish() to end itself and then runNext() to hand over to the next queued task. Task.current() tells the
// running task.
package c.g.a;

public abstract class SerialTask extends Task {

    /** Queues the task; it runs at once when no other task is running. */
    public void start() {
        Task.add(this);
    }

    /** The run body, called when the task's turn comes. */
    public void run() {
    }

    /** Ends the task: it is no longer the running one. */
    public void finish() {
        Task.end(this);
    }

    /** Runs the next queued task, if no task is running. */
    public void runNext() {
        Task.next();
    }
}
