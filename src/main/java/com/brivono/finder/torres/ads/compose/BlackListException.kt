/*
 * Error type that makes ExpressAdViewScaffold draw nothing, unlike other errors.
 */
package com.brivono.finder.torres.ads.compose

class BlackListException : RuntimeException()
