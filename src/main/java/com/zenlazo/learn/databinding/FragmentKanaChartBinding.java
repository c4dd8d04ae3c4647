/*
 * Inflates or binds the fragment_kana_chart layout and holds typed references to its
 * ConstraintLayout root and four views inside it. Both inflate overloads funnel into bind. bind
 * finds every view by id before it calls the private constructor, so an instance exists only once
 * all four were found. Otherwise bind throws a NullPointerException naming the first id it could
 * not find.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.custom.SwitchView2;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentKanaChartBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, whose return type narrows the ViewBinding contract to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final MagicIndicator magicIndicator;

  public final SwitchView2 switchMode;

  public final MyToolbar toolbar;

  public final ViewPager2 viewPager;

  private FragmentKanaChartBinding(ConstraintLayout rootView,
      MagicIndicator magicIndicator, SwitchView2 switchMode,
      MyToolbar toolbar, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.switchMode = switchMode;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentKanaChartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentKanaChartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of
    // parent, which is what bind needs. Attaching is done by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kana_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentKanaChartBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.switch_mode;
      SwitchView2 switchMode = (SwitchView2) ViewBindings.findChildViewById(rootView, id);
      if (switchMode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds. A rootView that is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-view error.
      return new FragmentKanaChartBinding((ConstraintLayout) rootView, magicIndicator, switchMode,
          toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
