/*
 * Hosts the main screen: a three-page ViewPager kept in step with a three-item bottom navigation
 * bar. onCreate runs a fixed order of SDK and plan-manager setup, then the bar and pager, then the
 * startup checks, so checkStartupState reads plans after initSdk has loaded them. The three
 * fragment fields are shared by createFragments and onSaveInstanceState. Their tags are saved into
 * the bundle and used to find the same fragments again when the activity is re-created. A back
 * press only shows a toast, and a second press within 1500 ms is needed to pass it on.
 */
package com.selverel.cookbook;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.selverel.cookbook.common.utils.view.dialog.LogoutActivityDialog;
import com.selverel.cookbook.module.core.CoreModule;
import com.selverel.cookbook.module.find.FindFragment;
import com.selverel.cookbook.module.home.HomeFragment;
import com.selverel.cookbook.module.mine.MineFragment;
import com.selverel.cookbook.module.word.manager.RecitePlanManager;
import com.selverel.cookbook.module.word.entity.RecitePlan;
import com.selverel.cookbook.module.word.plan.wordbook.WordBookListActivity;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.AccountCallbacks;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.error.ApiError;
import com.alsania.base.update.UpdateManager;
import com.alsania.japanese.word.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * The three pages, in pager order; onSaveInstanceState reads their tags, so createFragments
     * must have set them first.
     */
    private Fragment homeFragment;
    private Fragment categoryFragment;
    private Fragment mineFragment;

    /**
     * Bundle keys under which each fragment's FragmentManager tag is saved and later looked up.
     */
    private String homeTag = "tab_home";
    private String categoryTag = "tab_category";
    private String mineTag = "tab_mine";

    private ViewPager viewPager;
    private AHBottomNavigation bottomNavigation;


    /**
     * Adapter over a fixed list in which the list position is the page index. That order must
     * match the bottom bar items, because each side uses the other's position directly.
     */
    static class FragmentListAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;


        public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Must run before checkStartupState, which reads the plans loaded here.
     */
    private void initSdk() {
        FeedbackAPI.init(getApplication(), "", "");
        CoreModule.getInstance().init(getApplicationContext());
        RecitePlanManager.getInstance().init(getApplicationContext());
        RecitePlanManager.getInstance().loadPlans();
    }

    private void initUi(Bundle savedInstanceState) {
        // The bar is built first so that bottomNavigation is already assigned when the pager's
        // page listener uses it.
        setupBottomBar();
        setupPager(savedInstanceState);
    }

    /**
     * With at least one plan, the user may be asked to bind a phone and an update check runs. With
     * a null or empty plan list, the word book list opens instead. The login check runs in both
     * cases: failure shows a logout dialog with the error message, and success does nothing.
     */
    private void checkStartupState() {
        List<RecitePlan> plans = RecitePlanManager.getInstance().getPlans();
        if ( plans != null && !plans.isEmpty() ) {
            promptPhoneBinding();
            UpdateManager.check(this);
        } else {
            WordBookListActivity.launch(this, true);
        }
        AccountManager.checkLogin(this, new AccountCallbacks.AccountResultListener() {
            @Override
            public void onSuccess(MyUser user) {
                
            }

            @Override
            public void onFailure(ApiError error) {
                LogoutActivityDialog.show(MainActivity.this,error.getMessage());
            }
        });
    }

    private void setupPager(Bundle savedInstanceState) {
        viewPager = (ViewPager) findViewById(R.id.main_pager);
        // A limit of 2 keeps both other pages alive from any of the three positions, so all three
        // fragments stay attached while switching.
        viewPager.setOffscreenPageLimit(2);
        List<android.support.v4.app.Fragment> fragments = createFragments(savedInstanceState);
        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentListAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i("MainActivity", "onPageSelected = " + position);
                // Mirrors swipes onto the bar so its selected item always shows the visible page.
                bottomNavigation.setCurrentItem(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * On first creation this builds new fragments. On re-creation the FragmentManager has already
     * restored the old instances, so they are found by the tags saved in onSaveInstanceState
     * rather than created again. The list order home, category (FindFragment), mine must match the
     * bar items.
     */
    private List<Fragment> createFragments(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        if ( savedInstanceState == null) {
            // First creation.
            homeFragment = HomeFragment.newInstance();
            categoryFragment = FindFragment.newInstance();
            mineFragment = MineFragment.newInstance();
        } else {
            // Re-creation
            homeFragment = getSupportFragmentManager().findFragmentByTag(savedInstanceState.getString(homeTag));
            categoryFragment = getSupportFragmentManager().findFragmentByTag(savedInstanceState.getString(categoryTag));
            mineFragment = getSupportFragmentManager().findFragmentByTag(savedInstanceState.getString(mineTag));
        }
        fragments.add(homeFragment);
        fragments.add(categoryFragment);
        fragments.add(mineFragment);

        return fragments;
    }

    private void promptPhoneBinding() {
        MyUser user = AccountManager.getCurrentUser((Context) this);
        // Prompts only when a user is signed in, is VIP and has a null or empty mobile number; the
        // listener on one dialog button starts phone binding.
        if ( user != null && AccountManager.isVip(this) &&
                TextUtils.isEmpty(user.getMobilePhoneNumber()) ) {
            new AlertDialog.Builder(this)
                    .a("")
                    .a(false)
                    .b("\u5c0a\u656c\u7684VIP\u4f1a\u5458\uff0c\u4e3a\u4e86\u907f\u514d\u60a8\u5fd8\u8bb0VIP\u4f1a\u5458\u8d26\u53f7\uff0c\u8bf7\u7ed1\u5b9a\u60a8\u7684\u624b\u673a\u53f7\u3002\u624b\u673a\u53f7\u53ef\u7528\u4e8e\u767b\u5f55APP\u4ee5\u53ca\u627e\u56de\u5bc6\u7801\u54e6~")
                    .b("", null)
                    .a("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AccountManager.startPhoneBinding(MainActivity.this);
                        }
                    })
                    .c();
        }
    }

    /**
     * The three items are added in the same order as the pager's fragments, because a tab's
     * position is used as the page index.
     */
    private void setupBottomBar() {
        bottomNavigation = (AHBottomNavigation) findViewById(R.id.main_bottom_navigation);
        List<AHBottomNavigationItem> items = new ArrayList<AHBottomNavigationItem>();
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(R.string.home, R.drawable.ic_import_contacts_black_36dp, R.color.colorAccent);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(R.string.category, R.drawable.ic_explore_white_24dp, R.color.colorAccent);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(R.string.mine, R.drawable.ic_person_white_24dp, R.color.colorAccent);
        items.add(item1);
        items.add(item2);
        items.add(item3);
        bottomNavigation.addItems(items);
        bottomNavigation.setAccentColor(getResources().getColor(R.color.colorAccent));
        bottomNavigation.setInactiveColor(getResources().getColor(R.color.third_text));
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, boolean wasSelected) {
                Log.i("MainActivity", "onTabSelected = " + position + " wasSelected = " + wasSelected);
                // Reselecting the current tab does nothing; otherwise the pager jumps to that page
                // without smooth scrolling.
                if ( !wasSelected ) {
                    viewPager.setCurrentItem(position, false);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Order matters: plans are loaded before the UI and before the startup check that reads
        // them.
        initSdk();
        initUi(savedInstanceState);
        checkStartupState();
    }

    /**
     * Time of the last back press that showed the toast; it starts at zero, so the first press
     * always counts as a first press.
     */
    private long lastBackPressTime;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A press more than 1500 ms after the recorded one records the new time, shows a toast and
        // consumes the event. A second press within 1500 ms falls through to the default handling.
        // For example, presses at 10000 and 11200 ms are 1200 ms apart, so the second one passes
        // through.
        if ( keyCode == KeyEvent.KEYCODE_BACK ) {
            long timeInMs = System.currentTimeMillis();
            if ( timeInMs - lastBackPressTime > 1500 ) {
                lastBackPressTime = timeInMs;
                ToastUtils.show(this, "再按一次退出");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves each fragment's tag so that createFragments can find the same instances after
        // re-creation.
        outState.putString(homeTag, homeFragment.getTag());
        outState.putString(categoryTag, categoryFragment.getTag());
        outState.putString(mineTag, mineFragment.getTag());
    }
}
