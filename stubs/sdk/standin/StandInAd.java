// Stand-in helper, not an SDK class: the placeholder ad that the stand-ins of the ad SDKs in
// stubs/sdk (Google Mobile Ads, AppLovin MAX, TopOn, TradPlus) show instead of a served ad. No ad
// network is reachable here, so every load fills with this plain, clearly marked ad.
package standin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class StandInAd {
    public static final String LABEL = "Stand-in ad";
    /** The fixed price in US dollars that each stand-in impression reports as paid. */
    public static final double PRICE_USD = 0.001;

    /** What the user does with a shown placeholder. */
    public interface Events {
        void onShown();

        void onClicked();

        void onClosed();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final Map<String, Events> showing = new HashMap<>();

    private StandInAd() {
    }

    /** SDKs answer loads asynchronously on the main looper; so do the stand-ins. */
    public static void post(Runnable action) {
        MAIN.post(action);
    }

    /** A solid box with the words "Stand-in ad"; a tap on it is the ad's click. */
    public static TextView box(Context context, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText(LABEL);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFB0BEC5);
        view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        if (onClick != null) view.setOnClickListener(v -> onClick.run());
        return view;
    }

    /** The full-screen placeholder: the box filling the screen and a close button. */
    static FrameLayout fullScreen(Context context, Events events, Runnable close) {
        FrameLayout layout = new FrameLayout(context);
        layout.addView(box(context, events::onClicked), new FrameLayout.LayoutParams(-1, -1));
        Button closeButton = new Button(context);
        closeButton.setText("Close");
        closeButton.setOnClickListener(v -> close.run());
        layout.addView(closeButton, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return layout;
    }

    /** Shows the full-screen placeholder in its own activity (activityClass must be declared). */
    public static void showActivity(Context context, Class<? extends StandInAdActivity> activityClass, Events events) {
        String token = UUID.randomUUID().toString();
        showing.put(token, events);
        Intent intent = new Intent(context, activityClass).putExtra(StandInAdActivity.EXTRA_TOKEN, token);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Shows the full-screen placeholder laid over container (splash ads shown into a window). */
    public static void showOver(ViewGroup container, Events events) {
        FrameLayout[] layout = new FrameLayout[1];
        layout[0] = fullScreen(container.getContext(), events, () -> {
            container.removeView(layout[0]);
            events.onClosed();
        });
        container.addView(layout[0], new ViewGroup.LayoutParams(-1, -1));
        events.onShown();
    }
}
