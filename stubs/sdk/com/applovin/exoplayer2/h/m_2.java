// Stand-in for an internal of the AppLovin SDK (not served here): its bundled player's media load
// data (obfuscated m_2), only named by the app's merged class e0_2.
package com.applovin.exoplayer2.h;

public final class m_2 {
}
