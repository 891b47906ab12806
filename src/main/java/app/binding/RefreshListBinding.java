/*
 * Wraps the refresh_list layout: a SmartRefreshLayout, a RecyclerView and a NetworkStateView under
 * a FrameLayout root. Both inflate overloads pass the inflated view to bind, which finds the three
 * children by R.id and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivono.finder.torres.R;
import com.brivono.finder.torres.news.NetworkStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final NetworkStateView networkState;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final SmartRefreshLayout refreshLayout;

   public RefreshListBinding(@NonNull FrameLayout rootView, @NonNull NetworkStateView networkState,
       @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
      this.rootView = rootView;
      this.networkState = networkState;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

   @NonNull
   public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent and no attach, so bind receives the layout's own root.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return bind(inflater.inflate(R.layout.refresh_list, parent, attachToParent));
   }

   @NonNull
   public static RefreshListBinding bind(@NonNull View rootView) {
      // The root must be a FrameLayout or the cast throws ClassCastException. Arguments follow
      // constructor order, with networkState before recyclerView and refreshLayout.
      return new RefreshListBinding((FrameLayout) rootView, rootView.findViewById(R.id.networkState), rootView.findViewById(R.id.recyclerView), rootView.findViewById(R.id.refreshLayout));
   }
}
