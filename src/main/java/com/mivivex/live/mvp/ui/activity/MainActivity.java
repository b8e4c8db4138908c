/*
 * Hosts four tab fragments behind a RadioGroup. The fragment array is built once in initData. The
 * checked button's position among radioTabs' children is the index into that array. showTab hides
 * the visible fragment and then either shows the chosen one or adds it to frameContent the first
 * time. current starts at -1 so the first call hides nothing.
 */
package com.mivivex.live.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.mivivex.live.R;
import com.mivivex.live.mvp.ui.fragment.ArticleFragment;
import com.mivivex.live.mvp.ui.fragment.CollectionFragment;
import com.mivivex.live.mvp.ui.fragment.MainNewFragment;
import com.mivivex.live.mvp.ui.fragment.MyFragment;

/**
 * Describe:主页,底部四个标签:首页、发现、收藏、我的
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.radioTabs)
    RadioGroup radioTabs;
    private Fragment[] fragments;
    /**
     * -1 means no tab is shown yet, so showTab skips the hide step on its first call.
     */
    private int current = -1;

    public static void startMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * There is no Dagger component for this screen, so nothing is injected.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // 各页面自己画标题栏,并用viewBar让出状态栏的高度
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        fragments = new Fragment[]{MainNewFragment.newInstance(), ArticleFragment.newInstance(),
                CollectionFragment.newInstance(), MyFragment.newInstance()};
        // The index is the checked button's position among radioTabs' children, so the child order
        // must match the array order; the second child, for example, shows ArticleFragment.
        radioTabs.setOnCheckedChangeListener((group, checkedId) -> showTab(group.indexOfChild(group.findViewById(checkedId))));
        // The listener must be set before this call, so the check fires it and the home tab
        // appears.
        radioTabs.check(R.id.tabHome);
    }

    /**
     * 第一次选中时才添加该页,之后只切换显示
     */
    private void showTab(int index) {
        // Tapping the tab that is already shown does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.frameContent, fragments[index]);
        }
        // current is updated right after commit is scheduled, so the next tap hides the fragment
        // that was just shown.
        transaction.commit();
        current = index;
    }
}
