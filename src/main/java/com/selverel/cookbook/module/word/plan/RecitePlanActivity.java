/*
 * Runs the screen where a user picks one of their recite plans from a horizontal list, sets its
 * daily word count on a wheel, and saves, deletes or resets plans. onCreate resets edit mode and
 * calls setupViews, which builds the toolbar, the list, the wheel and the text views in that
 * order. Selecting a plan in the list calls selectPlan, which fills the fields plan,
 * selectedPlanIndex and dailyWordNum. The wheel and savePlan then read those fields. Delete and
 * reset each show a confirmation dialog, run the storage work through a subscriber chain, then
 * update the list and selection when it succeeds.
 */
package com.selverel.cookbook.module.word.plan;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.selverel.cookbook.common.view.picker.WordPlanWheelView;
import com.selverel.cookbook.module.word.data.RecitePlanManager;
import com.selverel.cookbook.module.word.data.WordRepository;
import com.selverel.cookbook.module.word.entity.RecitePlan;
import com.selverel.cookbook.module.word.plan.wordbook.WordBookListActivity;
import com.alsania.base.BaseActivity;
import com.alsania.base.common.util.ToastUtils;
import com.alsania.japanese.word.R;

import d.f_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecitePlanActivity extends BaseActivity {
    private WordPlanWheelView wheelView;
    private View wheelLayout;
    private RecyclerView recyclerView;
    private RecitePlanAdapter adapter;
    private TextView editPlanText;

    /**
     * Static, so it outlives any one instance of the screen; onCreate sets it back to false. While
     * true, taps on list items do not switch plans.
     */
    public static boolean editMode;
    private TextView tipsText;
    /**
     * Position of the selected plan in the list, or -1 when none is selected, for example after
     * the selected plan is deleted.
     */
    private int selectedPlanIndex = -1;
    private RecitePlan plan;
    private View editModeView;
    /**
     * Daily-count choices shown on the wheel, in ascending order; a wheel index is looked up in
     * this list.
     */
    private List<Integer> wordNumOptions;
    /**
     * Daily count the user has picked but not yet saved. It starts at 0 and is set by selectPlan
     * or by a wheel pick; savePlan rejects 0 unless the plan is finished.
     */
    private int dailyWordNum;
    private TextView doneTipsText;

    /**
     * setupWheel must run before bindViews, because bindViews reads plan and wheelView, which
     * setupWheel sets. selectPlan uses the text views from bindViews, so it only works once this
     * has finished.
     */
    private void setupViews() {
        setupToolbar();
        setupRecycler();
        setupWheel();
        bindViews();
    }

    /**
     * The plan fields are assigned before showEndDate, because showEndDate reads this.plan for the
     * book name and counts and takes only the date as a parameter. For a finished plan with 300 of
     * 300 words recited, the wheel is hidden and the done tip is shown.
     */
    private void selectPlan(int position) {
        markSelected(position);
        RecitePlanItem item = adapter.j(position);
        RecitePlan plan = item.getPlan();
        if (plan.getTotalRecitedNum() == plan.getTotalWordNum()) {
            wheelView.setVisibility(View.INVISIBLE);
            doneTipsText.setVisibility(View.VISIBLE);
            wheelLayout.setVisibility(View.INVISIBLE);
        } else {
            wheelView.setVisibility(View.VISIBLE);
            doneTipsText.setVisibility(View.INVISIBLE);
            wheelLayout.setVisibility(View.VISIBLE);
        }
        updateWheel(plan);
        selectedPlanIndex = position;
        this.plan = plan;
        dailyWordNum = plan.getDailyWordNum();
        showEndDate(this.plan.getEndTime());
    }

    /**
     * Builds the tip text from the book name, the words left and the end date in Chinese
     * year-month-day form. For a book of 500 words with 120 recited, it shows 380 left. It does
     * nothing while plan is null.
     */
    private void showEndDate(long endTime) {
        if (plan != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
            String dateStr = dateFormat.format(endTime);
            tipsText.setText(plan.getWordBookName()
                    + "（剩余" + (plan.getTotalWordNum() - plan.getTotalRecitedNum()) + "个单词）" + "\n计划完成时间" + dateStr);
        }
    }

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, RecitePlanActivity.class));
    }

    /**
     * The options are built from the words not yet recited plus the words recited today. For
     * example, 500 total, 120 recited and 20 today gives options for 400 words. The default option
     * is based on only the 380 remaining. When the plan's saved daily count is one of the options,
     * the wheel moves to it.
     */
    private void updateWheel(RecitePlan plan) {
        if (plan != null) {
            wordNumOptions = PlanUtils.getDailyWordNumOptions(plan.getTotalWordNum() - plan.getTotalRecitedNum() + plan.getTodayRecitedNum());
            Collections.sort(wordNumOptions, new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2) {
                    return o1 - o2;
                }
            });
            wheelView.setItems(wordNumOptions, PlanUtils.getDefaultOption(plan.getTotalWordNum() - plan.getTotalRecitedNum(), wordNumOptions));
            if (wordNumOptions.contains(plan.getDailyWordNum())) {
                int index = wordNumOptions.indexOf(plan.getDailyWordNum());
                wheelView.setSelectedIndex(index);
            }
        }

    }

    /**
     * The confirm button runs deletePlan; the cancel button does nothing.
     */
    private void confirmDelete(final RecitePlanItem item) {
        new AlertDialog.Builder(this)
                .a("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deletePlan(item);
                    }
                })
                .b("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .a(false)
                .a("卡卡君提示")
                .b("是否删除该计划？")
                .c();
    }


    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.recite_plan_toolbar);
        // The navigation button works like the back key: it leaves edit mode first and only closes
        // the screen when edit mode is already off.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitOrCancelEdit();
            }
        });
        toolbar.setTitle("我的计划");
    }


    /**
     * Leaves exactly one item marked, the one at position, and clears the mark on all others. A
     * position outside the list clears every mark.
     */
    private void markSelected(int position) {
        List<RecitePlanItem> list = adapter.k();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            RecitePlanItem item = list.get(i);
            if (position == i) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
        adapter.e();
    }

    /**
     * The progress dialog is cancelled both on success and on error.
     */
    private void deletePlan(final RecitePlanItem item) {
        final AlertDialog progressDialog = new AlertDialog.Builder(this)
                .a(false)
                .b("正在删除该计划，请稍后...")
                .b();
        progressDialog.show();
        d.b_2.a(new d.b_2.a_2<Boolean>() {
            @Override
            public void call(f_2<? super Boolean> subscriber) {
                // Removes the plan from the plan manager and then its words from the word
                // repository, before it reports true.
                RecitePlanManager.getInstance().deletePlan(item.getPlan());
                WordRepository.getInstance().deletePlanWords(item.getPlan());
                subscriber.a_(true);
                subscriber.a();
            }
        }).b(d.g.a_2.a())
                .a(d.a.b.a_2.a())
                .b(new f_2<Boolean>() {
                    @Override
                    public void a_(Boolean aBoolean) {
                        adapter.a(item);
                        adapter.e();
                        // Only deleting the selected plan changes the selection: the first
                        // remaining plan becomes selected. If none remain, plan stays null, and
                        // savePlan then shows its failure toast.
                        if (item.getPlan().equals(plan)) {
                            plan = null;
                            selectedPlanIndex = -1;
                            if (adapter.k().size() > 0) {
                                selectPlan(0);
                            }
                        }
                        progressDialog.cancel();
                    }

                    @Override
                    public void a() {
                    }

                    @Override
                    public void a(Throwable e) {
                        ToastUtils.show(getApplicationContext(), "计划删除失败了~");
                        progressDialog.cancel();
                    }
                });
    }

    private void setupRecycler() {
        recyclerView = (RecyclerView) findViewById(R.id.recite_plan_recycler);
        // Items are built in the order getAllPlans returns them, so a list position matches an
        // index in that list. The item marked at first is each plan whose isLearning is true.
        List<RecitePlan> plans = RecitePlanManager.getInstance().getAllPlans();
        List<RecitePlanItem> items = new ArrayList<>();
        for (RecitePlan plan : plans) {
            RecitePlanItem item = new RecitePlanItem();
            item.setPlan(plan);
            item.setSelected(plan.isLearning());
            items.add(item);
        }
        adapter = new RecitePlanAdapter(this, items);
        adapter.setListener(new RecitePlanViewHolder.Listener() {
            @Override
            public void onDelete(RecitePlanItem item) {
                confirmDelete(item);
            }

            @Override
            public void onReset(RecitePlanItem item) {
                confirmReset(item);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.a(new com.jude.easyrecyclerview.a.d_2.d_3() {
            @Override
            public void a(int position) {
                // Plans can only be switched outside edit mode
                if (!editMode && position != selectedPlanIndex) {
                    selectPlan(position);
                }
            }
        });
    }

    /**
     * Only previews the result: it stores the count and shows the end date it would give, but does
     * not change the plan until savePlan. It relies on plan being non-null, because wheel options
     * are only loaded for a non-null plan.
     */
    private void onWheelItemSelected(int index) {
        Integer value = wordNumOptions.get(index);
        dailyWordNum = value;
        RecitePlan plan = RecitePlanActivity.this.plan;
        // The day count comes from the remaining words and the chosen daily count, and the end
        // date is derived from that day count.
        Date endDate = PlanUtils.calcEndDate(PlanUtils.calcDays(plan.getTotalWordNum() - plan.getTotalRecitedNum(), value));
        showEndDate(endDate.getTime());
    }


    /**
     * The confirm button runs resetPlan; the cancel button does nothing.
     */
    private void confirmReset(final RecitePlanItem item) {
        new AlertDialog.Builder(this)
                .a("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        resetPlan(item);
                    }
                })
                .b("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .a(false)
                .a("卡卡君提示")
                .b("重置后将重新学习，是否重置该计划？")
                .c();
    }

    private void setupWheel() {
        wheelView = (WordPlanWheelView) findViewById(R.id.recite_plan_wheel_view);
        wheelView.setLineSpaceMultiplier(2.5f);
        wheelView.setPadding(-1);
        wheelView.setTextSize(16);
        wheelView.setTextColor(0xFFBBBBBB, 0xFF03A9F4);
        wheelView.setDividerConfig(new WordPlanWheelView.DividerConfig());
        wheelView.setOffset(3);
        wheelView.setCycleDisable(true);
        wheelView.setOnItemSelectListener(new WordPlanWheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                onWheelItemSelected(index);
            }
        });
        // Starts on the manager's current plan, and its index in getAllPlans becomes
        // selectedPlanIndex. A tap on that same position then does not call selectPlan again.
        plan = RecitePlanManager.getInstance().getCurrentPlan();
        updateWheel(plan);
        if (plan != null) {
            List<RecitePlan> list = RecitePlanManager.getInstance().getAllPlans();
            if (list.contains(plan)) {
                selectedPlanIndex = list.indexOf(plan);
            }
        }
    }

    private void resetPlan(final RecitePlanItem item) {
        final AlertDialog progressDialog = new AlertDialog.Builder(this)
                .a(false)
                .b("正在重置该计划，请稍后...")
                .b();
        progressDialog.show();
        d.b_2.a(new d.b_2.a_2<Boolean>() {
            @Override
            public void call(f_2<? super Boolean> subscriber) {
                RecitePlanManager.getInstance().resetPlan(item.getPlan());
                WordRepository.getInstance().resetPlanWords(item.getPlan());
                subscriber.a_(true);
                subscriber.a();
            }
        }).b(d.g.a_2.a())
                .a(d.a.b.a_2.a())
                .b(new f_2<Boolean>() {
                    @Override
                    public void a_(Boolean aBoolean) {
                        // After the reset, the first plan is selected and edit mode is toggled.
                        // onPlanReset on the manager runs only after the storage reset has
                        // succeeded.
                        selectPlan(0);
                        toggleEditMode();
                        RecitePlanManager.getInstance().onPlanReset(item.getPlan());
                        progressDialog.cancel();
                    }

                    @Override
                    public void a() {
                    }

                    @Override
                    public void a(Throwable e) {
                        ToastUtils.show(getApplicationContext(), "计划重置失败了~");
                        progressDialog.cancel();
                    }
                });
    }

    private void bindViews() {
        tipsText = (TextView) findViewById(R.id.recite_plan_txt_tips);
        doneTipsText = (TextView) findViewById(R.id.recite_plan_txt_done_tips);
        wheelLayout = findViewById(R.id.recite_plan_layout_wheel_view);
        editModeView = findViewById(R.id.recite_plan_view_edit_mode);
        editModeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEditMode();
            }
        });
        findViewById(R.id.recite_plan_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePlan();
            }
        });
        // Uses plan as set by setupWheel, which is null when there is no current plan.
        if (plan != null) {
            showEndDate(plan.getEndTime());
        }
        findViewById(R.id.recite_plan_txt_add_plan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordBookListActivity.launch(RecitePlanActivity.this, false);
            }
        });
        editPlanText = (TextView) findViewById(R.id.recite_plan_txt_edit_plan);
        editPlanText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEditMode();
            }
        });

        // Hides the wheel at startup when the current plan is already fully recited, as selectPlan
        // does for later selections.
        if (plan != null && plan.getTotalRecitedNum() == plan.getTotalWordNum()) {
            wheelView.setVisibility(View.INVISIBLE);
            doneTipsText.setVisibility(View.VISIBLE);
            wheelLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both branches refresh the list after flipping the flag, so the items can show the new mode.
     */
    private void toggleEditMode() {
        if (editMode) {
            editModeView.setVisibility(View.GONE);
            editPlanText.setText("编辑");
            editMode = false;
            adapter.e();
        } else {
            editModeView.setVisibility(View.VISIBLE);
            editPlanText.setText("取消编辑");
            editMode = true;
            adapter.e();
            // Entering edit mode selects the first plan, if any. Leaving it keeps the current
            // selection.
            if (adapter.k().size() > 0) {
                selectPlan(0);
            }
        }
    }

    private void savePlan() {
        // A finished plan is saved even when the daily count is 0, because it has no words left to
        // schedule.
        if (plan != null && (dailyWordNum != 0 || plan.getTotalRecitedNum() == plan.getTotalWordNum())) {
            // Recompute days and end time only when the daily count changed on an unfinished plan
            if (plan.getDailyWordNum() != dailyWordNum && plan.getTotalRecitedNum() != plan.getTotalWordNum()) {
                plan.setDailyWordNum(dailyWordNum);
                int days = PlanUtils.calcDays(plan.getTotalWordNum() - plan.getTotalRecitedNum(), dailyWordNum);
                plan.setDays(days);
                plan.setEndTime(PlanUtils.calcEndDate(days).getTime());
            }
            // The plan is passed to updatePlan and the screen closes whether or not the count
            // changed.
            RecitePlanManager.getInstance().updatePlan(plan);
            finish();
        } else {
            ToastUtils.show(this, "计划更改失败,请重新选择~");
        }
    }

    /**
     * Both the back key and the toolbar use this, so back never closes the screen while edit mode
     * is on.
     */
    private void exitOrCancelEdit() {
        if (editMode) {
            toggleEditMode();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recite_plan);
        // Needed because the static flag may still be true from an earlier instance of this
        // screen.
        editMode = false;
        setupViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // The back key is always consumed here; every other key goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOrCancelEdit();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
