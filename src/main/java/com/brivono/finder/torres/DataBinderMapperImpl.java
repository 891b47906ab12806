/*
 * Creates data-binding objects for eleven layouts from their inflated views. getDataBinder first
 * turns the incoming layout id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag string and gathers the tagged child views into an array. From those
 * it builds the matching binding, clears the root tags, stores the binding on the view and marks
 * every flag dirty. getLayoutId runs the reverse path, from tag string to layout id, through
 * InnerLayoutIdLookup, whose integers are the keys of INTERNAL_LAYOUT_ID_LOOKUP, so the two tables
 * must be kept in step.
 */
package com.brivono.finder.torres;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingViews;
import app.binding.FooterBinding;
import app.binding.FrameLayoutBindingImpl;
import app.binding.FrameLayoutHolderBindingImpl;
import app.binding.HeaderBinding;
import app.binding.ImageHeaderBindingImpl;
import app.binding.ItemHeaderBinding;
import app.binding.ListItemBindingImpl;
import app.binding.LottieBindingImpl;
import app.binding.LottieHeaderBindingImpl;
import app.binding.NewsCardBinding;
import app.binding.NewsDetailBinding;
import app.binding.NewsItemBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brivono.finder.torres.news.view.EllipsizingTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A null result from either getDataBinder means the layout is not one of the eleven listed here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 11 with no gaps and none is 0, because 0 is what SparseIntArray.get
   * returns for a missing key and getDataBinder treats it as unknown.
   */
  private static final int LAYOUT_DIALOGADLOADING = 1;

  private static final int LAYOUT_ITEMNEWSCONTENTIMGLAYOUT = 2;

  private static final int LAYOUT_ITEMNEWSCONTENTLAYOUT = 3;

  private static final int LAYOUT_ITEMNEWSCONTENTLAYOUT2 = 4;

  private static final int LAYOUT_ITEMNEWSCONTENTLAYOUT3 = 5;

  private static final int LAYOUT_ITEMNEWSDETAILCONTENTLAYOUT = 6;

  private static final int LAYOUT_ITEMNEWSDETAILPURECONTENTLAYOUT = 7;

  private static final int LAYOUT_ITEMNEWSPURECONTENTLAYOUT = 8;

  private static final int LAYOUT_NEWSLISTADLAYOUT = 9;

  private static final int LAYOUT_RECOMMENTNEWSLISTADLAYOUT = 10;

  private static final int LAYOUT_WEATHERVIEWNETWORKSTATELAYOUT = 11;

  /**
   * Keys are the integers getDataBinder receives as layoutId and values are the local ids above;
   * sized for exactly the eleven entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558483, LAYOUT_DIALOGADLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558496, LAYOUT_ITEMNEWSCONTENTIMGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558497, LAYOUT_ITEMNEWSCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558498, LAYOUT_ITEMNEWSCONTENTLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558499, LAYOUT_ITEMNEWSCONTENTLAYOUT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558500, LAYOUT_ITEMNEWSDETAILCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558501, LAYOUT_ITEMNEWSDETAILPURECONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558502, LAYOUT_ITEMNEWSPURECONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558623, LAYOUT_NEWSLISTADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558676, LAYOUT_RECOMMENTNEWSLISTADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558687, LAYOUT_WEATHERVIEWNETWORKSTATELAYOUT);
  }

  /**
   * Builds the binding for a single-root layout. Example: layoutId 2131558497 gives local id 3,
   * and a root tagged "layout/item_news_content_layout_0" yields a new NewsCardBinding. Any other
   * tag for that id throws IllegalArgumentException naming the tag received, and a layoutId not in
   * the table returns null without touching the view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A missing key reads back as 0, so this test skips unknown layouts and they fall through to
    // the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root's plain tag is what picks the variant below, so an untagged root cannot be
      // matched and throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGADLOADING: {
          if("layout/dialog_ad_loading_0".equals(tag)) {
            // Fills an array of three slots with the views under view, placed by the index table
            // LottieBindingImpl.sViewsWithIds; slot 0 is read as the root ConstraintLayout whose
            // tag is cleared below.
            Object[] bindings = BindingViews.mapBindings(component, view, 3, LottieBindingImpl.sViewsWithIds);
            LottieAnimationView animationView = (LottieAnimationView) bindings[1];
            TextView textView = (TextView) bindings[2];
            LottieBindingImpl binding = new LottieBindingImpl(component, view, animationView);
            // -1L sets all 64 bits, so every flag in mDirtyFlags is marked before invalidateAll
            // runs.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Stores the binding under the library's dataBinding tag key, a keyed slot separate
            // from the plain tag cleared just above, so later lookups on this view can find the
            // binding.
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            // Runs only after the binding is attached to the view; the same binding is then
            // returned to the caller.
            binding.invalidateAll();
            return binding;
          }
          // Reached when the layout id is known but the root tag names some other layout or
          // variant.
          throw new IllegalArgumentException("The tag for dialog_ad_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSCONTENTIMGLAYOUT: {
          if("layout/item_news_content_img_layout_0".equals(tag)) {
            // Eleven slots for this card: 0 is the CardView root, 1 an inner ConstraintLayout, 2
            // an included header, and 3 to 10 the animations, images and text read below.
            Object[] bindings = BindingViews.mapBindings(component, view, 11, LottieHeaderBindingImpl.sViewsWithIds);
            LottieAnimationView firstAnimation = (LottieAnimationView) bindings[5];
            LottieAnimationView secondAnimation = (LottieAnimationView) bindings[3];
            LottieAnimationView thirdAnimation = (LottieAnimationView) bindings[6];
            ImageView firstImage = (ImageView) bindings[9];
            ImageView secondImage = (ImageView) bindings[8];
            ImageView thirdImage = (ImageView) bindings[10];
            ImageView fourthImage = (ImageView) bindings[4];
            Object headerView = bindings[2];
            // The header slot may be empty, so the header binding stays null rather than bind
            // being called on a null view.
            ItemHeaderBinding header = headerView != null ? ItemHeaderBinding.bind((View) headerView) : null;
            TextView textView = (TextView) bindings[7];
            // The constructor takes views in an order that differs from the slot order
            // (firstAnimation comes from slot 5, secondAnimation from slot 3), so changing either
            // side means changing both.
            LottieHeaderBindingImpl binding = new LottieHeaderBindingImpl(component, view, firstAnimation, secondAnimation, thirdAnimation, firstImage, secondImage, thirdImage, header, textView);
            binding.mDirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            ((ConstraintLayout) bindings[1]).setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_news_content_img_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSCONTENTLAYOUT: {
          if("layout/item_news_content_layout_0".equals(tag)) {
            // Unlike the other cases, no slot array is filled and no dirty flags, tag clearing or
            // keyed tag are set here; NewsCardBinding receives only view and component.
            return new NewsCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_news_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSCONTENTLAYOUT2: {
          if("layout/item_news_content_layout2_0".equals(tag)) {
            // Seven slots: 0 the CardView root, 1 the inner ConstraintLayout, 2 the header, 3 the
            // animation, 4 and 5 images, 6 text.
            Object[] bindings = BindingViews.mapBindings(component, view, 7, ImageHeaderBindingImpl.sViewsWithIds);
            ImageView firstImage = (ImageView) bindings[4];
            ImageView secondImage = (ImageView) bindings[5];
            LottieAnimationView animationView = (LottieAnimationView) bindings[3];
            Object headerView = bindings[2];
            ItemHeaderBinding header = headerView != null ? ItemHeaderBinding.bind((View) headerView) : null;
            TextView textView = (TextView) bindings[6];
            ImageHeaderBindingImpl binding = new ImageHeaderBindingImpl(component, view, firstImage, secondImage, animationView, header, textView);
            binding.mDirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            ((ConstraintLayout) bindings[1]).setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_news_content_layout2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSCONTENTLAYOUT3: {
          if("layout/item_news_content_layout3_0".equals(tag)) {
            // Same seven-slot arrangement and casts as item_news_content_layout2, but read through
            // NewsItemBinding.sViewsWithIds and built into a NewsItemBinding.
            Object[] bindings = BindingViews.mapBindings(component, view, 7, NewsItemBinding.sViewsWithIds);
            ImageView firstImage = (ImageView) bindings[4];
            ImageView secondImage = (ImageView) bindings[5];
            LottieAnimationView animationView = (LottieAnimationView) bindings[3];
            Object headerView = bindings[2];
            ItemHeaderBinding header = headerView != null ? ItemHeaderBinding.bind((View) headerView) : null;
            TextView textView = (TextView) bindings[6];
            NewsItemBinding binding = new NewsItemBinding(component, view, firstImage, secondImage, animationView, header, textView);
            binding.mDirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            ((ConstraintLayout) bindings[1]).setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_news_content_layout3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSDETAILCONTENTLAYOUT: {
          if("layout/item_news_detail_content_layout_0".equals(tag)) {
            // Seven slots with a single root tag to clear: 0 the ConstraintLayout root, 1 header,
            // 2 animation, 3 the ImageFilterView, 4 image, 5 text, 6 the EllipsizingTextView.
            Object[] bindings = BindingViews.mapBindings(component, view, 7, NewsDetailBinding.sViewsWithIds);
            ImageFilterView filterView = (ImageFilterView) bindings[3];
            ImageView imageView = (ImageView) bindings[4];
            Object headerView = bindings[1];
            ItemHeaderBinding header = headerView != null ? ItemHeaderBinding.bind((View) headerView) : null;
            LottieAnimationView animationView = (LottieAnimationView) bindings[2];
            EllipsizingTextView ellipsizingText = (EllipsizingTextView) bindings[6];
            TextView textView = (TextView) bindings[5];
            NewsDetailBinding binding = new NewsDetailBinding(component, view, filterView, imageView, header, animationView, ellipsizingText, textView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_news_detail_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSDETAILPURECONTENTLAYOUT: {
          if("layout/item_news_detail_pure_content_layout_0".equals(tag)) {
            // Four slots: 0 the root ConstraintLayout, 1 header, 2 text, 3 the
            // EllipsizingTextView.
            Object[] bindings = BindingViews.mapBindings(component, view, 4, HeaderBinding.sViewsWithIds);
            Object headerView = bindings[1];
            ItemHeaderBinding header = headerView != null ? ItemHeaderBinding.bind((View) headerView) : null;
            EllipsizingTextView ellipsizingText = (EllipsizingTextView) bindings[3];
            TextView textView = (TextView) bindings[2];
            HeaderBinding binding = new HeaderBinding(component, view, header, ellipsizingText, textView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_news_detail_pure_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSPURECONTENTLAYOUT: {
          if("layout/item_news_pure_content_layout_0".equals(tag)) {
            // Four slots with two tags cleared: 0 the CardView root, 1 a LinearLayout, 2 header, 3
            // text.
            Object[] bindings = BindingViews.mapBindings(component, view, 4, FooterBinding.sViewsWithIds);
            Object headerView = bindings[2];
            ItemHeaderBinding header = headerView != null ? ItemHeaderBinding.bind((View) headerView) : null;
            TextView textView = (TextView) bindings[3];
            FooterBinding binding = new FooterBinding(component, view, header, textView);
            binding.mDirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            ((LinearLayout) bindings[1]).setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_news_pure_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSLISTADLAYOUT: {
          if("layout/news_list_ad_layout_0".equals(tag)) {
            // Four slots, of which only the FrameLayout in slot 3 is handed to the binding; slot 0
            // is the root whose tag is cleared.
            Object[] bindings = BindingViews.mapBindings(component, view, 4, FrameLayoutBindingImpl.sViewsWithIds);
            FrameLayout adContainer = (FrameLayout) bindings[3];
            ConstraintLayout innerLayout = (ConstraintLayout) bindings[1];
            LottieAnimationView animationView = (LottieAnimationView) bindings[2];
            FrameLayoutBindingImpl binding = new FrameLayoutBindingImpl(component, view, adContainer);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for news_list_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENTNEWSLISTADLAYOUT: {
          if("layout/recomment_news_list_ad_layout_0".equals(tag)) {
            // Same four-slot arrangement as news_list_ad_layout, built into a
            // FrameLayoutHolderBindingImpl around the slot 3 FrameLayout.
            Object[] bindings = BindingViews.mapBindings(component, view, 4, FrameLayoutHolderBindingImpl.sViewsWithIds);
            FrameLayout adContainer = (FrameLayout) bindings[3];
            ConstraintLayout innerLayout = (ConstraintLayout) bindings[1];
            LottieAnimationView animationView = (LottieAnimationView) bindings[2];
            FrameLayoutHolderBindingImpl binding = new FrameLayoutHolderBindingImpl(component, view, adContainer);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for recomment_news_list_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERVIEWNETWORKSTATELAYOUT: {
          if("layout/weather_view_network_state_layout_0".equals(tag)) {
            // Nine slots: 0 is the root ConstraintLayout, which the binding exposes as rootLayout,
            // and 1 to 8 hold the animation, two groups, the image and four texts.
            Object[] bindings = BindingViews.mapBindings(component, view, 9, ListItemBindingImpl.sViewsWithIds);
            Group firstGroup = (Group) bindings[3];
            ImageView imageView = (ImageView) bindings[4];
            LottieAnimationView animationView = (LottieAnimationView) bindings[1];
            Group secondGroup = (Group) bindings[8];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView firstText = (TextView) bindings[2];
            TextView secondText = (TextView) bindings[6];
            TextView thirdText = (TextView) bindings[7];
            TextView fourthText = (TextView) bindings[5];
            ListItemBindingImpl binding = new ListItemBindingImpl(component, view, firstGroup, imageView, animationView, secondGroup, rootLayout, firstText, secondText, thirdText, fourthText);
            binding.mDirtyFlags = -1L;
            // Clears the root's tag through the binding's own field, which holds the same view as
            // slot 0.
            binding.rootLayout.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for weather_view_network_state_layout is invalid. Received: " + tag);
        }
      }
    }
    // Unknown layout ids end here with null.
    return null;
  }

  /**
   * Multi-root variant. Null or empty input returns null, and for a known layout id only the first
   * root's tag is checked for presence. Every path that does not throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the layout table: "layout/dialog_ad_loading_0" gives 2131558483, which
   * INTERNAL_LAYOUT_ID_LOOKUP maps to local id 1. A null or unlisted tag gives 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null first avoids unboxing a missing entry, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding variable name by id: id 0 gives "_all", and any other id gives null,
   * SparseArray's default for a missing key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the data-binding library's base-adapter mapper, so lookups this mapper cannot answer
   * can be tried there; the list holds just that one entry.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // BaseRecyclerViewAdapterHelper as served has no data-binding layouts and no mapper of its own.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable-name table read by convertBrIdToString; it holds a single entry.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-string table read by getLayoutId. Its integers must match the keys of
   * INTERNAL_LAYOUT_ID_LOOKUP, or a tag would resolve to an id that getDataBinder ignores.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/dialog_ad_loading_0", 2131558483);
      sKeys.put("layout/item_news_content_img_layout_0", 2131558496);
      sKeys.put("layout/item_news_content_layout_0", 2131558497);
      sKeys.put("layout/item_news_content_layout2_0", 2131558498);
      sKeys.put("layout/item_news_content_layout3_0", 2131558499);
      sKeys.put("layout/item_news_detail_content_layout_0", 2131558500);
      sKeys.put("layout/item_news_detail_pure_content_layout_0", 2131558501);
      sKeys.put("layout/item_news_pure_content_layout_0", 2131558502);
      sKeys.put("layout/news_list_ad_layout_0", 2131558623);
      sKeys.put("layout/recomment_news_list_ad_layout_0", 2131558676);
      sKeys.put("layout/weather_view_network_state_layout_0", 2131558687);
    }
  }
}
