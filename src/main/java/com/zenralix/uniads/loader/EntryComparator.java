package com.zenralix.uniads.loader;

import java.util.Comparator;

/**
 * Order of the placements within one priority band, and the order the picked ones start loading
 * in: highest eCPM first, then configuration order.
 * The first entry of a band holds its highest eCPM and the last its lowest.
 */
public final class EntryComparator implements Comparator<WaterfallAdsLoader.PlacementEntry> {
    @Override
    public int compare(WaterfallAdsLoader.PlacementEntry a, WaterfallAdsLoader.PlacementEntry b) {
        int byEcpm = Integer.compare(b.placement.base.ecpm, a.placement.base.ecpm);
        return byEcpm != 0 ? byEcpm : Integer.compare(a.sequence, b.sequence);
    }
}
