/*
 * Runs one of fourteen actions, chosen by the type code given at construction. Each branch casts
 * the stored target to the class it needs, so a target of the wrong class fails with
 * ClassCastException when run. Codes 0 to 12 have their own branches, and every other code runs
 * the final default branch.
 */
package sidesheet;

import androidx.camera.core.imagecapture.TakePictureManager;
import androidx.customview.widget.ViewDragHelper;
import androidx.room.QueryInterceptorStatement;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.j;
import com.applovin.impl.sdk.utils.u_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.inmobi.media.la_2;
import com.inmobi.media.r1_2;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.vungle.ads.f$a;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

public final class DispatchRunnable implements Runnable {
   /**
    * Fixed at construction, and it alone decides which branch run takes.
    */
   public final int type;
   public final Object target;

   public DispatchRunnable(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.type) {
      case 0:
         SideSheetBehavior.c tracker = (SideSheetBehavior.c)this.target;
         tracker.b = false;
         SideSheetBehavior behavior = tracker.this$0;
         ViewDragHelper dragHelper = behavior.i;
         // continueSettling(true) returns true while the drag helper is still settling its view,
         // and then the tracker is called again with its stored value. Once settling ends, the
         // behavior is called only when its h field equals 2.
         if (dragHelper != null && dragHelper.continueSettling(true)) {
            tracker.a(tracker.a);
         } else if (behavior.h == 2) {
            behavior.a(tracker.a);
         }
         break;
      case 1:
         ((TakePictureManager)this.target).issueNextRequest();
         break;
      case 2:
         QueryInterceptorStatement.f((QueryInterceptorStatement)this.target);
         break;
      case 3:
         ((com.applovin.impl.adview.activity.b.e)this.target).tj();
         break;
      case 4:
         MaxFullscreenAdImpl.j((MaxFullscreenAdImpl)this.target);
         break;
      case 5:
         com.applovin.impl.mediation.debugger.b_2.d((com.applovin.impl.mediation.debugger.b_2)this.target);
         break;
      case 6:
         com.applovin.impl.sdk.a.g.l((com.applovin.impl.sdk.a.g)this.target);
         break;
      case 7:
         j.g((j)this.target);
         break;
      case 8:
         u_2.g((u_2.a_2)this.target);
         break;
      case 9:
         f$a.b((com.vungle.ads.f)this.target);
         break;
      case 10:
         MRAIDPresenter.f((MRAIDPresenter)this.target);
         break;
      case 11:
         la_2.c((la_2)this.target);
         break;
      case 12:
         r1_2.a((r1_2)this.target);
         break;
      default:
         // Reached for any code other than 0 to 12, so the target must then be an
         // IUnityAdsTokenListener.
         UnityAdsImplementation.a((IUnityAdsTokenListener)this.target);
      }

   }
}
