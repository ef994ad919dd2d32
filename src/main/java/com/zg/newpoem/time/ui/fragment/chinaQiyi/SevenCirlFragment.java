/*
 * Shows a turntable menu of seven entries, each of which opens ShowLaicaiActivity for one
 * LotteryCodeEnum constant. initView binds the ETurntableMenuView and chooses the content or error
 * view from a network check. initData and loadData both run init, which sizes the menu, fills it
 * from ImageItems and TextItems through getImages and getTexts, and routes taps to jump by
 * position. The two arrays and jump's cases are matched by index, so adding an entry means
 * updating all of them and the count of 7 passed in init.
 */
package com.zg.newpoem.time.ui.fragment.chinaQiyi;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.eturntable.ETurntableMenuView;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.LotteryCodeEnum;
import com.zg.newpoem.time.ui.activity.person.ShowLaicaiActivity;
import com.zg.newpoem.time.ui.fragment.BaseLoadingFragment;
import com.zg.newpoem.time.utlis.CheckUtil;
import com.zg.newpoem.time.utlis.PixelUtil;

public class SevenCirlFragment extends BaseLoadingFragment implements View.OnClickListener {


    /**
     * Index order here must match ImageItems and the case numbers in jump(), because the menu
     * reports taps by position.
     */
    public static String[] TextItems = {"双色球","大乐透","福彩3d","排列3","排列5","七乐彩","七星彩"};


    /**
     * All seven entries use the same drawable, so the menu entries differ only by their text.
     */
    public int[] ImageItems = {
            R.mipmap.ssq1, R.mipmap.ssq1, R.mipmap.ssq1, R.mipmap.ssq1, R.mipmap.ssq1,
            R.mipmap.ssq1,R.mipmap.ssq1,
    };
    @BindView(R.id.eturnable_view)
    ETurntableMenuView mETurntableMenuView;

    public static SevenCirlFragment newInstance() {
        return new SevenCirlFragment();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_five;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // The check only decides which view is shown; nothing else in this class depends on it.
        if (CheckUtil.isNetwork(getActivity())) {
            showContentView();
        } else {
            showErrorView();
        }
    }

    @Override
    protected void initData() {
        init();
    }

    private void init() {
        // Starts with square params whose side is PixelUtil.getMinLenght. The block below can
        // replace them with params scaled by 1.5 on the width when width exceeds height, and on
        // the height otherwise.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(PixelUtil.getMinLenght(getActivity()),
                PixelUtil.getMinLenght(getActivity()));

        if (PixelUtil.getMinLenght(getActivity()) * 1.5f < PixelUtil.getMinLenght(getActivity())) {
            if (PixelUtil.getWith(getActivity()) > PixelUtil.getHeight(getActivity())) {
                layoutParams =
                        new RelativeLayout.LayoutParams((int) (PixelUtil.getWith(getActivity()) * 1.5f),
                                PixelUtil.getHeight(getActivity()));
            } else {
                layoutParams =
                        new RelativeLayout.LayoutParams(PixelUtil.getWith(getActivity()),
                                (int) (PixelUtil.getHeight(getActivity()) * 1.5f));
            }
        }
        mETurntableMenuView.setLayoutParams(layoutParams);
        // Both arrays are built with 7, the full length of ImageItems and TextItems; a larger
        // count would throw in getImages.
        mETurntableMenuView.setMenuItemIconsAndTexts(getImages(7), getTexts(7));
        mETurntableMenuView.setOnMenuItemClickListener(new ETurntableMenuView.OnMenuItemClickListener() {
            @Override
            public void itemClick(View view, int pos) {
                // The tapped entry's position goes straight to jump, so menu order decides which
                // activity opens.
                jump(pos);
            }
        });
    }

    /**
     * Maps menu positions 0 to 6 onto SSQ, DLT, FUS, PLS, PLF, QLC and QXC in that order. Each
     * case starts ShowLaicaiActivity with that constant's name and type. Any other position falls
     * to default and does nothing.
     */
    public void jump(int select){
        switch (select){
            case 0:
                getActivity().startActivity(ShowLaicaiActivity.intent(getActivity(),
                        LotteryCodeEnum.SSQ.getName(),LotteryCodeEnum.SSQ.getType()));
                break;

            case 1:
                getActivity().startActivity(ShowLaicaiActivity.intent(getActivity(),
                        LotteryCodeEnum.DLT.getName(),LotteryCodeEnum.DLT.getType()));
                break;

            case 2:
                getActivity().startActivity(ShowLaicaiActivity.intent(getActivity(),
                        LotteryCodeEnum.FUS.getName(),LotteryCodeEnum.FUS.getType()));
                break;

            case 3:
                getActivity().startActivity(ShowLaicaiActivity.intent(getActivity(),
                        LotteryCodeEnum.PLS.getName(),LotteryCodeEnum.PLS.getType()));
                break;

            case 4:
                getActivity().startActivity(ShowLaicaiActivity.intent(getActivity(),
                        LotteryCodeEnum.PLF.getName(),LotteryCodeEnum.PLF.getType()));
                break;

            case 5:
                getActivity().startActivity(ShowLaicaiActivity.intent(getActivity(),
                        LotteryCodeEnum.QLC.getName(),LotteryCodeEnum.QLC.getType()));
                break;

            case 6:
                getActivity().startActivity(ShowLaicaiActivity.intent(getActivity(),
                        LotteryCodeEnum.QXC.getName(),LotteryCodeEnum.QXC.getType()));
                break;

            default:
                break;
        }
    }


    /**
     * Copies the first num entries. num must be between 0 and ImageItems.length (7); a negative
     * value throws NegativeArraySizeException.
     */
    public int[] getImages(int num) {
        int[] images = new int[num];
        for (int i = 0; i < num; i++) {
            images[i] = ImageItems[i];
        }
        return images;
    }

    /**
     * Follows the same rules as getImages: num runs from 0 to 7. Above 7 it throws
     * ArrayIndexOutOfBoundsException, and a negative value throws NegativeArraySizeException.
     */
    public String[] getTexts(int num) {
        String[] texts = new String[num];
        for (int i = 0; i < num; i++) {
            texts[i] = TextItems[i];
        }
        return texts;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void loadData() {
        // Runs init again, which re-applies the layout params, items and listener to the same menu
        // view.
        init();
    }


    @Override
    protected void initToolBarView(@Nullable View toolbarView) {

    }

    @Override
    protected int getToolBarView() {
        return -1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }

    }
}
