/*
 * Shows a confirmation dialog with a formatted price and a sentence naming the card brand, card
 * number and price, built from a parcelable price argument and the first stored card of the
 * session user. The listener is looked up when the dialog attaches, first on the parent fragment
 * and then on the host context, and is dropped again on detach. Both buttons close the dialog
 * through cancelDialog.
 */
package com.obvetix.readyto.ui.dialogs.payment;

import com.obvetix.readyto.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.payment.CostValue;
import com.obvetix.readyto.models.payment.CreditCardInfo;

import unnamed.BaseDialog;
import unnamed.LanguageUtils;
import unnamed.SessionManager;

@Deprecated
public class PriceEndRentalDialog extends BaseDialog
{
    public static final String TAG = PriceEndRentalDialog.class.getSimpleName();

    @BindView(R.id.detailsTV) protected TextView paymentDetailsTV;
    @BindView(R.id.priceTV) protected TextView priceTV;

    private Listener listener;

    @Override
    public final int getLayoutViewId()
    {
        return R.layout.dialog_price_end_rental;
    }

    @Override
    public final void onCreateViewBind(final Context context)
    {
        // Without a price argument nothing is filled in, and both texts stay as the layout defines
        // them.
        if(getArguments() != null && getArguments().getParcelable("arg_price") != null)
        {
            CostValue price = getArguments().getParcelable("arg_price");
            priceTV.setText(Utils.formatCost(price));

            // Only the first stored card is shown, so the user must have at least one card here;
            // an empty list makes get(0) throw IndexOutOfBoundsException.
            CreditCardInfo card = SessionManager.getInstance(context).getUserInfo().creditCardInfos.get(0);

            String cardBrandName = Utils.getCardBrandName(getContext(), card);
            // The resource string receives three arguments in this order: brand name, card number,
            // formatted price.
            paymentDetailsTV.setText(LanguageUtils.formatResource(context, R.string.price_end_rental_text, new Object[]{cardBrandName, card.cardNumber, Utils.formatCost(price)}));
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // A parent fragment wins over the host activity when both implement Listener; the context
        // is checked only when no parent listener was found.
        Fragment parent = getParentFragment();
        if(parent instanceof Listener)
        {
            listener = (Listener) parent;
        }

        if(listener == null && context instanceof Listener)
        {
            listener = (Listener) context;
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();

        // Cleared so the dialog keeps no reference to its host after detaching.
        listener = null;
    }

    @OnClick(R.id.priceNoButton)
    protected void onNoClicked(View view)
    {
        cancelDialog();
    }

    @OnClick(R.id.priceYesButton)
    protected void onYesClicked(View view)
    {
        cancelDialog();
        if(listener != null && getArguments() != null)
        {
            // The request code is read, but no callback is delivered to the listener.
            getArguments().getInt("arg_request_code");
        }
    }

    public interface Listener
    {
    }
}
