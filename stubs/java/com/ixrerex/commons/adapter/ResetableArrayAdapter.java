// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.commons.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class ResetableArrayAdapter extends ArrayAdapter<String> {
    private boolean resetable;
    private String resetText;
    private int promptColor;
    private int textColor;

    public ResetableArrayAdapter(Context context, List<String> values) {
        super(context, android.R.layout.simple_dropdown_item_1line, values);
    }

    public void setResetable(boolean resetable) {
        this.resetable = resetable;
    }

    public void setResetText(String resetText) {
        this.resetText = resetText;
    }

    public void setPromptColor(int promptColor) {
        this.promptColor = promptColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public int getCount() {
        return super.getCount() + (resetable ? 1 : 0);
    }

    @Override
    public String getItem(int position) {
        if (resetable) {
            return position == 0 ? resetText : super.getItem(position - 1);
        }
        return super.getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position));
        view.setTextColor(resetable && position == 0 ? promptColor : textColor);
        return view;
    }
}
