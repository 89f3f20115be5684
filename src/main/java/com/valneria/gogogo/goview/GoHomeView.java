/*
 * Shows the home screen's order summary rows and notice bar, inflated by initView during
 * construction. setHomeOrderData shows or hides each of the four rows depending on whether its
 * value is empty. setHomeNotice shows a tinted notice whose icon and colours depend on a type
 * code. Views are looked up once and kept in public fields, so both setters rely on initView
 * having run, which every constructor ensures.
 */
package com.valneria.gogogo.goview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.gotoloan.cash.R;

import app.core.ImageLoader;

public class GoHomeView extends LinearLayoutCompat {
    public RelativeLayout productLayout;
    public RelativeLayout termLayout;
    public RelativeLayout applyLayout;
    public RelativeLayout repayLayout;

    public LinearLayoutCompat noticeLayout;
    public GoImageView noticeIcon;
    public ImageView productIcon;
    public GoTextView productNameText;
    public GoTextView termText;
    public GoTextView applyText;
    public GoTextView repayText;
    public TextView noticeText;
    public Context context;



    public GoHomeView(@NonNull Context context) {
        this(context, null);
    }

    public GoHomeView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoHomeView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @SuppressLint("ResourceType")
    public void setHomeNotice(String text, String type) {
        if (!TextUtils.isEmpty(text)) {
            noticeLayout.setVisibility(VISIBLE);
            noticeText.setText(text);
            // A switch on a null String throws NullPointerException, so a non-empty text needs a
            // non-null type. Types other than "0" and "2" keep whatever icon and colours were set
            // before.
            switch (type) {
                case "0":
                    // noticeIcon is a GoImageView, so this raw resource is read and decrypted
                    // there rather than loaded as a normal drawable.
                    noticeIcon.setImageResource(R.raw.go_icon_tips_blue);
                    // The background uses the text colour with alpha 0x1A, giving a faint tint of
                    // the same hue.
                    noticeLayout.setBackgroundColor(Color.parseColor("#1A4369E4"));
                    noticeText.setTextColor(Color.parseColor("#4369E4"));
                    break;
                case "2":
                    noticeIcon.setImageResource(R.raw.go_icon_tips_red);
                    noticeLayout.setBackgroundColor(Color.parseColor("#1AF5222D"));
                    noticeText.setTextColor(Color.parseColor("#F5222D"));
                    break;
            }
        } else {
            // An empty text hides the whole bar and leaves its last text and colours in place.
            noticeLayout.setVisibility(GONE);
        }
    }


    public void setHomeOrderData(String productName, String productIconUrl, String term, String applyDate, String repayDate) {
        // The icon loads only when a name is present; with no name, the whole row, icon included,
        // is hidden.
        if (!TextUtils.isEmpty(productName)) {
            productLayout.setVisibility(VISIBLE);
            productNameText.setText(productName);
            ImageLoader.load(context, productIconUrl, productIcon);
        } else {
            productLayout.setVisibility(GONE);
        }
        // Each row is decided on its own: a term of "" with a non-empty repay date hides only the
        // term row.
        if (!TextUtils.isEmpty(term)) {
            termLayout.setVisibility(VISIBLE);
            termText.setText(term);
        } else {
            termLayout.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(applyDate)) {
            applyLayout.setVisibility(VISIBLE);
            applyText.setText(applyDate);
        } else {
            applyLayout.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(repayDate)) {
            repayLayout.setVisibility(VISIBLE);
            repayText.setText(repayDate);
        } else {
            repayLayout.setVisibility(GONE);
        }
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_order, this);

        productLayout = findViewById(R.id.rl_go_home_product);
        termLayout = findViewById(R.id.rl_go_home_term);
        applyLayout = findViewById(R.id.rl_go_home_apply);
        repayLayout = findViewById(R.id.rl_go_home_repay);

        noticeLayout = findViewById(R.id.ll_go_home_notice);
        noticeIcon = findViewById(R.id.iv_go_home_notice);
        noticeText = findViewById(R.id.tv_go_home_notice);


        productIcon = findViewById(R.id.iv_go_home_product_icon);
        productNameText = findViewById(R.id.tv_go_home_product_name);
        termText = findViewById(R.id.tv_go_home_term);
        applyText = findViewById(R.id.tv_go_home_apply);
        repayText = findViewById(R.id.tv_go_home_repay);

    }


}
