/*
 * A text input built from an inflated layout: an EditText, an underline, an error text, a clear
 * icon and a password eye icon. initViews reads the GoEditTextView XML attributes and applies
 * text, hint, size, input type and length limit. It then calls setupTextWatcher, which hooks one
 * TextWatcher. On each edit the watcher reports a length-based validity flag to the listener for
 * this input kind, clears any error state and toggles the two icons. showErrorState and
 * clearErrorState switch the underline colour and the error text.
 */
package com.valneria.gogogo.goview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.gotoloan.cash.R;

import androidx.core.content.ContextCompat;

import app.core.StringResources;

/**
 * EditText
 */
public class GoEditTextView extends RelativeLayout {
    /**
     * These values must match the integers the go_type attribute can hold, since the raw attribute
     * value is compared against them.
     */
    private static final int TYPE_NUMBER = 1;
    private static final int TYPE_PWD = 2;

    private static final int TYPE_PHONE= 3;
    public EditText editText;
    public View lineView;
    public TextView errorTipView;
    public AppCompatImageView deleteIcon;
    public AppCompatImageView eyeIcon;

    /**
     * Starts false; the first eye tap flips it to true and shows the text.
     */
    public boolean passwordVisible = false;
    /**
     * Holds the go_type value read at init; a missing attribute gives TYPE_NUMBER.
     */
    public int inputType;


    public interface PwdTextWatch {
        void onPwdValidChanged(boolean valid);
    }


    public interface  NumberTextWatch{
        void onNumberValidChanged(boolean valid);
    }

    public NumberTextWatch numberWatch;
    public PwdTextWatch pwdWatch;

    public interface PhoneTextWatch {
        void onPhoneValidChanged(boolean valid);
    }


    public PhoneTextWatch phoneWatch;



    public GoEditTextView(@NonNull Context context) {
        this(context, null);
    }

    public GoEditTextView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoEditTextView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * 初始化所有控件和事件
     */
    @SuppressLint("Recycle")
    public final void initViews(Context context, AttributeSet attrs) {
        // Inflating with this view as root attaches the layout's children directly, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.item_edittext, this);

        editText = findViewById(R.id.go_edittext);
        lineView = findViewById(R.id.go_line);
        deleteIcon = findViewById(R.id.go_delete);
        eyeIcon = findViewById(R.id.go_eye);
        errorTipView = findViewById(R.id.go_error_tips);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GoEditTextView);
        String text = typedArray.getString(R.styleable.GoEditTextView_go_text);
        String hint = typedArray.getString(R.styleable.GoEditTextView_go_hint);
        inputType = typedArray.getInt(R.styleable.GoEditTextView_go_type, TYPE_NUMBER);
        boolean needLine = typedArray.getBoolean(R.styleable.GoEditTextView_go_line, true);
        boolean hideDeleteIcon = typedArray.getBoolean(R.styleable.GoEditTextView_go_icon, false);
        // The default of 15 is in pixels and is applied with COMPLEX_UNIT_PX, so it does not scale
        // with screen density.
        int textSize = typedArray.getDimensionPixelSize(R.styleable.GoEditTextView_go_text_size, 15);
        // Without the attribute, input is capped at 100 characters.
        int maxLength = typedArray.getInt(R.styleable.GoEditTextView_go_max_length, 100);
        typedArray.recycle();

        // This runs before any watcher exists, so initial text fires no validity callback. It also
        // runs before the length filter is set, so initial text is not cut to maxLength.
        setText(text);
        editText.setSingleLine();
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        editText.setHint(StringResources.lookup(hint));
        // Only TYPE_PWD gets the password text class; phone and number inputs both get the plain
        // number class.
        editText.setInputType(inputType == TYPE_PWD ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_NUMBER);
        setMaxLength(maxLength);

        // The watcher captures inputType and hideDeleteIcon once, so later changes to the public
        // inputType field do not change validation or icons.
        setupTextWatcher(inputType, hideDeleteIcon);

        lineView.setVisibility(needLine ? VISIBLE : GONE);
        editText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.c_c4c4c4));

    }

    /**
     * Does nothing if either view is missing.
     */
    public final void clearErrorState() {
        if (lineView != null && errorTipView != null) {
            lineView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c_c4c4c4));
            errorTipView.setVisibility(GONE);
        }
    }


    public final void updatePasswordVisibility() {
        if (passwordVisible) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eyeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_visibility_24));
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eyeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_visibility_off_24));
        }
        // After the transformation changes, the cursor goes to the end of the trimmed text; an
        // empty field is left alone.
        String content = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            editText.setSelection(content.length());
        }
    }


    private void onEyeClick(View view) {
        passwordVisible = !passwordVisible;
        updatePasswordVisibility();
    }

    /**
     * Clears editText directly, because setText ignores empty input. The watcher then hides both
     * icons.
     */
    private void onDeleteClick(View view) {
        editText.setText("");
    }


    @SuppressLint("ResourceType")
    public final void setupTextWatcher(int type, boolean hideDeleteIcon) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Lengths here count the raw text, spaces included, while getText returns the text
                // trimmed.
                String textContent = charSequence.toString();
                switch (type) {
                    // Phone input is valid for 6 to 19 characters: 5 gives false and 6 gives true.
                    // Number input needs at least 4 characters, and a password needs 8 to 16
                    // inclusive.
                    case TYPE_PHONE:
                        if (phoneWatch != null) {
                            phoneWatch.onPhoneValidChanged(textContent.length() > 5 && textContent.length() < 20);
                        }
                        break;
                    case TYPE_NUMBER:
                        if (numberWatch!=null) {
                            numberWatch.onNumberValidChanged(textContent.length()>=4);
                        }
                        break;
                    case TYPE_PWD:
                        if (pwdWatch != null) {
                            pwdWatch.onPwdValidChanged(textContent.length() >= 8 && textContent.length() <= 16);
                        }
                        break;
                }

                // Any edit removes an error set by showErrorState, so an error stays visible only
                // until the next change.
                clearErrorState();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The delete icon uses INVISIBLE, which keeps its space. The eye uses GONE and
                // appears only for password fields.
                deleteIcon.setVisibility(editable.length() > 0 && !hideDeleteIcon ? VISIBLE : INVISIBLE);
                eyeIcon.setVisibility(editable.length() > 0 && type == TYPE_PWD ? VISIBLE : GONE);
            }
        });

        eyeIcon.setOnClickListener(this::onEyeClick);
        deleteIcon.setOnClickListener(this::onDeleteClick);
    }

    public String getText() {
        return editText.getText().toString().trim();
    }

    public void showErrorState(String error) {
        if (lineView != null && errorTipView != null) {
            lineView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c_ff3f3f));
            errorTipView.setVisibility(VISIBLE);
            errorTipView.setText(error);
        }
    }

    /**
     * Replaces all existing input filters with this single length filter.
     */
    public void setMaxLength(int len) {
        if (editText != null) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len)});
        }
    }

    public void setHintText(String hintText){
        if (editText != null) {
            editText.setHint(hintText);
        }
    }

    public void  setNumberTextWatch(NumberTextWatch numberTextWatch){
        this.numberWatch = numberTextWatch;
    }

    public void setPhoneTextWatch(PhoneTextWatch phoneTextWatch) {
        this.phoneWatch = phoneTextWatch;
    }


    public void setPwdTextWatch(PwdTextWatch pwdTextWatch){
        this.pwdWatch = pwdTextWatch;
    }

    /**
     * Null or empty input is ignored, so this method cannot clear the field.
     */
    public void setText(String s) {
        if (!TextUtils.isEmpty(s)) {
            editText.setText(s);
            // The length filter may have cut the text, so the cursor goes to the end of what stayed.
            editText.setSelection(editText.getText().length());
            // Only the phone listener is told here, and the check uses the length of s as passed
            // in.
            if (phoneWatch != null) {
                phoneWatch.onPhoneValidChanged(s.length() > 5 && s.length() < 20);
            }
        }
    }
}
