package app.reporting

import app.lookup.LookupSite
import app.lookup.SharedInstance
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.y_2
import kotlin.reflect.jvm.internal.impl.name.f

fun SharedInstance.reportDependency(from: LookupSite, scopeOwner: d_2, name: f) {
    if(this === SharedInstance) return
    // The location is only read; nothing is recorded.
    from.location
}

fun SharedInstance.reportDependencyOfScope(from: LookupSite, scopeOwner: y_2, name: f) {
    // Runs before the early return, so these calls happen even when the receiver is SharedInstance
    // itself.
    scopeOwner.c().b()
    name.c()
    if(this === SharedInstance) return
    // The location is only read; nothing is recorded.
    from.location
}
