package com.zenralix.uniads.loader;

import java.util.Comparator;

/**
 * Order of a band once a bid (dynamic entry) joins it: highest eCPM first; at equal eCPM the bid
 * goes before the configured placements, then arrival order.
 */
public final class DynamicEntryComparator implements Comparator<WaterfallAdsLoader.PlacementEntry> {
    @Override
    public int compare(WaterfallAdsLoader.PlacementEntry a, WaterfallAdsLoader.PlacementEntry b) {
        int byEcpm = Integer.compare(b.placement.base.ecpm, a.placement.base.ecpm);
        if (byEcpm != 0) {
            return byEcpm;
        }
        if (a.dynamic != b.dynamic) {
            return a.dynamic ? -1 : 1;
        }
        return Integer.compare(a.sequence, b.sequence);
    }
}
