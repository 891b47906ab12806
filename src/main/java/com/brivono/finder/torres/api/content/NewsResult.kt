/*
 * Holds one shared SceneShowManager, created only on the first read of api.value.
 */
package com.brivono.finder.torres.api.content

object NewsResult {

    val api: Lazy<SceneShowManager> = lazy { DependencyFactory(0).invoke() as SceneShowManager }
}
