// Stand-in for the CoordinatorTabLayout library (cn.hugeterry.coordinatortablayout): only what the app uses.
package cn.hugeterry.coordinatortablayout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * A collapsing header (image, toolbar with title and back arrow) above tabs titled from a
 * ViewPager. The header image and colour follow the selected tab. Children given in XML (the
 * ViewPager) are placed below the header.
 */
public class CoordinatorTabLayout extends CoordinatorLayout {
    private final AppBarLayout mAppBarLayout;
    private final CollapsingToolbarLayout mCollapsingToolbarLayout;
    private final ImageView mImageView;
    private final Toolbar mToolbar;
    private final TabLayout mTabLayout;
    private int[] mImageArray;
    private int[] mColorArray;

    public CoordinatorTabLayout(Context context) {
        this(context, null);
    }

    public CoordinatorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAppBarLayout = new AppBarLayout(context);
        mCollapsingToolbarLayout = new CollapsingToolbarLayout(context);
        mCollapsingToolbarLayout.setTitleEnabled(false);

        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        CollapsingToolbarLayout.LayoutParams imageParams =
                new CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(200));
        imageParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX);
        mCollapsingToolbarLayout.addView(mImageView, imageParams);

        mToolbar = new Toolbar(context);
        mToolbar.setTitleTextColor(Color.WHITE);
        CollapsingToolbarLayout.LayoutParams toolbarParams =
                new CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56));
        toolbarParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
        mCollapsingToolbarLayout.addView(mToolbar, toolbarParams);

        AppBarLayout.LayoutParams collapsingParams =
                new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        collapsingParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        mAppBarLayout.addView(mCollapsingToolbarLayout, collapsingParams);

        mTabLayout = new TabLayout(context);
        mTabLayout.setTabTextColors(0xB3FFFFFF, Color.WHITE);
        mTabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        mAppBarLayout.addView(mTabLayout,
                new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        addView(mAppBarLayout,
                new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Other children (the ViewPager from XML) scroll under the header, so they start below it. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        CoordinatorLayout.LayoutParams childParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        if (child != mAppBarLayout && childParams.getBehavior() == null) {
            childParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Draws the activity under the status bar; the toolbar moves down by the status bar's height. */
    public CoordinatorTabLayout setTranslucentStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
        ViewGroup.LayoutParams params = mToolbar.getLayoutParams();
        params.height = dp(56) + statusBarHeight;
        mToolbar.setLayoutParams(params);
        mToolbar.setPadding(0, statusBarHeight, 0, 0);
        return this;
    }

    public CoordinatorTabLayout setTitle(String title) {
        mToolbar.setTitle(title);
        return this;
    }

    /** With true, the toolbar shows a back arrow that closes the activity. */
    public CoordinatorTabLayout setBackEnable(Boolean canBack) {
        if (canBack) {
            DrawerArrowDrawable arrow = new DrawerArrowDrawable(getContext());
            arrow.setProgress(1f);
            arrow.setColor(Color.WHITE);
            mToolbar.setNavigationIcon(arrow);
            mToolbar.setNavigationOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = findActivity(getContext());
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
        } else {
            mToolbar.setNavigationIcon(null);
        }
        return this;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** One header image (drawable id) and one colour (colour id) per tab. */
    public CoordinatorTabLayout setImageArray(int[] imageArray, int[] colorArray) {
        mImageArray = imageArray;
        mColorArray = colorArray;
        showTab(mTabLayout.getSelectedTabPosition() < 0 ? 0 : mTabLayout.getSelectedTabPosition());
        return this;
    }

    public CoordinatorTabLayout setupWithViewPager(ViewPager viewPager) {
        mTabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        showTab(viewPager.getCurrentItem());
        return this;
    }

    private void showTab(int position) {
        if (mImageArray != null && position < mImageArray.length) {
            mImageView.setImageResource(mImageArray[position]);
        }
        if (mColorArray != null && position < mColorArray.length) {
            int color = ContextCompat.getColor(getContext(), mColorArray[position]);
            mCollapsingToolbarLayout.setContentScrimColor(color);
            mTabLayout.setBackgroundColor(color);
        }
    }
}
