/*
 * Holds one thread pool whose waiting queue orders Runnables by their compareTo, so the newest
 * DownloadTask runs first.
 */
package app.download

import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DownloadExecutor {
     /**
      * An unbounded queue always accepts, so the pool starts a worker only when none exists and
      * tasks run one after another. Queued items must be Comparable, so DownloadTask must go to
      * execute rather than submit.
      */
     val executor: ThreadPoolExecutor =
        ThreadPoolExecutor(
            0,
            20,
            60L,
            TimeUnit.SECONDS,
            PriorityBlockingQueue<Runnable>(),
            DownloadThreadFactory()
        )
}
