/*
 * A header bar shown above a scanned card. It displays the card-type logo and the card number,
 * plus optional expiry, holder name and sort code with account number. The layout is inflated into
 * this RelativeLayout, and the optional text views start hidden (GONE). Each optional setter
 * reveals its view and gives the sub container 5dp of bottom padding, while setting the number
 * leaves layout and padding unchanged.
 */
package com.ixrerex.bam.gui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrerex.bam.R;
import com.ixrerex.bam.enums.CreditCardType;
import com.ixrerex.bam.environment.BamEnvironment;
import com.ixrerex.commons.utils.ScreenUtil;

/**
 * Top info bar which is displayed at the top of a scanned credit card.
 */
public class TopCreditCardDataBar extends RelativeLayout {

    private ImageView ccTypeLogo;
    private TextView creditCardNumberTextView;
    private TextView expiryTextView;
    private TextView cardHolderNameTextView;
    private TextView sortCodeAndAccountNumberTextView;

    /**
     * Holds the optional rows; only its bottom padding is changed here, by setSubContainerPadding.
     */
    private LinearLayout subContainer;

    public TopCreditCardDataBar(Context context) {
        super(context);

        inflate(getContext(), R.layout.bam_top_cc_data_bar, this);
        this.setId(R.id.topInfoBar);

        // The views are looked up once after inflation and kept in fields, so the setters avoid
        // repeated lookups.
        ccTypeLogo = (ImageView) findViewById(R.id.bam_top_bar_cc_logo);

        subContainer = (LinearLayout) findViewById(R.id.bam_top_bar_sub_container);

        creditCardNumberTextView = (TextView) findViewById(R.id.bam_top_bar_cc_number);
        // The card number uses the typeface from BamEnvironment.loadOcraFontTypeface; the other
        // texts keep the layout's typeface.
        creditCardNumberTextView.setTypeface(BamEnvironment.loadOcraFontTypeface(context));

        expiryTextView = (TextView) findViewById(R.id.bam_top_bar_cc_expiry);
        // The optional views stay hidden until their setter is called, so unset fields take no
        // space.
        expiryTextView.setVisibility(View.GONE);

        cardHolderNameTextView = (TextView) findViewById(R.id.bam_top_bar_cc_holder_name);
        cardHolderNameTextView.setVisibility(View.GONE);

        sortCodeAndAccountNumberTextView =
                (TextView) findViewById(R.id.bam_top_bar_cc_sort_code_and_account_number);
        sortCodeAndAccountNumberTextView.setVisibility(View.GONE);
    }

    /**
     * Setting the credit card icon dependant on the credit card type.
     */
    public void setCreditCardIcon(CreditCardType type, Resources resources) {
        Bitmap logo = null;

        switch (type) {
            case VISA:
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.bam_icon_visa);
                break;
            case MASTER_CARD:
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.bam_icon_mastercard);
                break;
            case AMERICAN_EXPRESS:
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.bam_icon_amex);

                break;
            case DINERS_CLUB:
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.bam_icon_diners);
                break;
            case DISCOVER:
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.bam_icon_discover);
                break;
            case CHINA_UNIONPAY:
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.bam_icon_cup);
                break;
            case JCB:
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.bam_icon_jcb);
                break;
            default:
                break;
        }

        ccTypeLogo.setImageBitmap(logo);
    }

    public void setCreditCardNumber(CharSequence creditCardNumber) {
        // The number view is always visible, so only its text changes.
        creditCardNumberTextView.setText(creditCardNumber);
    }

    public void setExpiryDate(CharSequence expiryText) {
        expiryTextView.setText(expiryText);
        // Once shown, the view stays visible; no setter hides it again.
        expiryTextView.setVisibility(View.VISIBLE);

        setSubContainerPadding();
    }

    public void setSortCodeAndAccountNumber(CharSequence creditCardNumber) {
        sortCodeAndAccountNumberTextView.setText(creditCardNumber);
        sortCodeAndAccountNumberTextView.setVisibility(View.VISIBLE);

        setSubContainerPadding();
    }

    public void setCardHolderName(CharSequence cardHolderName) {
        cardHolderNameTextView.setText(cardHolderName);
        cardHolderNameTextView.setVisibility(View.VISIBLE);

        setSubContainerPadding();
    }

    /**
     * Always sets the same 5dp, so repeated calls from several setters have no extra effect. The
     * padding is added only after at least one optional row is shown.
     */
    private void setSubContainerPadding() {
        final int bottomPadding = ScreenUtil.dpToPx(getContext(), 5);
        subContainer.setPadding(0, 0, 0, bottomPadding);
    }
}
