/*
 * Full-screen image browser that pages through a list of image URLs, with a horizontal thumbnail
 * strip and left/right buttons. initView reads the URLs and the starting index from the intent and
 * fills a ViewPager with one PhotoDetailFragment per URL. initAdapter builds the strip, where each
 * item carries a checked flag. pagerPosition is the shared current index: tapping a thumbnail or
 * pressing an arrow moves the pager, and onPageSelected then updates the button states and the
 * thumbnail selection. initView must run before initAdapter, which needs urls and pagerPosition,
 * and initListener must run last because it uses mBottomPhotoAdapter.
 */
package com.zaldelor.cashregister.ui.clothinQuery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.BottomPhotoAdapter;
import com.zaldelor.cashregister.base.BaseActivity;
import com.zaldelor.cashregister.bean.ProductRelImgBean;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.left_btn)
    Button leftBtn;
    @BindView(R.id.right_btn)
    Button rightBtn;
    private BottomPhotoAdapter mBottomPhotoAdapter;
    /**
     * Index of the page on screen; onPageSelected keeps it in step with the pager, and the arrow
     * buttons also change it directly before moving the pager.
     */
    private int pagerPosition;
    private ArrayList<String> urls;
    /**
     * Holds one entry per URL in the same order, so an index names the same image in the pager and
     * in the strip.
     */
    private List<ProductRelImgBean> mBottomData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        initView();
        initAdapter();
        initListener();
    }

    @Override
    protected void initView() {
        // The launching intent must supply this list, since urls.size() is read unguarded below
        // and in initAdapter.
        urls = getIntent().getStringArrayListExtra("param1");
        pagerPosition = getIntent().getIntExtra("param2", 0);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        mViewPager.setAdapter(mAdapter);
        // Keeps every page's fragment alive; with 5 images the limit is 4, so no page is rebuilt
        // while browsing.
        mViewPager.setOffscreenPageLimit(urls.size() - 1);
        // No page-change listener is registered yet, so this does not fire onPageSelected; that is
        // why setStateButton is called directly on the next line.
        mViewPager.setCurrentItem(pagerPosition, false);
        setStateButton();
    }

    private void initAdapter() {
        for (int i = 0; i < urls.size(); i++) {
            // Only the index equal to the starting page gets a true flag, so at most one thumbnail
            // starts checked.
            ProductRelImgBean mProductRelImgBean = new ProductRelImgBean(urls.get(i), (pagerPosition == i));
            mBottomData.add(mProductRelImgBean);
        }
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBottomPhotoAdapter = new BottomPhotoAdapter(this, mBottomData);
        recyclerView.setAdapter(mBottomPhotoAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mViewPager.addOnPageChangeListener(mOnPageChange);
        mBottomPhotoAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * A thumbnail tap moves the pager. The onPageSelected it triggers calls setBottomSelect again
     * with false, and that second call does nothing because the item is already checked.
     */
    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup parent, View view, Object itemObject, int pos) {
            super.onItemClick(parent, view, itemObject, pos);
            setBottomSelect(pos, true);
        }
    };

    /**
     * 设置底部按钮的样式
     */
    private void setBottomSelect(int pos, boolean isSetCurrentItem) {
        // An already-checked item returns at once, which absorbs repeat taps and the echo from
        // onPageSelected. Otherwise this item is checked and every other one unchecked, so exactly
        // one stays checked. The pager is moved only for taps (true), because on a swipe it is
        // already on that page.
        ProductRelImgBean mitemLever = mBottomPhotoAdapter.getItem(pos);
        if (!mitemLever.isCheck()) {
            mitemLever.setCheck(!mitemLever.isCheck());
            List<ProductRelImgBean> mData = mBottomPhotoAdapter.getDatas();
            for (int j = 0; j < mData.size(); j++) {
                if (pos != j)
                    mData.get(j).setCheck(false);
            }
            if (isSetCurrentItem) {
                pagerPosition = pos;
                mViewPager.setCurrentItem(pagerPosition, false);
            }
            mBottomPhotoAdapter.notifyDataSetChanged();
        }
    }

    private ViewPager.OnPageChangeListener mOnPageChange = new ViewPager.OnPageChangeListener() {
        public void onPageScrollStateChanged(int state) {

        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // Swipes and programmatic moves both end here, so this is the single point that syncs the
        // arrows and the strip to the pager.
        public void onPageSelected(int pos) {
            pagerPosition = pos;
            setStateButton();
            setBottomSelect(pos, false);
        }
    };

    /**
     * 设置左右按钮状态
     */
    private void setStateButton() {
        // A single image is both first and last, so that case must be tested first. Example: with
        // 3 images at index 2, the last-page branch disables right and enables left.
        if (urls.size() == 1) {
            leftBtn.setEnabled(false);
            rightBtn.setEnabled(false);
            leftBtn.setBackgroundResource(R.drawable.photo_enable_left);
            rightBtn.setBackgroundResource(R.drawable.photo_enable_right);
        } else if (pagerPosition == 0) {
            leftBtn.setEnabled(false);
            rightBtn.setEnabled(true);
            rightBtn.setBackgroundResource(R.drawable.shape_phnoto_right_select);
            leftBtn.setBackgroundResource(R.drawable.photo_enable_left);
        } else if (pagerPosition == urls.size() - 1) {
            rightBtn.setEnabled(false);
            leftBtn.setEnabled(true);
            leftBtn.setBackgroundResource(R.drawable.shape_phnoto_left_select);
            rightBtn.setBackgroundResource(R.drawable.photo_enable_right);
        } else {
            rightBtn.setEnabled(true);
            leftBtn.setEnabled(true);
            rightBtn.setBackgroundResource(R.drawable.shape_phnoto_right_select);
            leftBtn.setBackgroundResource(R.drawable.shape_phnoto_left_select);
        }
    }

    /**
     * ViewPager的适配器
     */
    private class ImagePagerAdapter extends FragmentPagerAdapter {

        public ArrayList<String> fileList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of failing.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url = fileList.get(position);
            return PhotoDetailFragment.newInstance(url);
        }
    }

    @OnClick({R.id.back_btn, R.id.right_btn, R.id.left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.left_btn:
                // These bounds keep pagerPosition within 0..size-1. Moving the pager then fires
                // onPageSelected, which refreshes the buttons and thumbnails.
                if (pagerPosition != 0) {
                    pagerPosition--;
                    mViewPager.setCurrentItem(pagerPosition, false);
                }
                break;
            case R.id.right_btn:
                if (pagerPosition != urls.size() - 1) {
                    pagerPosition++;
                    mViewPager.setCurrentItem(pagerPosition, false);
                }
                break;
        }
    }
}
