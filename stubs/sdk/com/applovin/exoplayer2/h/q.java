// Stand-in for an internal of the AppLovin SDK (not served here): its bundled player's media-source
// event listener (obfuscated q) and its event dispatcher (q.a_2). The app's merged class e0_2 names
// them in its other kind; no player runs here, so a dispatch has nothing to deliver.
package com.applovin.exoplayer2.h;

public interface q {
    final class a_2 {
        public static void e(a_2 dispatcher, q listener, j loadEvent, m_2 mediaLoad) {
        }
    }
}
