/*
 * Bundles unrelated callbacks behind one object. create() picks what it builds from the type code
 * fixed at construction, so one instance always answers the same way. The other interface methods
 * delegate or inspect the device. The static helpers build strings, layout parameters and Compose
 * group calls, and the Compose helpers open or close groups that the caller must balance.
 */
package adapters;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.JsonReader;
import android.widget.RelativeLayout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;
import com.google.android.gms.internal.measurement.zzjj;
import com.google.android.ump.FormError;
import com.google.firebase.datatransport.TransportRegistrar;

import java.util.Map;
import java.util.Set;

import components.ComponentContainer;
import components.ComponentFactory;

import kotlin.jvm.functions.Function2;

import platforminfo.LibraryVersion;
import platforminfo.LibraryVersionComponent;
import platforminfo.LibraryVersionRegistrar;
import platforminfo.UserAgentPublisher;

import app.consent.ConsentManager;

import json.JsonTransform;

public final class AdapterDispatcher implements ComponentFactory, l_2, ConsentManager.ResultListener, LibraryVersionComponent.VersionExtractor, JsonTransform.ObjectParser {
   /**
    * Selects the create() branch: 0 delegates to TransportRegistrar, and any other value builds a
    * UserAgentPublisher.
    */
   public final int type;

   public AdapterDispatcher(int type) {
      this.type = type;
   }

   /**
    * Returns zzjj.zzA applied to value, plus the two other ints.
    */
   public static int computeTotalSize(int value, int first, int second) {
      return zzjj.zzA(value) + first + second;
   }

   public static RelativeLayout.LayoutParams createLayoutParams(int width, int height, int rule) {
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
      // The rule is added with no anchor view, so only rules that need none apply.
      params.addRule(rule);
      return params;
   }

   public static Object consumeDensity(Composer composer, int key) {
      // Opens a replaceable group and leaves it open, so the caller must end it after using the
      // returned density.
      composer.startReplaceableGroup(key);
      return composer.consume(CompositionLocalsKt.getLocalDensity());
   }

   public static String concatWithCapacity(int capacity, String first, String second) {
      // The capacity is only the builder's starting size, and longer results still grow normally.
      return (new StringBuilder(capacity)).append(first).append(second).toString();
   }

   public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
      // Appends to the caller's builder, so its contents change too.
      builder.append(view.exceptionLabel());
      return builder.toString();
   }

   public static String concatWithInt(String prefix, int value, String suffix) {
      return (new StringBuilder(prefix)).append(value).append(suffix).toString();
   }

   public static void invokeComposable(Composer composer, int changed, Function2 content) {
      // Runs the content first, then closes one replaceable group, the current node and two more
      // groups, so the caller must have opened them in the reverse order.
      content.invoke(composer, changed);
      composer.endReplaceableGroup();
      composer.endNode();
      composer.endReplaceableGroup();
      composer.endReplaceableGroup();
   }

   public static void applyNodeSettings(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy policy, Composer localsComposer, CompositionLocalMap locals) {
      // The measure policy and the resolved locals are written through separately passed
      // composers.
      Updater.set_impl_2(composer, policy, companion.getSetMeasurePolicy());
      Updater.set_impl_2(localsComposer, locals, companion.getSetResolvedCompositionLocals());
   }

   @Override
   public h_2[] a(Uri uri, Map map) {
      return b0_2.a(this, uri, map);
   }

   @Override
   public Object create(ComponentContainer container) {
      switch(this.type) {
      case 0:
         return TransportRegistrar.a(container);
      default:
         Set versions = container.getAll(LibraryVersion.class);
         // Lazily create the shared registrar
         LibraryVersionRegistrar registrar = LibraryVersionRegistrar.instance;
         if (registrar == null) {
            // Re-reading the field under the class lock stops two racing callers from each
            // creating a registrar.
            synchronized(LibraryVersionRegistrar.class) {
               registrar = LibraryVersionRegistrar.instance;
               if (registrar == null) {
                  registrar = new LibraryVersionRegistrar();
                  LibraryVersionRegistrar.instance = registrar;
               }
            }
         }
         // Every LibraryVersion registered in the container goes to the publisher, together with
         // the shared registrar.
         return new UserAgentPublisher(versions, registrar);
      }
   }

   @Override
   public Object parse(JsonReader reader) {
      return JsonTransform.readValue(reader);
   }

   @Override
   public h_2[] createExtractors() {
      return com.applovin.exoplayer2.e.b.b_2.a();
   }

   @Override
   public String extract(Context context) {
      // Checks features in the order tv, watch, automotive, then embedded (API 26 and above only),
      // so a device reporting several gets the first match, and one reporting none gets an empty
      // string.
      return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : (context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "")));
   }

   @Override
   public void onResult(FormError error, String message) {
   }
}
