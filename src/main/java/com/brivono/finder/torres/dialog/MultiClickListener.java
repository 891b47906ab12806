/*
 * Routes a view click to one of three small UI actions, chosen by the kind given at construction.
 * The type the target must have depends on that kind, and a mismatched pair fails with a
 * ClassCastException only when the click arrives.
 */
package com.brivono.finder.torres.dialog;

import android.view.View;
import android.widget.Toast;

import app.analytics.EventTracker;

import com.brivono.finder.torres.R;
import com.brivono.finder.torres.news.detail.NewsDetailActivity;
import com.brivono.finder.torres.subway.SelectCityActivity;

public final class MultiClickListener implements View.OnClickListener {

    // 0: fake news report in the bottom dialog, 1: scroll the news detail list to the top, otherwise: clear the city text
    public final int kind;
    public final Object target;

    /**
     * Stores the pair as given; nothing checks that the target matches the kind until onClick
     * casts it.
     */
    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object o = target;
        switch (kind) {
            case 0: {
                EventTracker.clearKey(null, "event_fake_news_click");
                NewsOperatorBottomDialog f = (NewsOperatorBottomDialog) o;
                // Skips the toast when the dialog has no context but still dismisses it, so the
                // dialog closes either way.
                if (f.getContext() != null) {
                    Toast.makeText(f.getContext(), R.string.feedback_success, Toast.LENGTH_SHORT).show();
                }
                f.dismiss();
                break;
            }
            case 1: {
                NewsDetailActivity f = (NewsDetailActivity) o;
                f.getBinding().recyclerView.smoothScrollToPosition(0);
                break;
            }
            default: {
                // Every kind other than 0 and 1 lands here, so the target must then be a
                // SelectCityActivity.
                SelectCityActivity f = (SelectCityActivity) o;
                f.getBinding().editText.setText(null);
                break;
            }
        }
    }
}
