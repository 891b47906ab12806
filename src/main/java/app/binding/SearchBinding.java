/*
 * Inflates the activity_select_city layout and keeps typed references to its search field, two
 * icons, a search container, a ComposeView, a list, a group and a title. The single inflate takes
 * no parent and reads every view from the freshly inflated root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivono.finder.torres.R;

public final class SearchBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ComposeView composeView;

   @NonNull
   public final LinearLayout container;

   @NonNull
   public final EditText editText;

   @NonNull
   public final Group group;

   @NonNull
   public final ImageView iconA;

   @NonNull
   public final ImageView iconB;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final TextView title;

   /**
    * The parameter order is editText, iconA, iconB, container, composeView, recyclerView, group,
    * title, which differs from the field order. inflate passes the views in this order.
    */
   public SearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
       @NonNull ImageView iconA, @NonNull ImageView iconB, @NonNull LinearLayout container,
       @NonNull ComposeView composeView, @NonNull RecyclerView recyclerView, @NonNull Group group,
       @NonNull TextView title) {
      this.rootView = rootView;
      this.composeView = composeView;
      this.container = container;
      this.editText = editText;
      this.group = group;
      this.iconA = iconA;
      this.iconB = iconB;
      this.recyclerView = recyclerView;
      this.title = title;
   }

   /**
    * Binds R.layout.activity_select_city; title is the current-city label (tvLabel).
    */
   @NonNull
   public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.activity_select_city, null, false);
      // Several fields take views whose ids differ from their names: iconA is R.id.iconFirst,
      // iconB is R.id.iconClear, container is R.id.searchLayout, recyclerView is R.id.cityList and
      // group is R.id.groupSearch. The root must be a ConstraintLayout.
      return new SearchBinding((ConstraintLayout) root, root.findViewById(R.id.editText),
          root.findViewById(R.id.iconFirst), root.findViewById(R.id.iconClear),
          root.findViewById(R.id.searchLayout), root.findViewById(R.id.composeView),
          root.findViewById(R.id.cityList), root.findViewById(R.id.groupSearch),
          root.findViewById(R.id.tvLabel));
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }
}
