/*
 * Worker thread that owns a queue of Runnables, runs them one after another on itself, and then
 * calls the subclass's onFinished hook. It waits only for the first task and stops as soon as the
 * queue is empty.
 */
package app.rtb;

import java.util.concurrent.LinkedBlockingQueue;

public abstract class SerialTaskThread extends Thread {
    public final LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();

    public SerialTaskThread(String name) {
        setName(name);
    }

    // Waits for the first task, then runs whatever else is queued and finishes.
    @Override
    public final void run() {
        LinkedBlockingQueue<Runnable> queue = this.taskQueue;
        try {
            // Blocks until the first task arrives; an interrupt or a Throwable from this task is
            // swallowed, so draining still runs.
            Runnable task = queue.take();
            task.run();
        } catch (Throwable e) {
            // Ignore
        }
        while (true) {
            Runnable task = queue.poll();
            if (task == null) {
                break;
            }
            task.run();
        }
        onFinished();
    }

    public abstract void onFinished();
}
