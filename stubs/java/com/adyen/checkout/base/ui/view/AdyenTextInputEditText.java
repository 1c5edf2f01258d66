// Stand-in for the checkout library's com.adyen.checkout.base.ui.view.AdyenTextInputEditText.
package com.adyen.checkout.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class AdyenTextInputEditText extends AppCompatEditText {
	public AdyenTextInputEditText(Context context) {
		super(context);
	}

	public AdyenTextInputEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdyenTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
