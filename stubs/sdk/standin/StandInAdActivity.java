// Stand-in helper, not an SDK class: the plain activity in which the ad SDK stand-ins in stubs/sdk
// show a full-screen placeholder ad (interstitial, app-open, rewarded). It reports shown once, a
// tap on the box as a click, and closed when the user leaves it (close button or back). Must be
// declared in the manifest, as the SDKs declare their ad activities.
package standin;

import android.app.Activity;
import android.os.Bundle;

public class StandInAdActivity extends Activity {
    static final String EXTRA_TOKEN = "standin_ad_token";
    private String token;
    private StandInAd.Events events;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        token = getIntent().getStringExtra(EXTRA_TOKEN);
        events = StandInAd.showing.get(token);
        if (events == null) {
            // Nothing waits for this ad any more (e.g. the process was restarted).
            finish();
            return;
        }
        setContentView(StandInAd.fullScreen(this, events, this::finish));
        if (savedInstanceState == null) events.onShown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (events != null && isFinishing()) {
            StandInAd.showing.remove(token);
            events.onClosed();
        }
    }
}
