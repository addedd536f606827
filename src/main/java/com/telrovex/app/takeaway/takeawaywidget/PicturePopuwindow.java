/*
 * Pages through a list of pictures in a full-screen DialogFragment. setDialogData copies the list
 * into mPictures before the fragment is shown. onCreateView builds a ViewPager whose adapter
 * creates one ImageView per picture on demand and loads it with Glide, and a page listener keeps
 * the index text in step with the current page.
 */
package com.telrovex.app.takeaway.takeawaywidget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telrovex.app.R;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pages of the order's voucher pictures ("1/3" shows the page); a tap closes it. A
 * picture given by its stored name is loaded as an uploaded image.
 */
public class PicturePopuwindow extends DialogFragment {
    /**
     * Owned list, so later changes to the caller's list do not reach the pager.
     */
    private final List<String> mPictures = new ArrayList<>();

    public PicturePopuwindow() {
        // Set in the constructor so the no-title full-screen black theme is in place before the
        // dialog is created.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    /**
     * Call before the fragment is shown, because the adapter reads mPictures as it builds pages. A
     * null argument throws in addAll.
     */
    public void setDialogData(List<String> pictures) {
        mPictures.clear();
        mPictures.addAll(pictures);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_picture_popuwindow, container, false);
        final TextView index = view.findViewById(R.id.tv_picture_index);
        ViewPager pager = view.findViewById(R.id.vp_picture);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPictures.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                String picture = mPictures.get(position);
                // An entry that starts with "http" is loaded as it is. Any other entry is a stored
                // name, which UrlUtil.getUserImageUrl turns into a full address.
                Glide.with(container.getContext()).load(picture.startsWith("http") ? picture : UrlUtil.getUserImageUrl(picture)).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                // The page must be added to the container and returned as its key.
                // isViewFromObject then matches it by identity, and destroyItem removes that same
                // view.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + mPictures.size());
            }
        });
        // onPageSelected does not fire for the first page, so the index is set here. With no
        // pictures it is blank; with three pictures it reads 1/3.
        index.setText(mPictures.isEmpty() ? "" : "1/" + mPictures.size());
        return view;
    }
}
