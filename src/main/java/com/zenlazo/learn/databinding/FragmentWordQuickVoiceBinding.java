/*
 * Binds the views of the fragment_word_quick_voice layout into one object with a public final
 * field for each of seventeen child views, grouped under a RelativeLayout root. The two inflate
 * overloads inflate the layout and pass its root to bind, which looks up each child by id in a
 * fixed order and builds the binding only when all of them exist. The first lookup that returns
 * null stops the chain and is reported by name in a NullPointerException. Once built, the binding
 * holds the same view objects for its whole life; inflating again gives a new binding instead of
 * changing this one.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.kana.detail.KanaExampleView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and set once by the private constructor; callers reach the views
 * through these fields instead of calling findViewById again.
 */
public final class FragmentWordQuickVoiceBinding implements ViewBinding {
    public final ColorButton buttonAction;
    public final Guideline guideline30;
    public final ImageView imageVoice;
    public final KanaExampleView kanaWord;
    public final ConstraintLayout layoutContent;
    public final LinearLayout layoutInter;
    public final LinearLayout layoutRepeatNum;
    public final RelativeLayout layoutSetting;
    public final LinearLayout layoutTimeInterval;
    /**
     * Private and exposed only through getRoot, whose return type is narrowed from View to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final SwitchCompat switchLoop;
    public final TextView textKanji;
    public final TextView textLastWord;
    public final ColorButton textRepeatNum;
    public final TextView textReviewNum;
    public final ColorButton textTimeInterval;
    public final TextView textTone;
    public final MyToolbar toolbar;

    /**
     * Arguments follow the field declaration order with rootView first; because several share a
     * type (four TextViews, three ColorButtons, three LinearLayouts), swapping two of them in the
     * call from bind would still compile but would bind the wrong views.
     */
    private FragmentWordQuickVoiceBinding(RelativeLayout rootView, ColorButton buttonAction, Guideline guideline30, ImageView imageVoice, KanaExampleView kanaWord, ConstraintLayout layoutContent, LinearLayout layoutInter, LinearLayout layoutRepeatNum, RelativeLayout layoutSetting, LinearLayout layoutTimeInterval, SwitchCompat switchLoop, TextView textKanji, TextView textLastWord, ColorButton textRepeatNum, TextView textReviewNum, ColorButton textTimeInterval, TextView textTone, MyToolbar toolbar) {
        this.rootView = rootView;
        this.buttonAction = buttonAction;
        this.guideline30 = guideline30;
        this.imageVoice = imageVoice;
        this.kanaWord = kanaWord;
        this.layoutContent = layoutContent;
        this.layoutInter = layoutInter;
        this.layoutRepeatNum = layoutRepeatNum;
        this.layoutSetting = layoutSetting;
        this.layoutTimeInterval = layoutTimeInterval;
        this.switchLoop = switchLoop;
        this.textKanji = textKanji;
        this.textLastWord = textLastWord;
        this.textRepeatNum = textRepeatNum;
        this.textReviewNum = textReviewNum;
        this.textTimeInterval = textTimeInterval;
        this.textTone = textTone;
        this.toolbar = toolbar;
    }

    @Override // viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentWordQuickVoiceBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, so the root's own XML layout parameters
        // are not resolved against any container.
        return inflate(inflater, null, false);
    }

    public static FragmentWordQuickVoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the parent only supplies layout parameters; attaching is
        // done by the separate addView call, which throws NullPointerException when attachToParent
        // is true but parent is null.
        View root = inflater.inflate(R.layout.fragment_word_quick_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWordQuickVoiceBinding bind(View rootView) {
        // id is updated before each lookup so that, when one returns null, the final throw names
        // that view; for example, if layout_setting is missing, id holds R.id.layout_setting, the
        // message names it, and the nine lookups after it are skipped.
        int id = R.id.button_action;
        // findChildViewById searches the descendants of rootView and returns null when no view has
        // the id, which is what drives the null checks; the cast throws ClassCastException if the
        // view found has a different type.
        ColorButton colorButton = (ColorButton) ViewBindings.findChildViewById(rootView, R.id.button_action);
        if (colorButton != null) {
            id = R.id.guideline30;
            // The cast to Guideline means the layout must declare a Guideline with this id, or
            // binding fails before any later view is checked.
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline30);
            if (guideline != null) {
                id = R.id.image_voice;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_voice);
                if (imageView != null) {
                    id = R.id.kana_word;
                    KanaExampleView kanaExampleView = (KanaExampleView) ViewBindings.findChildViewById(rootView, R.id.kana_word);
                    if (kanaExampleView != null) {
                        id = R.id.layout_content;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_content);
                        if (constraintLayout != null) {
                            id = R.id.layout_inter;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_inter);
                            if (linearLayout != null) {
                                id = R.id.layout_repeat_num;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_repeat_num);
                                if (linearLayout2 != null) {
                                    id = R.id.layout_setting;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layout_setting);
                                    if (relativeLayout != null) {
                                        id = R.id.layout_time_interval;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_time_interval);
                                        if (linearLayout3 != null) {
                                            id = R.id.switch_loop;
                                            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switch_loop);
                                            if (switchCompat != null) {
                                                id = R.id.text_kanji;
                                                // Local names are numbered by type, not by id:
                                                // textView is text_kanji, textView2 text_last_word,
                                                // textView3 text_review_num and textView4 text_tone,
                                                // and the constructor call below puts each in the
                                                // matching slot.
                                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_kanji);
                                                if (textView != null) {
                                                    id = R.id.text_last_word;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_last_word);
                                                    if (textView2 != null) {
                                                        id = R.id.text_repeat_num;
                                                        // The view with id text_repeat_num is cast to
                                                        // ColorButton, as is text_time_interval below, so
                                                        // changing either view's type in the layout makes
                                                        // bind throw ClassCastException.
                                                        ColorButton colorButton2 = (ColorButton) ViewBindings.findChildViewById(rootView, R.id.text_repeat_num);
                                                        if (colorButton2 != null) {
                                                            id = R.id.text_review_num;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_review_num);
                                                            if (textView3 != null) {
                                                                id = R.id.text_time_interval;
                                                                ColorButton colorButton3 = (ColorButton) ViewBindings.findChildViewById(rootView, R.id.text_time_interval);
                                                                if (colorButton3 != null) {
                                                                    id = R.id.text_tone;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_tone);
                                                                    if (textView4 != null) {
                                                                        id = R.id.toolbar;
                                                                        // Seventeenth and last lookup; the constructor below
                                                                        // runs only when this and all sixteen earlier ones
                                                                        // returned a view.
                                                                        MyToolbar myToolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                        if (myToolbar != null) {
                                                                            // The root is cast to RelativeLayout, so a root of
                                                                            // any other type makes bind throw ClassCastException
                                                                            // even when every child was found.
                                                                            return new FragmentWordQuickVoiceBinding((RelativeLayout) rootView, colorButton, guideline, imageView, kanaExampleView, constraintLayout, linearLayout, linearLayout2, relativeLayout, linearLayout3, switchCompat, textView, textView2, colorButton2, textView3, colorButton3, textView4, myToolbar);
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
        // Reached only after a failed lookup; getResourceName turns the id into its resource name
        // so the message points at the layout entry rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
