/*
 * Base holder for the footer's views: the constructor passes the component and root to
 * ViewDataBinding with zero observable local fields and keeps the included header binding and
 * label as final references.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FooterBindingBase extends ViewDataBinding {
    @NonNull
    public final ItemHeaderBinding includedFooter;
    @NonNull
    public final TextView label;

    public FooterBindingBase(DataBindingComponent _bindingComponent, View _root, ItemHeaderBinding includedFooter, TextView label
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.includedFooter = includedFooter;
        this.label = label;
    }
}
