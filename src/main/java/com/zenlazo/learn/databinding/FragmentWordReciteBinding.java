/*
 * Binds the views of the fragment_word_recite layout into one object with a public final field for
 * each of twenty-one child views under a RelativeLayout root. The inflate overloads inflate that
 * layout and hand the root to bind; bind can also be called directly with a root inflated
 * elsewhere. bind looks up the children by id in a fixed order, stops at the first one that is
 * missing and throws a NullPointerException naming it, and otherwise passes all of them to the
 * private constructor. The two Group fields are ConstraintLayout helpers whose visibility setting
 * applies to the views they reference, so callers can show or hide a whole set at once through
 * them.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.viewpager.NonSwipePager;
import com.zenlazo.learn.app.kana.detail.KanaExampleView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set once in the constructor, so a binding keeps the same view references
 * for as long as it is held.
 */
public final class FragmentWordReciteBinding implements ViewBinding {
    public final ColorButton buttonEasy;
    public final ColorButton buttonNext;
    public final FrameLayout content;
    /**
     * A ConstraintLayout Group; changing its visibility changes the visibility of every view it
     * references in the layout.
     */
    public final Group groupWordDetail;
    public final Group groupWordStudy;
    /**
     * Guidelines are layout helpers that are not drawn; they are bound like the other views, so
     * removing one from the layout makes bind fail.
     */
    public final Guideline guideline31;
    public final Guideline guideline32;
    public final Guideline guideline35;
    public final ImageView imageSearch;
    public final ImageView imageSetting;
    public final ImageView imageView;
    public final ImageView imageVoice;
    public final KanaExampleView kanaWord;
    public final ConstraintLayout layoutRecite;
    /**
     * Private and returned by getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final TextView textLastWord;
    public final TextView textReviewNum;
    public final TextView textTone;
    public final TextView textView8;
    public final MyToolbar toolbar;
    public final NonSwipePager viewPager;
    /**
     * A plain View, so bind stores whatever view has the id view_touch without a cast.
     */
    public final View viewTouch;

    /**
     * Twenty-two arguments in field declaration order with rootView first; many share a type, such
     * as four ImageViews, four TextViews and three Guidelines, so a swapped pair in the call from
     * bind would compile but bind the wrong views.
     */
    private FragmentWordReciteBinding(RelativeLayout rootView, ColorButton buttonEasy, ColorButton buttonNext, FrameLayout content, Group groupWordDetail, Group groupWordStudy, Guideline guideline31, Guideline guideline32, Guideline guideline35, ImageView imageSearch, ImageView imageSetting, ImageView imageView, ImageView imageVoice, KanaExampleView kanaWord, ConstraintLayout layoutRecite, TextView textLastWord, TextView textReviewNum, TextView textTone, TextView textView8, MyToolbar toolbar, NonSwipePager viewPager, View viewTouch) {
        this.rootView = rootView;
        this.buttonEasy = buttonEasy;
        this.buttonNext = buttonNext;
        this.content = content;
        this.groupWordDetail = groupWordDetail;
        this.groupWordStudy = groupWordStudy;
        this.guideline31 = guideline31;
        this.guideline32 = guideline32;
        this.guideline35 = guideline35;
        this.imageSearch = imageSearch;
        this.imageSetting = imageSetting;
        this.imageView = imageView;
        this.imageVoice = imageVoice;
        this.kanaWord = kanaWord;
        this.layoutRecite = layoutRecite;
        this.textLastWord = textLastWord;
        this.textReviewNum = textReviewNum;
        this.textTone = textTone;
        this.textView8 = textView8;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.viewTouch = viewTouch;
    }

    @Override // viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentWordReciteBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root's XML layout parameters
        // have no container to be resolved against.
        return inflate(inflater, null, false);
    }

    public static FragmentWordReciteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only provides layout parameters; attaching happens
        // in the separate addView call, which throws NullPointerException if attachToParent is
        // true and parent is null.
        View root = inflater.inflate(R.layout.fragment_word_recite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWordReciteBinding bind(View rootView) {
        // id tracks the lookup in progress so the throw at the end names the first missing view;
        // for example, if image_search is absent, id holds R.id.image_search, the message names
        // it, and the twelve lookups after it never run.
        int id = R.id.button_easy;
        // findChildViewById returns null when no descendant of rootView has the id, which feeds
        // the null checks; the cast throws ClassCastException if the view found has another type.
        ColorButton colorButton = (ColorButton) ViewBindings.findChildViewById(rootView, R.id.button_easy);
        if (colorButton != null) {
            id = R.id.button_next;
            ColorButton colorButton2 = (ColorButton) ViewBindings.findChildViewById(rootView, R.id.button_next);
            if (colorButton2 != null) {
                id = R.id.content;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.content);
                if (frameLayout != null) {
                    id = R.id.group_word_detail;
                    Group group = (Group) ViewBindings.findChildViewById(rootView, R.id.group_word_detail);
                    if (group != null) {
                        id = R.id.group_word_study;
                        Group group2 = (Group) ViewBindings.findChildViewById(rootView, R.id.group_word_study);
                        if (group2 != null) {
                            id = R.id.guideline31;
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline31);
                            if (guideline != null) {
                                id = R.id.guideline32;
                                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline32);
                                if (guideline2 != null) {
                                    id = R.id.guideline35;
                                    Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline35);
                                    if (guideline3 != null) {
                                        id = R.id.image_search;
                                        // Local names are numbered by type and do not match the
                                        // fields: imageView holds image_search, imageView2
                                        // image_setting, imageView3 the view with id imageView,
                                        // and imageView4 image_voice; the constructor call puts
                                        // each in the matching field.
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_search);
                                        if (imageView != null) {
                                            id = R.id.image_setting;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_setting);
                                            if (imageView2 != null) {
                                                id = R.id.imageView;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
                                                if (imageView3 != null) {
                                                    id = R.id.image_voice;
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_voice);
                                                    if (imageView4 != null) {
                                                        id = R.id.kana_word;
                                                        KanaExampleView kanaExampleView = (KanaExampleView) ViewBindings.findChildViewById(rootView, R.id.kana_word);
                                                        if (kanaExampleView != null) {
                                                            id = R.id.layout_recite;
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_recite);
                                                            if (constraintLayout != null) {
                                                                id = R.id.text_last_word;
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_last_word);
                                                                if (textView != null) {
                                                                    id = R.id.text_review_num;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_review_num);
                                                                    if (textView2 != null) {
                                                                        id = R.id.text_tone;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_tone);
                                                                        if (textView3 != null) {
                                                                            id = R.id.textView8;
                                                                            // textView4 holds the view with id textView8;
                                                                            // textView through textView3 hold text_last_word,
                                                                            // text_review_num and text_tone in that order.
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView8);
                                                                            if (textView4 != null) {
                                                                                id = R.id.toolbar;
                                                                                MyToolbar myToolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                                if (myToolbar != null) {
                                                                                    id = R.id.view_pager;
                                                                                    // The view with id view_pager must be a
                                                                                    // NonSwipePager for this cast to succeed; a plain
                                                                                    // pager declared in the layout would make bind throw
                                                                                    // ClassCastException.
                                                                                    NonSwipePager nonSwipePager = (NonSwipePager) ViewBindings.findChildViewById(rootView, R.id.view_pager);
                                                                                    if (nonSwipePager != null) {
                                                                                        id = R.id.view_touch;
                                                                                        // Twenty-first and last lookup; no cast is needed
                                                                                        // because the field is typed as View.
                                                                                        View view = ViewBindings.findChildViewById(rootView, R.id.view_touch);
                                                                                        if (view != null) {
                                                                                            // Runs only when all twenty-one lookups returned a
                                                                                            // view; the root is then cast to RelativeLayout, so
                                                                                            // binding a root of another type throws
                                                                                            // ClassCastException.
                                                                                            return new FragmentWordReciteBinding((RelativeLayout) rootView, colorButton, colorButton2, frameLayout, group, group2, guideline, guideline2, guideline3, imageView, imageView2, imageView3, imageView4, kanaExampleView, constraintLayout, textView, textView2, textView3, textView4, myToolbar, nonSwipePager, view);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the resource name for id, so the message points to the layout
        // entry that was not found rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
