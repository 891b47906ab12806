// Stand-in for an obfuscated class of the ExoPlayer copy inside the AppLovin SDK (not served here):
// only the nested seek-time converter that com.applovin.exoplayer2.e.b.c implements.
package com.applovin.exoplayer2.e;

public final class a_2 {
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
