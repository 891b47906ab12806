/*
 * Base holder for the header's views, built over ViewDataBinding with zero observable local
 * fields. The included header binding, ellipsizing description and title are stored once in the
 * constructor as public final fields that callers read directly.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivono.finder.torres.news.view.EllipsizingTextView;

public abstract class HeaderBindingBase extends ViewDataBinding {
    @NonNull
    public final ItemHeaderBinding includedHeader;
    @NonNull
    public final EllipsizingTextView description;
    @NonNull
    public final TextView title;

    public HeaderBindingBase(DataBindingComponent _bindingComponent, View _root, ItemHeaderBinding includedHeader, EllipsizingTextView description, TextView title
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.includedHeader = includedHeader;
        this.description = description;
        this.title = title;
    }
}
