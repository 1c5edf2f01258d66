/*
 * Feeds a ViewPager with intro pages built from data that IntroScreenAnimationAndTextHelper
 * prepares once, in the constructor, for the chosen module. The page count comes from the helper's
 * animation file names when they exist, otherwise from its image resources. instantiateItem
 * inflates one page per position: a Lottie animation for the general module or a static image for
 * the others, plus HTML-formatted body text and a title. The last inflated animation view is kept
 * in a field so that playAnimation can start it later, unless a caller has set the click-action
 * flag, which suppresses one such call.
 */
package com.ibm.cio.be.daimler.readyTo.general.fragment.adapters;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.model.onboarding.OnBoardingResponse;
import com.ibm.cio.be.daimler.readyTo.general.ui.DaimlerImageView;

import androidx.viewpager.widget.PagerAdapter;

public class IntroScreenAdapter extends PagerAdapter {

	private LayoutInflater layoutInflater;
	/**
	 * Overwritten on every instantiateItem call, so it holds the animation view of the most
	 * recently inflated page. ViewPager also inflates neighbouring pages, so this need not be the
	 * page on screen.
	 */
	private LottieAnimationView animationView;
	private DaimlerImageView imgView;
	private Context context;
	private AvailableModules module;
	private StyleToUse styleToUse;
	private IntroScreenAnimationAndTextHelper introScreenAnimationAndTextHelper;

	public enum introScreenSPKeys{
		GeneralKey,parkKey,FuelKey,SpotKey,theftKey;


	}
	/**
	 * When true, the next playAnimation call does nothing, and that call resets the flag to false.
	 */
	private boolean clickaction = false;
	public enum StyleToUse {
		general,
		module;
	}

	public enum AvailableModules {
		park,
		fuel,
		spot,
		theft,
		general,
		share
	}


	/**
	 * Passes no onboarding response to the helper, so for the general and share modules the helper
	 * builds empty data and the pager has zero pages.
	 */
	public IntroScreenAdapter(Context ctg, AvailableModules module, StyleToUse styleToUse) {
		context = ctg;
		this.module = module;
		this.styleToUse = styleToUse;


		introScreenAnimationAndTextHelper = new IntroScreenAnimationAndTextHelper(ctg,module,null);
	}
	public IntroScreenAdapter(Context ctg, AvailableModules module, StyleToUse styleToUse, OnBoardingResponse onBoardingResponse) {
		context = ctg;
		this.module = module;
		this.styleToUse = styleToUse;


		introScreenAnimationAndTextHelper = new IntroScreenAnimationAndTextHelper(ctg,module,onBoardingResponse);
	}

	@Override
	public int getCount() {
		return getItemCount();
	}

	@Override
	public Object instantiateItem(final ViewGroup container, int position) {
		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v =  layoutInflater.inflate(R.layout.intro_screen_content_layout, container, false);

		// lottie animation view
		animationView = (LottieAnimationView) v.findViewById(R.id.animView);
		// imageview
		imgView = v.findViewById(R.id.imgView);
		// main text view
		TextView mText = (TextView) v.findViewById(R.id.text);
		// main title
		TextView mTitle = v.findViewById(R.id.title);

		// Only the general module has animation file names. The other modules supply drawable
		// resources, which the else branch shows in the image view while hiding the animation
		// view.
		if(module == AvailableModules.general){
			v.findViewById(R.id.animViewContainer).setBackgroundColor(Color.parseColor("#dfdfdf"));
			animationView.setAnimation(getJsonAnimationName(position));
			// Page 0 gets a repeat count of zero, so it plays once. Other pages only get restart
			// mode, with their repeat count left as the view already has it.
			if(position == 0)
				animationView.setRepeatCount(position);
			else
				animationView.setRepeatMode(ValueAnimator.RESTART);
			animationView.playAnimation();
		}else{
			imgView.setImageResource(getImageName(position));
			animationView.setVisibility(View.GONE);
			imgView.setVisibility(View.VISIBLE);

		}


		// FROM_HTML_MODE_COMPACT needs API 24, so older devices use the single-argument fromHtml.
		// Both branches pick the title the same way: the page's own title, then the helper's
		// shared title, and the title view is hidden when neither exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			mText.setText(Html.fromHtml(getMainText(position), Html.FROM_HTML_MODE_COMPACT));
			if (getMainTitle(position) != null) {
				mTitle.setText(Html.fromHtml(getMainTitle(position), Html.FROM_HTML_MODE_COMPACT));
			}else{
				if (introScreenAnimationAndTextHelper.getDataHolder().getTitle() != null) {
					mTitle.setText(Html.fromHtml(introScreenAnimationAndTextHelper.getDataHolder().getTitle(), Html.FROM_HTML_MODE_COMPACT));
				} else {
					mTitle.setVisibility(View.GONE);
				}
			}
		}else{
			mText.setText(Html.fromHtml(getMainText(position)));
			if (getMainTitle(position) != null) {
				mTitle.setText(Html.fromHtml(getMainTitle(position)));
			}else{
				if (introScreenAnimationAndTextHelper.getDataHolder().getTitle() != null) {
					mTitle.setText(Html.fromHtml(introScreenAnimationAndTextHelper.getDataHolder().getTitle()));
				} else {
					mTitle.setVisibility(View.GONE);
				}
			}

		}


		container.addView(v);

		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((RelativeLayout) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so an identity comparison
		// matches each page to its view.
		return view == object;
	}

	/**
	 * Animation names take precedence. The general module sets them, possibly as an empty array,
	 * so its count is the number of animation files; other modules leave them null and count their
	 * images instead. Example: spot has two images, so it shows two pages.
	 */
	private int getItemCount() {
		if (introScreenAnimationAndTextHelper.getDataHolder().getJsonNames() != null)
			return introScreenAnimationAndTextHelper.getDataHolder().getJsonNames().length;
		else
			return introScreenAnimationAndTextHelper.getDataHolder().getImgResources().length;
	}


	public String getJsonAnimationName(int position){
		return introScreenAnimationAndTextHelper.getDataHolder().getJsonNames()[position];
	}
	public int getImageName(int position){
		return introScreenAnimationAndTextHelper.getDataHolder().getImgResources()[position];
	}

	private String getMainText(int position) {
		return introScreenAnimationAndTextHelper.getDataHolder().getTexts()[position];
	}

	/**
	 * Returns null when the helper stored no per-page titles, which makes instantiateItem fall
	 * back to the shared title.
	 */
	private String getMainTitle(int position) {
		if(introScreenAnimationAndTextHelper.getDataHolder().getTitles() != null) {
			if (introScreenAnimationAndTextHelper.getDataHolder().getTitles().length >= position)
				return introScreenAnimationAndTextHelper.getDataHolder().getTitles()[position];
		}
			return null;
	}

	/**
	 * When the view's progress is at 0, tweens it from 0 to 1 over 500 ms. If it has already
	 * moved, it only snaps progress back to 0 and does not start the tween.
	 */
	private void startAnimation(final LottieAnimationView animationView){
		ValueAnimator anim = ValueAnimator.ofFloat(0, 1).setDuration(500);
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				animationView.setProgress((Float) valueAnimator.getAnimatedValue());
			}
		});
		if (animationView.getProgress() == 0f) {
			anim.start();
		} else {
			animationView.setProgress(0f);
		}
	}
	/**
	 * Acts on the field, that is, the animation of the last inflated page, and clears the
	 * click-action flag whether or not the animation played.
	 */
	public void playAnimation(){
		if(animationView != null && !clickaction){
			animationView.playAnimation();
		}
		clickaction = false;
	}

	public boolean isClickaction() {
		return clickaction;
	}

	public void setClickaction(boolean clickaction) {
		this.clickaction = clickaction;
	}
}
