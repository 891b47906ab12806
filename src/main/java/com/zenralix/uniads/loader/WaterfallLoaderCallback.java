package com.zenralix.uniads.loader;

import com.zenralix.uniads.AdsLoader;

/**
 * The load gate of one WaterfallAdsLoader: onLoaded lets the page load start, onError refuses
 * it.
 */
public interface WaterfallLoaderCallback extends AdsLoader.LoadCallback {
}
