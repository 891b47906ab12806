/*
 * Gives callers final references to the views of the news_list layout: a refreshable RecyclerView,
 * a network-state view, three icons, a divider, a Lottie animation and their containers. Both
 * inflate overloads end in bind, which looks up each child by R.id and passes it to the
 * constructor. getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivono.finder.torres.R;

import com.airbnb.lottie.LottieAnimationView;
import com.brivono.finder.torres.news.view.NetworkStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsListBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   /**
    * Filled from R.id.lottiePlaceholder, not from an id that matches this field's name.
    */
   @NonNull
   public final LottieAnimationView animation;

   @NonNull
   public final ConstraintLayout constraintLayout;

   @NonNull
   public final View divider;

   @NonNull
   public final FrameLayout frame;

   @NonNull
   public final ImageView iconFirst;

   @NonNull
   public final ImageView iconSecond;

   @NonNull
   public final ImageView iconThird;

   @NonNull
   public final SmartRefreshLayout refreshLayout;

   @NonNull
   public final NetworkStateView networkState;

   @NonNull
   public final RecyclerView recyclerView;

   /**
    * Parameter order differs from field order: frame comes first and animation follows the three
    * icons. bind follows this order, and because the three icons share a type, a swap among them
    * would still compile.
    */
   public NewsListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
       @NonNull ConstraintLayout constraintLayout, @NonNull View divider, @NonNull ImageView iconFirst,
       @NonNull ImageView iconSecond, @NonNull ImageView iconThird, @NonNull LottieAnimationView animation,
       @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
       @NonNull NetworkStateView networkState) {
      this.rootView = rootView;
      this.animation = animation;
      this.constraintLayout = constraintLayout;
      this.divider = divider;
      this.frame = frame;
      this.iconFirst = iconFirst;
      this.iconSecond = iconSecond;
      this.iconThird = iconThird;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
      this.networkState = networkState;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

   @NonNull
   public static NewsListBinding inflate(@NonNull LayoutInflater inflater) {
      // Null parent and no attach, so the root comes back detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static NewsListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflated view is handed to bind, so both overloads share one lookup path.
      return bind(inflater.inflate(R.layout.news_list, parent, attachToParent));
   }

   @NonNull
   public static NewsListBinding bind(@NonNull View rootView) {
      // The root must be a LinearLayout or the cast throws ClassCastException. Each findViewById
      // searches the root's whole subtree.
      return new NewsListBinding((LinearLayout) rootView, rootView.findViewById(R.id.frame), rootView.findViewById(R.id.constraintLayout), rootView.findViewById(R.id.divider), rootView.findViewById(R.id.iconFirst), rootView.findViewById(R.id.iconSecond), rootView.findViewById(R.id.iconThird), rootView.findViewById(R.id.lottiePlaceholder), rootView.findViewById(R.id.recyclerView), rootView.findViewById(R.id.refreshLayout), rootView.findViewById(R.id.networkState));
   }
}
