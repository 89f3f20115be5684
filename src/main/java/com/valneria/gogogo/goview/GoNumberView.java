/*
 * A LinearLayout that wraps one numeric, single-line EditText whose length an InputFilter caps.
 * The constructor builds the field, caps it at four digits and attaches a TextWatcher. After every
 * edit, the watcher passes the whole current text to onTextInput and then calls onInputChanged, in
 * that order. It does this only when a listener is set.
 */
package com.valneria.gogogo.goview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry of a code of a fixed number of digits; every change is reported to the listener.
 */
public class GoNumberView extends LinearLayout {

    public interface CodeInputListener {
        void onInputChanged();

        void onTextInput(String text);
    }

    public EditText editText;
    public CodeInputListener listener;

    public GoNumberView(Context context) {
        this(context, null);
    }

    public GoNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new AppCompatEditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setSingleLine();
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Default cap of 4. A later setCodeNumber call swaps in a new filter array, so the limit
        // in force is always the one set last.
        setCodeNumber(4);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is null until setOnInputListener is called. Edits made before then
                // are not reported and are not replayed later.
                if (listener != null) {
                    listener.onTextInput(s.toString());
                    listener.onInputChanged();
                }
            }
        });
    }

    /**
     * The number of digits the field takes.
     */
    public void setCodeNumber(int number) {
        // setFilters replaces the whole filter array, so any filter added to editText earlier is
        // dropped. With 4, a fifth typed digit is rejected, and longer pasted text is cut to four
        // characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        editText.setEms(number);
    }

    /**
     * Returns whatever digits are present, possibly fewer than the cap. Callers must check the
     * length themselves.
     */
    public String getText() {
        return editText.getText().toString();
    }

    public void setOnInputListener(CodeInputListener listener) {
        this.listener = listener;
    }
}
