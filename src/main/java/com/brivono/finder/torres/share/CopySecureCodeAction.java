/*
 * Click action that copies a secure code to the Compose clipboard, after showing a short toast and
 * passing an event name to the event tracker.
 */
package com.brivono.finder.torres.share;

import android.widget.Toast;

import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;

import app.analytics.EventTracker;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CopySecureCodeAction implements Function0 {

    public final ShareSecureCodeActivity activity;
    public final ClipboardManager clipboard;
    public final String code;

    public CopySecureCodeAction(ShareSecureCodeActivity activity, ClipboardManager clipboard, String code) {
        this.activity = activity;
        this.clipboard = clipboard;
        this.code = code;
    }

    @Override
    public final Object invoke() {
        ShareSecureCodeActivity shareSecureCodeActivity = this.activity;
        // The toast shows before the clipboard write.
        Toast.makeText(shareSecureCodeActivity, 2131952310, Toast.LENGTH_SHORT).show();
        // Runs before the clipboard write, so the event call happens even if setText throws.
        EventTracker.clearKey(null, "event_copy_secure_code_click");
        // The empty span and paragraph style lists make this a plain string with no styling; a
        // null code would fail here.
        this.clipboard.setText(new AnnotatedString(this.code, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        return Unit.INSTANCE;
    }
}
