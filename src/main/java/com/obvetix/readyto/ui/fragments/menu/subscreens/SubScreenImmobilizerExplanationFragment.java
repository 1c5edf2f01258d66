/*
 * Displays a static explanation page for one sub-item, made of a translated title, an image loaded
 * from the sub-item's URL and a translated description. newInstance stores the sub-item in the
 * arguments, and initialize reads it back to fill the three views. Unlike the other sub-screens,
 * it has no settings or listeners.
 */
package com.obvetix.readyto.ui.fragments.menu.subscreens;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obvetix.readyto.R;
import com.obvetix.rest.api.model.services.ServicesConfigSubItem;

import unnamed.BaseFragment;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ImageLoader;
import unnamed.LanguageUtils;

public class SubScreenImmobilizerExplanationFragment extends BaseFragment {

  public static final String TAG = "SubScreenImmobilizerExplanationFragment";

  @BindView(R.id.subItemImmobilizerTitle)
  TextView subItemImmobilizerTitle;
  @BindView(R.id.subItemImmobilizerImage)
  ImageView subItemImmobilizerImage;
  @BindView(R.id.subItemImmobilizerDescription)
  TextView subItemImmobilizerDescription;

  public static SubScreenImmobilizerExplanationFragment newInstance(ServicesConfigSubItem item) {

    SubScreenImmobilizerExplanationFragment fragment = new SubScreenImmobilizerExplanationFragment();
    Bundle args = new Bundle();
    // The same key is read back in initialize.
    args.putParcelable("key_menu_sub_item", item);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public final int getLayoutRes() {
    return R.layout.fragment_sub_item_immobilizer_explanation;
  }

  @Override
  public final void initialize(Context context, Bundle state) {
    // With no arguments or no sub-item, all three views keep the content they have in the layout.
    if (getArguments() != null) {
      ServicesConfigSubItem subItem = getArguments().getParcelable("key_menu_sub_item");
      if (subItem != null) {
        subItemImmobilizerTitle.setText(LanguageUtils.translate(context, subItem.subpageTitle));
        // The image is loaded with default request options from the sub-item's imageUrl.
        ImageLoader.getInstance().load(context, subItemImmobilizerImage, subItem.imageUrl, new RequestOptions());
        subItemImmobilizerDescription.setText(LanguageUtils.translate(context, subItem.subpageDescription));
      }
    }
  }
}
