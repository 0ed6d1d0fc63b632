/*
 * Gives the TwinklingRefreshLayout pull-to-refresh container the app's look. Each constructor path
 * runs init, which installs a SinaRefreshView header with the app's arrow drawable and a fixed
 * text colour, and sets a LoadingView as the bottom view.
 */
package com.zaldelor.cashregister.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.zaldelor.cashregister.R;

public class TwinklingLayout extends TwinklingRefreshLayout{
    public TwinklingLayout(Context context) {
        this(context, null, 0);
        init(context);
    }

    public TwinklingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public TwinklingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.arrow);
        // The value is ARGB with alpha 0xff, so the header text is fully opaque.
        headerView.setTextColor(0xff745D5C);
        setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(context);
        setBottomView(loadingView);
    }

}
