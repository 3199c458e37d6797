/*
 * Maps this module's data-binding layouts to their binding classes and back. A static table turns
 * each layout resource id into a local index from 1 to 14; getDataBinder switches on that index,
 * checks the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding. getLayoutId does the reverse, from tag to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString names variable ids through InnerBrLookup. collectDependencies lists the
 * mappers of the libraries this module uses, since layouts unknown here come back as null or 0.
 */
package com.example.lib_community;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.lib_community.databinding.ActivityCreateDebateBindingImpl;
import com.example.lib_community.databinding.ActivityCreateDiscussBindingImpl;
import com.example.lib_community.databinding.ActivityDiscussDetailsBindingImpl;
import com.example.lib_community.databinding.FragmentCommunityBindingImpl;
import com.example.lib_community.databinding.FragmentCommunityChildBindingImpl;
import com.example.lib_community.databinding.FragmentDebateBindingImpl;
import com.example.lib_community.databinding.FragmentDiscussBindingImpl;
import com.example.lib_community.databinding.FragmentDiscussDetailsBindingImpl;
import com.example.lib_community.databinding.ItemCommunitySubCommentsBindingImpl;
import com.example.lib_community.databinding.ItemDebateBindingImpl;
import com.example.lib_community.databinding.ItemDiscussBindingImpl;
import com.example.lib_community.databinding.ItemDiscussCommentBindingImpl;
import com.example.lib_community.databinding.LayoutDebateDetailsTopViewBindingImpl;
import com.example.lib_community.databinding.LayoutDiscussDetailsTopViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout that does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYCREATEDEBATE = 1;

  private static final int LAYOUT_ACTIVITYCREATEDISCUSS = 2;

  private static final int LAYOUT_ACTIVITYDISCUSSDETAILS = 3;

  private static final int LAYOUT_FRAGMENTCOMMUNITY = 4;

  private static final int LAYOUT_FRAGMENTCOMMUNITYCHILD = 5;

  private static final int LAYOUT_FRAGMENTDEBATE = 6;

  private static final int LAYOUT_FRAGMENTDISCUSS = 7;

  private static final int LAYOUT_FRAGMENTDISCUSSDETAILS = 8;

  private static final int LAYOUT_ITEMCOMMUNITYSUBCOMMENTS = 9;

  private static final int LAYOUT_ITEMDEBATE = 10;

  private static final int LAYOUT_ITEMDISCUSS = 11;

  private static final int LAYOUT_ITEMDISCUSSCOMMENT = 12;

  private static final int LAYOUT_LAYOUTDEBATEDETAILSTOPVIEW = 13;

  private static final int LAYOUT_LAYOUTDISCUSSDETAILSTOPVIEW = 14;

  /**
   * Keyed by R.layout id and sized for the 14 entries put below. Each value must match a case
   * label in getDataBinder, or that layout ends in neither a binding nor an error.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.lib_community.R.layout.activity_create_debate, LAYOUT_ACTIVITYCREATEDEBATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.lib_community.R.layout.activity_create_discuss, LAYOUT_ACTIVITYCREATEDISCUSS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.lib_community.R.layout.activity_discuss_details, LAYOUT_ACTIVITYDISCUSSDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.lib_community.R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.lib_community.R.layout.fragment_community_child, LAYOUT_FRAGMENTCOMMUNITYCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.lib_community.R.layout.fragment_debate, LAYOUT_FRAGMENTDEBATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.lib_community.R.layout.fragment_discuss, LAYOUT_FRAGMENTDISCUSS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.lib_community.R.layout.fragment_discuss_details, LAYOUT_FRAGMENTDISCUSSDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.lib_community.R.layout.item_community_sub_comments, LAYOUT_ITEMCOMMUNITYSUBCOMMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.lib_community.R.layout.item_debate, LAYOUT_ITEMDEBATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.lib_community.R.layout.item_discuss, LAYOUT_ITEMDISCUSS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.lib_community.R.layout.item_discuss_comment, LAYOUT_ITEMDISCUSSCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.lib_community.R.layout.layout_debate_details_top_view, LAYOUT_LAYOUTDEBATEDETAILSTOPVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.lib_community.R.layout.layout_discuss_details_top_view, LAYOUT_LAYOUTDISCUSSDETAILSTOPVIEW);
  }

  /**
   * Builds a new list of six mappers on each call: the base adapters, com.chad.library, lib_common
   * and three bindingcollectionadapter2 modules. Layouts from those modules are not in this
   * class's tables, so they can only be resolved through these entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.lib_common.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: R.layout.item_debate maps to index 10, the tag must equal "layout/item_debate_0", and
   * an ItemDebateBindingImpl is returned. The same layout tagged "layout/item_debate_1" throws
   * IllegalArgumentException, and an id missing from the table returns null without the tag being
   * read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Turns the app-wide resource id into the local index; ids from other modules give 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id is absent from INTERNAL_LAYOUT_ID_LOOKUP, so the view is never inspected.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATEDEBATE: {
          // Each case accepts only the _0 tag; calling equals on the literal also returns false
          // for a tag that is not a String, which leads to the throw below.
          if ("layout/activity_create_debate_0".equals(tag)) {
            return new ActivityCreateDebateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_debate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEDISCUSS: {
          if ("layout/activity_create_discuss_0".equals(tag)) {
            return new ActivityCreateDiscussBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_discuss is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCUSSDETAILS: {
          if ("layout/activity_discuss_details_0".equals(tag)) {
            return new ActivityDiscussDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_discuss_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITY: {
          if ("layout/fragment_community_0".equals(tag)) {
            return new FragmentCommunityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYCHILD: {
          if ("layout/fragment_community_child_0".equals(tag)) {
            return new FragmentCommunityChildBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEBATE: {
          if ("layout/fragment_debate_0".equals(tag)) {
            return new FragmentDebateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCUSS: {
          if ("layout/fragment_discuss_0".equals(tag)) {
            return new FragmentDiscussBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discuss is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCUSSDETAILS: {
          if ("layout/fragment_discuss_details_0".equals(tag)) {
            return new FragmentDiscussDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discuss_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNITYSUBCOMMENTS: {
          if ("layout/item_community_sub_comments_0".equals(tag)) {
            return new ItemCommunitySubCommentsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_community_sub_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEBATE: {
          if ("layout/item_debate_0".equals(tag)) {
            return new ItemDebateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_debate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCUSS: {
          if ("layout/item_discuss_0".equals(tag)) {
            return new ItemDiscussBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_discuss is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCUSSCOMMENT: {
          if ("layout/item_discuss_comment_0".equals(tag)) {
            return new ItemDiscussCommentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_discuss_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEBATEDETAILSTOPVIEW: {
          if ("layout/layout_debate_details_top_view_0".equals(tag)) {
            return new LayoutDebateDetailsTopViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_debate_details_top_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDISCUSSDETAILSTOPVIEW: {
          if ("layout/layout_discuss_details_top_view_0".equals(tag)) {
            return new LayoutDiscussDetailsTopViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_discuss_details_top_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in the table, because every index the table can produce either
    // returns or throws inside the switch.
    return null;
  }

  /**
   * Example: "layout/fragment_debate_0" gives R.layout.fragment_debate, while a null tag or one
   * missing from the map gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles layouts inflated into several root views. A null or empty array returns null. For a
   * known layout only the first view's tag is checked, and a missing tag throws; when the tag is
   * present the method still returns null, since nothing here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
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
   * SparseArray.get returns null for an id outside 0 to 9; for example 9 gives "viewModel" and 0
   * gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the bindable variable ids 0 to 9, one name for each id.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onBackClick");
      sKeys.put(2, "onRightClick");
      sKeys.put(3, "onRightTitleClick");
      sKeys.put(4, "rightTitle");
      sKeys.put(5, "showBack");
      sKeys.put(6, "showClose");
      sKeys.put(7, "showRightImg");
      sKeys.put(8, "title");
      sKeys.put(9, "viewModel");
    }
  }

  /**
   * Reverse of the layout mapping, from tag string to R.layout id, covering the same 14 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP. A tag accepted in getDataBinder but missing here makes getLayoutId
   * return 0 for it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_create_debate_0", com.example.lib_community.R.layout.activity_create_debate);
      sKeys.put("layout/activity_create_discuss_0", com.example.lib_community.R.layout.activity_create_discuss);
      sKeys.put("layout/activity_discuss_details_0", com.example.lib_community.R.layout.activity_discuss_details);
      sKeys.put("layout/fragment_community_0", com.example.lib_community.R.layout.fragment_community);
      sKeys.put("layout/fragment_community_child_0", com.example.lib_community.R.layout.fragment_community_child);
      sKeys.put("layout/fragment_debate_0", com.example.lib_community.R.layout.fragment_debate);
      sKeys.put("layout/fragment_discuss_0", com.example.lib_community.R.layout.fragment_discuss);
      sKeys.put("layout/fragment_discuss_details_0", com.example.lib_community.R.layout.fragment_discuss_details);
      sKeys.put("layout/item_community_sub_comments_0", com.example.lib_community.R.layout.item_community_sub_comments);
      sKeys.put("layout/item_debate_0", com.example.lib_community.R.layout.item_debate);
      sKeys.put("layout/item_discuss_0", com.example.lib_community.R.layout.item_discuss);
      sKeys.put("layout/item_discuss_comment_0", com.example.lib_community.R.layout.item_discuss_comment);
      sKeys.put("layout/layout_debate_details_top_view_0", com.example.lib_community.R.layout.layout_debate_details_top_view);
      sKeys.put("layout/layout_discuss_details_top_view_0", com.example.lib_community.R.layout.layout_discuss_details_top_view);
    }
  }
}
