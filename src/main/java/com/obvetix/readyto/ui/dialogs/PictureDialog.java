/*
 * Dialog showing an order's picture, or initials built from the order's first and last name when
 * no picture file exists, with a translated title, a message with clickable links and a closing
 * button. showPicture puts the title, message and Order into the arguments; onCreateViewBind reads
 * them back, looks for a file named by the order's imageName in an images folder under the app's
 * files directory, and fills the bound views. Nothing is filled when there are no arguments or no
 * order.
 */
package com.obvetix.readyto.ui.dialogs;

import com.obvetix.readyto.R;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Order;
import com.obvetix.uikit.controls.widgets.CustomButton;

import java.io.File;

import unnamed.BaseDialog;
import unnamed.ImageLoader;
import unnamed.LanguageUtils;
import androidx.fragment.app.FragmentManager;

public class PictureDialog extends BaseDialog {

    private static final String TAG = PictureDialog.class.getSimpleName();

    @BindView(R.id.dialog_image)
    protected ImageView dialogImage;

    @BindView(R.id.dialog_initials)
    protected TextView dialogInitials;

    @BindView(R.id.dialog_title)
    protected TextView dialogTitle;

    @BindView(R.id.dialog_message)
    protected TextView dialogMessage;

    @BindView(R.id.dialog_button)
    protected CustomButton dialogButton;

    @Override
    public final int getLayoutViewId() {
        return R.layout.dialog_picture;
    }

    @Override
    public final void onCreateViewBind(Context context) {

        // get selected order
        if (getArguments() != null) {
            Order activeOrder = getArguments().getParcelable("arg_active_order");

            if (activeOrder != null) {

                // The images folder is created if absent; if mkdir fails, the method returns early
                // and leaves every view as the layout defines it.
                File path = new File(context.getFilesDir(), "/images/");

                if (!path.exists()) {
                    if (!path.mkdir()) {
                        getClass().getName();
                        return;
                    }
                }
                File file = new File(path, activeOrder.imageName);

                // Exactly one of the image and initials views is made visible: a found file goes
                // to ImageLoader, otherwise Utils.initials builds the text from the order's names.
                if (file.exists()) {
                    dialogImage.setVisibility(View.VISIBLE);
                    dialogInitials.setVisibility(View.GONE);
                    ImageLoader.getInstance().loadFile(context, dialogImage, file);
                } else {
                    dialogImage.setVisibility(View.GONE);
                    dialogInitials.setVisibility(View.VISIBLE);
                    dialogInitials.setText(Utils.initials(activeOrder.firstName, activeOrder.lastName));
                }

                String title = getArguments().getString("arg_dialog_title", "");

                // showPicture stores the title as a string, so this fallback reads an int resource
                // id only when the stored value is an Integer; the instanceof check keeps getInt
                // away from a string value.
                if (TextUtils.isEmpty(title) && getArguments().get("arg_dialog_title") instanceof Integer) {
                    title = getString(getArguments().getInt("arg_dialog_title"));
                }

                // A non-empty title is treated as a translation key before being shown.
                if (!TextUtils.isEmpty(title)) {
                    title = LanguageUtils.translateKey(context, title);
                    dialogTitle.setText(title);
                }

                dialogMessage.setText(getArguments().getString("arg_dialog_message"));
                dialogMessage.setMovementMethod(LinkMovementMethod.getInstance());
                if (getArguments().getString("arg_button_text") != null) {
                    dialogButton.setText(getArguments().getString("arg_button_text"));
                }
            }
        }

    }

    @OnClick(R.id.dialog_button)
    protected void onDialogButtonClicked() {
        cancelDialog();
    }

    public static void showPicture(FragmentManager fragmentManager, String title, String message, Order activeOrder) {

        PictureDialog dialog = new PictureDialog();

        Bundle args = new Bundle();
        args.putString("arg_dialog_title", title);
        args.putString("arg_dialog_message", message);
        args.putParcelable("arg_active_order", activeOrder);
        dialog.setArguments(args);

        dialog.show(fragmentManager, TAG);
    }

}
