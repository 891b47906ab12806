/*
 * One object serves three callback interfaces, each casting owner to the type it needs. As a
 * consent task it runs cleanUp on a ConsentEventLog. As an activity-result callback it scrolls a
 * NewsDetailActivity list. As a task listener it completes a pending permission result with null.
 * The caller must pass an owner that matches the interface this object is registered under, or the
 * cast throws.
 */
package com.brivono.finder.torres.news.detail;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import permission.PermissionSurfaceContent;

import eventstore.ConsentEventLog;

import sync.TaskQueue;

public final class ResultCallbackHandler implements ActivityResultCallback, OnCompleteListener, TaskQueue.ConsentTask {
   public final Object owner;

   public ResultCallbackHandler(Object owner) {
      this.owner = owner;
   }

   @Override
   public Object execute() {
      return ((ConsentEventLog)this.owner).cleanUp();
   }

   @Override
   public void onActivityResult(Object value) {
      ActivityResult result = (ActivityResult)value;
      // -1 is RESULT_OK: scroll to the first item of view type 0, 1 or 10
      if (result.getResultCode() == -1) {
         NewsDetailActivity activity = (NewsDetailActivity)this.owner;
         int itemCount = activity.getAdapter().getItemCount();

         // Scans from position 0 and stops at the first match. With view types 5, 1, 0 it scrolls
         // to position 1 and never reaches the type-0 item.
         for(int i = 0; i < itemCount; ++i) {
            int itemViewType = activity.getAdapter().getItemViewType(i);
            if (itemViewType == 0 || itemViewType == 1 || itemViewType == 10) {
               activity.getBinding().recyclerView.smoothScrollToPosition(i);
               return;
            }
         }
      }

   }

   @Override
   public void onComplete(Task it) {
      ((PermissionSurfaceContent.PendingResult)this.owner).taskSource.trySetResult(null);
   }
}
