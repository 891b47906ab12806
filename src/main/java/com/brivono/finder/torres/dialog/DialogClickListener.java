/*
 * A single click listener used for three kinds of target, where kind decides how target is cast
 * and what a click does.
 */
package com.brivono.finder.torres.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.brivono.finder.torres.news.detail.NewsDetailActivity;

import ui.ClickHandler;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        CharSequence charSequence;
        // The target must match its kind or the cast throws ClassCastException: kind 0 expects a
        // NewsCommentDialog, kind 1 a NewsDetailActivity, and any other value a ClickHandler.
        switch (this.kind) {
            case 0: {
                NewsCommentDialog newsCommentDialog = (NewsCommentDialog) this.target;
                EditText editText = newsCommentDialog.editText;
                if (editText != null) {
                    charSequence = editText.getText();
                    // The toast shows only when the comment field exists and holds at least one
                    // character. The dialog is dismissed either way.
                    if (charSequence != null && charSequence.length() > 0) {
                        Toast.makeText(view.getContext(), 2131952201, Toast.LENGTH_SHORT).show();
                    }
                }
                newsCommentDialog.dismiss();
                return;
            }
            case 1: {
                ((NewsDetailActivity) this.target).loadData();
                return;
            }
            default: {
                ((ClickHandler) this.target).handleClick();
                return;
            }
        }
    }
}
