package com.brivono.finder.torres

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/** Surefire's listener: the backend replacement is up (and finder.base.url set) before any App starts. */
class BackendRunListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        LocalBackend.start()
    }
}
