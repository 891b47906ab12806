package app.download

import java.util.concurrent.ThreadFactory

/**
 * Threads of the download executor: named after their work, and daemon threads so that a
 * pending download never keeps the process alive.
 */
class DownloadThreadFactory : ThreadFactory {
    override fun newThread(r: Runnable): Thread = Thread(r, "download").apply { isDaemon = true }
}
