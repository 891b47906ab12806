// Stand-in for an obfuscated class of the ExoPlayer copy inside the AppLovin SDK (not served here):
// only the time conversion that com.applovin.exoplayer2.e.b.c calls.
package com.applovin.exoplayer2.e;

public interface p_2 {
    long an(long timeUs);
}
