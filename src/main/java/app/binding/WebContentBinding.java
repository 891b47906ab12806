/*
 * Wraps the web_content layout: a WebView, a label and three icons under a ConstraintLayout root.
 * Both inflate overloads pass the inflated view to bind, which looks up the children by R.id.
 * getRoot returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivono.finder.torres.R;

public final class WebContentBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ImageView iconA;

   @NonNull
   public final ImageView iconB;

   @NonNull
   public final ImageView iconC;

   @NonNull
   public final TextView label;

   @NonNull
   public final WebView webView;

   /**
    * Takes the three icons before label and webView, and bind must keep that order because the
    * icons share a type.
    */
   public WebContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconA,
       @NonNull ImageView iconB, @NonNull ImageView iconC, @NonNull TextView label, @NonNull WebView webView) {
      this.rootView = rootView;
      this.iconA = iconA;
      this.iconB = iconB;
      this.iconC = iconC;
      this.label = label;
      this.webView = webView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

   @NonNull
   public static WebContentBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent and without attaching, so bind gets the layout's own root.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static WebContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return bind(inflater.inflate(R.layout.web_content, parent, attachToParent));
   }

   @NonNull
   public static WebContentBinding bind(@NonNull View rootView) {
      // The icon fields take their views from R.id.ivBack, R.id.ivShare and R.id.ivLoading, in
      // that order. A root that is not a ConstraintLayout fails the cast.
      return new WebContentBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.ivBack), rootView.findViewById(R.id.ivShare), rootView.findViewById(R.id.ivLoading), rootView.findViewById(R.id.label), rootView.findViewById(R.id.webView));
   }
}
