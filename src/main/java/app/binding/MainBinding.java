/*
 * Binds the main scaffold after checking that its bottom navigation and pager children exist. If
 * either is missing, it throws NullPointerException with the missing id's resource name. The root
 * itself is the scaffold, so rootView and scaffoldView refer to the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brivono.finder.torres.main.MainScaffoldView;

public final class MainBinding implements ViewBinding {
   @NonNull
   public final MainScaffoldView rootView;

   @NonNull
   public final BottomNavigationView bottomNavigation;

   @NonNull
   public final ViewPager2 pager;

   @NonNull
   public final MainScaffoldView scaffoldView;

   public MainBinding(@NonNull MainScaffoldView rootView, @NonNull MainScaffoldView scaffoldView,
       @NonNull BottomNavigationView bottomNavigation, @NonNull ViewPager2 pager) {
      this.rootView = rootView;
      this.bottomNavigation = bottomNavigation;
      this.pager = pager;
      this.scaffoldView = scaffoldView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

   @NonNull
   public static MainBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         // The cast happens before any lookup, so a root that is not a MainScaffoldView throws
         // ClassCastException instead of the missing-view error.
         MainScaffoldView scaffoldView = (MainScaffoldView) rootView;
         id = 2131362513;
         BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
         if (bottomNavigation == null) {
            break missingId;
         }

         id = 2131362830;
         ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
         if (pager == null) {
            break missingId;
         }

         // The same cast root fills both rootView and scaffoldView.
         return new MainBinding((MainScaffoldView) rootView, scaffoldView, bottomNavigation, pager);
      }
      // For example, if the bottom navigation is found but the pager lookup returns null, id still
      // holds the pager's id, so the message names the pager.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
