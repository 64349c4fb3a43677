// Stand-in for the XUI library's SuperButton, which no registry serves here: a plain button.
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SuperButton extends AppCompatButton {
    public SuperButton(Context context) {
        super(context);
    }

    /**
     * Shape attributes in attrs are ignored, unlike in XUI's SuperButton.
     */
    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
