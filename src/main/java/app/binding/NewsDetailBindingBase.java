/*
 * Base holder for the news detail views, created over ViewDataBinding with a local field count of
 * 0, so no observable field is registered for change callbacks. The constructor copies the six
 * view references into public final fields in the order image, badge, includedHeader, animation,
 * description, title. NewsDetailBinding passes its own constructor arguments straight through, and
 * callers read the fields directly instead of looking views up.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brivono.finder.torres.news.view.EllipsizingTextView;

public abstract class NewsDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageFilterView image;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final ItemHeaderBinding includedHeader;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final EllipsizingTextView description;
    @NonNull
    public final TextView title;

    public NewsDetailBindingBase(DataBindingComponent _bindingComponent, View _root, ImageFilterView image, ImageView badge, ItemHeaderBinding includedHeader, LottieAnimationView animation, EllipsizingTextView description, TextView title
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.image = image;
        this.badge = badge;
        this.includedHeader = includedHeader;
        this.animation = animation;
        this.description = description;
        this.title = title;
    }
}
