/*
 * Serves as the base for ad dialogs: it applies the NoSystemBarDialog style, inflates
 * dialog_ad_loading into binding for every subclass, and stretches the window to full width,
 * centered. A showing flag is set in show or showNow and cleared on dismiss, onDismiss or a failed
 * show, which stops one instance from being shown twice. Subclasses finish their setup in
 * configureDialog, which onCreateDialog calls.
 */
package app.ads2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.brivono.finder.torres.R
import news.list.BaseViewModel
import news.list.ContextViewModel

abstract class BaseDialogFragment<VM : BaseViewModel, Binding : ViewDataBinding> :
    DialogFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    protected lateinit var binding: Binding
    private var showing = false

    protected abstract fun configureDialog(dialog: Dialog)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.NoSystemBarDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The AdState key listener goes only on AdDialogFragment instances and is set before
        // configureDialog, so a subclass that sets its own key listener there replaces it.
        if (this is AdDialogFragment) dialog.setOnKeyListener(AdState());
        configureDialog(dialog);
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_ad_loading, container, false)
        ViewModelProvider(this).get(ContextViewModel::class.java)
        return binding.root
    }

    /**
     * Skipped when the fragment is not added; errors from the framework dismiss are printed, not
     * rethrown.
     */
    override fun dismiss() {
        showing = false;
        if (isAdded) {
            try {
                super.dismiss();
            } catch (throwable: Throwable) {
                throwable.printStackTrace();
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        val dialog = dialog;
        if (dialog != null) {
            val window = dialog.getWindow();
            if (window != null) {
                val decorView = window.decorView;
                // Removing the decor view padding lets the MATCH_PARENT width reach the window
                // edges.
                decorView.setPadding(0, 0, 0, 0);
                val layoutParams = window.attributes;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.horizontalMargin = 0.0f;
                window.setGravity(Gravity.CENTER);
                window.setAttributes(layoutParams);
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Does nothing while a show is pending or the dialog is visible.
        if (showing) return;
        showing = true;
        val transaction = manager.beginTransaction();
        try {
            // An instance that is still added is removed first, so the framework show can add it
            // again.
            if (isAdded) transaction.remove(this).commit()
        } catch (e: Exception) {
            e.printStackTrace();
        }
        try {
            super.show(manager, tag);
        } catch (e: Exception) {
            // A failed show clears the flag, so a later call can try again.
            showing = false;
            e.printStackTrace();
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (showing) return;
        showing = true;
        val transaction = manager.beginTransaction();
        try {
            if (isAdded) transaction.remove(this).commit();
        } catch (e: Exception) {
            e.printStackTrace();
        }
        try {
            super.showNow(manager, tag)
        } catch (e: Exception) {
            showing = false;
            e.printStackTrace();
        }
    }

}
