// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.bam.gui;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.view.ViewGroup;
import android.widget.TableRow;

public abstract class ManualEntryRow extends TableRow {
    protected int textColorDefault = Color.GRAY;
    protected int textColorActive = Color.BLACK;
    protected int textColorError = Color.RED;
    protected IValidationCallback validationCallback;
    private boolean autoShowNextView;
    private boolean autoFocusNextView;

    public ManualEntryRow(Context context) {
        super(context);
    }

    public void setValidationCallback(IValidationCallback validationCallback) {
        this.validationCallback = validationCallback;
    }

    public void setAutoShowNextView(boolean autoShowNextView) {
        this.autoShowNextView = autoShowNextView;
    }

    public boolean getAutoShowNextView() {
        return autoShowNextView;
    }

    public void setAutoFocusNextView(boolean autoFocusNextView) {
        this.autoFocusNextView = autoFocusNextView;
    }

    public boolean getAutoFocusNextView() {
        return autoFocusNextView;
    }

    public void setMargins(int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            ((MarginLayoutParams) params).setMargins(left, top, right, bottom);
            setLayoutParams(params);
        }
    }

    public abstract boolean isValid();

    protected abstract void validate();

    public abstract Editable getValueText();
}
