/*
 * Base holder for a news item's views over ViewDataBinding, registered with zero observable local
 * fields. Thumbnail, badge, animation, included header binding and title are kept as public final
 * references set once in the constructor. NewsCardBinding fills them from its mapped view array,
 * and the header binding it passes may be null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class NewsItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final ItemHeaderBinding includedHeader;
    @NonNull
    public final TextView title;

    public NewsItemBindingBase(DataBindingComponent _bindingComponent, View _root, ImageView thumbnail, ImageView badge, LottieAnimationView animation, ItemHeaderBinding includedHeader, TextView title
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.animation = animation;
        this.includedHeader = includedHeader;
        this.title = title;
    }
}
