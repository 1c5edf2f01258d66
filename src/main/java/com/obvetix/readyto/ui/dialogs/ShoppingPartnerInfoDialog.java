/*
 * Dialog listing a DropShop's opening hours, one inflated item row per entry, with a button that
 * closes it. newInstance stores the shop in the arguments without showing the dialog;
 * onCreateViewBind reads it back and adds one row per opening-hours entry to the bound container.
 */
package com.obvetix.readyto.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.R;

import com.obvetix.readyto.models.DropShop;

import java.util.List;

import unnamed.BaseDialog;
import unnamed.TranslationUtils;

public class ShoppingPartnerInfoDialog extends BaseDialog {

    @BindView(R.id.shopPartnerContainer)
    protected LinearLayout container;

    public static ShoppingPartnerInfoDialog newInstance(DropShop dropShop) {
        ShoppingPartnerInfoDialog infoDialog = new ShoppingPartnerInfoDialog();
        Bundle args = new Bundle();
        args.putParcelable("arg_shop", dropShop);
        infoDialog.setArguments(args);

        return infoDialog;
    }

    @Override
    public final int getLayoutViewId() {
        return R.layout.dialog_shopping_partner_info;
    }

    @Override
    public final void onCreateViewBind(Context context) {

        if (getArguments() != null) {
            DropShop dropShop = getArguments().getParcelable("arg_shop");
            if (dropShop == null) {
                return;
            }
            // openingHours supplies each row's headline and tags supplies the text at the same
            // index, so tags needs at least as many entries as openingHours; an empty openingHours
            // list adds no rows.
            List<String> openingHours = dropShop.openingHours;
            List<String> openingHoursValues = dropShop.tags;

            for (int i = 0; i < openingHours.size(); i++) {
                     // Inflating with a null parent drops the layout parameters of the row's root;
                     // addView then gives it the container's defaults.
                     View openingHoursView = getLayoutInflater().inflate(R.layout.item_opening_hours, null);
                TextView titleView = openingHoursView.findViewById(R.id.headline);
                TextView textView = openingHoursView.findViewById(R.id.text);
                titleView.setText(TranslationUtils.translateWithAppName(context, openingHours.get(i)));
                textView.setText(TranslationUtils.translateWithAppName(context, openingHoursValues.get(i)));
                container.addView(openingHoursView);
            }
        }

    }

    @OnClick(R.id.dialogShoppingPartnerUnderstand)
    protected void onUnderstandClicked() {
        cancelDialog();
    }
}
