/*
 * Abstract data binding for the network state layout. A subclass passes each view of the inflated
 * layout to the constructor, which stores it in a final field. Code then reaches each view
 * directly through its field, with no lookup. The loading group and the no-network group let one
 * visibility change show or hide a whole state.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of weather_view_network_state_layout: the loading group and the no-network group, as the
 * network state views show them.
 */
public abstract class NetworkStateBinding extends ViewDataBinding {
   /**
    * A ConstraintLayout Group sets the visibility of all its referenced views together.
    */
   @NonNull
   public final Group groupLoading;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final LottieAnimationView loadingIcon;

   @NonNull
   public final Group notNetworkGroup;

   @NonNull
   public final ConstraintLayout rootLayout;

   @NonNull
   public final TextView tvLoadingDes;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView descText;

   @NonNull
   public final TextView btnReload;

   public NetworkStateBinding(DataBindingComponent _bindingComponent, View _root, Group groupLoading,
       ImageView imageView, LottieAnimationView loadingIcon, Group notNetworkGroup,
       ConstraintLayout rootLayout, TextView tvLoadingDes, TextView titleText, TextView descText,
       TextView btnReload) {
      // The component is cast to Object to select that super constructor. The 0 tells
      // ViewDataBinding there are no observed local fields.
      super((Object) _bindingComponent, _root, 0);
      this.groupLoading = groupLoading;
      this.imageView = imageView;
      this.loadingIcon = loadingIcon;
      this.notNetworkGroup = notNetworkGroup;
      this.rootLayout = rootLayout;
      this.tvLoadingDes = tvLoadingDes;
      this.titleText = titleText;
      this.descText = descText;
      this.btnReload = btnReload;
   }
}
