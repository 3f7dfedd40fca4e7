/*
 * Pager adapter for a rotating banner, where each page is a full-size, center-cropped ImageView
 * loaded from one URL in imgs. The caller must store the context and URLs with
 * setLunBoImagesAdapter before setting the adapter on the pager, because getView needs that
 * context.
 */
package com.example.hp.cloudbying.shouye;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 轮播图适配器：每页一张图片。调用方先 setLunBoImagesAdapter 再自己 setAdapter。
 */
public class LunBoImagesAdapter extends StaticPagerAdapter {
    private Context context;
    private String[] imgs;

    public LunBoImagesAdapter() {
    }

    /**
     * 保存图片地址，imgs 为空时没有图片
     */
    public void setLunBoImagesAdapter(Context context, String[] imgs, RollPagerView rollPagerView) {
        this.context = context;
        this.imgs = imgs;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // Builds a new view for each page from the stored context, which must have been set first.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.getInstance().displayImage(imgs[position], imageView);
        return imageView;
    }

    @Override
    public int getCount() {
        // A null imgs gives zero pages, so the pager never asks for a page view.
        return imgs == null ? 0 : imgs.length;
    }
}
