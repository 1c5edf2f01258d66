/*
 * Drives a full-screen status overlay inside a RelativeLayout that shows one of four states with
 * an SVG icon, a circular progress bar, a title, a description and a retry button. build inflates
 * a portrait or landscape layout into a FrameLayout placed below the toolbar and stacks the
 * progress ring, a filled circle and the icon in one centred container. show slides the overlay in
 * or out while fading the toolbar, and update animates the icon and texts from one state to
 * another. Texts, the retry button and the status bar colour come from a LoadingCallback that must
 * be set before build, and colours come from theme attributes. Whether the overlay is showing is
 * kept as a Boolean tag on loadingBackground, which show writes and isShowing reads.
 */
package com.ixrerex.nv.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrerex.commons.utils.ScreenUtil;
import com.ixrerex.commons.view.SVGImageView;
import com.ixrerex.nv.R;
import com.ixrerex.sdk.gui.CircleView;
import com.ixrerex.sdk.gui.MaterialProgressBar;

/**
 * Not a View itself: it holds views owned by the two containers passed in and adds its own
 * children to them, so every method must run on the UI thread that owns those views.
 */
public class LoadingView {

    /**
     * WAIT shows an empty icon path, PROGRESS shows the progress path, SUCCESS and ERROR also show
     * the filled circle behind the icon, and only ERROR shows the retry button and switches to the
     * error theme colours.
     */
    public enum ViewState {
        WAIT, PROGRESS, SUCCESS, ERROR
    }

    /**
     * SVG path data handed to SVGImageView.setPathString; the three paths are swapped in build and
     * update depending on the state.
     */
    private static final String ICON_SUCCESS = "M226.749912,330.55 L166.199912,270 L146.016579,290.183333 L226.749912,370.916667 L399.749912,197.916667 L379.566579,177.733333 L226.749912,330.55 Z";

    private static final String ICON_PROGRESS = "M520 743 l0 -458 -208 208 -207 207 -53 -53 -52 -52 300 -300 300 -300 300 300 300 300 -52 52 -53 53 -207 -207 -208 -208 0 458 0 457 -80 0 -80 0 0 -457z";

    private static final String ICON_ERROR = "M370.916667,190.266667 L350.733333,170.083333 L270,250.816667 L189.266667,170.083333 L169.083333,190.266667 L249.816667,271 L169.083333,351.733333 L189.266667,371.916667 L270,291.183333 L350.733333,371.916667 L370.916667,351.733333 L290.183333,271 L370.916667,190.266667 Z";


    /**
     * Taken from loadingContainer and used for inflation, dp conversion, animator loading and
     * every theme lookup.
     */
    private Context context;

    private RelativeLayout loadingContainer;

    /**
     * Found by id inside loadingContainer: its tag holds the show/hide Boolean, its background
     * carries the state colour, and its content description mirrors the visible texts for
     * accessibility.
     */
    private View loadingBackground;

    private LinearLayout toolbarContainer;

    /**
     * Created on the first build and reused by every rebuild, so its top margin stays the toolbar
     * height measured at that first call.
     */
    private FrameLayout root;

    /**
     * Inflated again on each build; the title, description, separator and retry button fields all
     * point into the latest copy.
     */
    private ViewGroup mComponentContainer;

    private SVGImageView mImage;

    private CircleView mImageBackground;

    private MaterialProgressBar mProgressBar;

    private Button mRetryButton;

    private TextView mTitle;

    private TextView mDescription;

    private View mSeparator;

    /**
     * Set by the first build so later non-rebuild calls return early and do not add a second root.
     */
    private boolean isBuild = false;

    /**
     * Changed only by update; build reads it to pick texts, icon and colours.
     */
    private ViewState currentViewState;

    private LoadingCallback callback;


    /**
     * getTitle's result is parsed as HTML, getRetryButtonTitle is passed to Button.setText(int)
     * and so is a string resource id, and isRunningTest is forwarded to the progress bar
     * constructor.
     */
    public interface LoadingCallback {
        String getTitle(ViewState viewState);

        String getDescription(ViewState viewState);

        int getRetryButtonTitle();

        View.OnClickListener getRetryButtonOnClickListener();

        void setStatusbarColor(int color);

        boolean isRunningTest();
    }

    /**
     * Creates no views; loadingContainer must contain a view with id loadingBackground, and the
     * given state is what the first build renders.
     */
    public LoadingView(RelativeLayout loadingContainer, LinearLayout toolbarContainer, ViewState currentViewState) {
        this.context = loadingContainer.getContext();

        this.loadingContainer = loadingContainer;
        this.loadingBackground = loadingContainer.findViewById(R.id.loadingBackground);

        this.toolbarContainer = toolbarContainer;

        this.currentViewState = currentViewState;
    }

    /**
     * Must be called before build, which throws without it; update and updateComponentColors also
     * call into it.
     */
    public void setLoadingCallback(LoadingCallback callback) {
        this.callback = callback;
    }

    public ViewState getViewState() {
        return currentViewState;
    }

    /**
     * A null tag means show was never called and counts as hidden; because show sets the tag
     * before animating, this reports the target state even while the slide is still running.
     */
    public boolean isShowing() {
        return loadingBackground.getTag() != null && (boolean) loadingBackground.getTag();
    }

    /**
     * The first call (rebuild false) creates root and starts everything transparent for show to
     * reveal; rebuild true needs that earlier call, empties root, re-inflates and applies the
     * current state at once with no animation.
     */
    public void build(boolean isPortrait, boolean rebuild) {
        if (callback == null) throw new RuntimeException("Loading callback must be set");

        if (isBuild && !rebuild) return;
        isBuild = true;

        final LayoutInflater inflater = LayoutInflater.from(context);
        // Rebuild keeps the same root and only drops the previous component views; all view fields
        // below are replaced with new instances.
        if (rebuild) {
            root.removeAllViews();
        } else {
            root = new FrameLayout(context);
            RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Read at build time, so if the toolbar has not been laid out yet getHeight returns 0
            // and the overlay starts at the top of the container.
            rootParams.topMargin = toolbarContainer.getHeight();
            root.setLayoutParams(rootParams);
            loadingContainer.addView(root);
        }
        // Inflated with a null parent, so it is attached only by root.addView at the end, after
        // every child has been configured.
        mComponentContainer = (ViewGroup) inflater.inflate(isPortrait ? R.layout.nv_fragment_upload_portrait : R.layout.nv_fragment_upload_landscape, null);

        mTitle = (TextView) mComponentContainer.findViewById(R.id.upload_title);
        mTitle.setText(Html.fromHtml(callback.getTitle(currentViewState)));

        mDescription = (TextView) mComponentContainer.findViewById(R.id.upload_description);
        mDescription.setText(callback.getDescription(currentViewState));

        mSeparator = mComponentContainer.findViewById(R.id.upload_separator);
        mSeparator.setVisibility(View.VISIBLE);

        // Joins the rendered title and description with a newline so a screen reader announces the
        // overlay as one element.
        loadingBackground.setContentDescription(mTitle.getText() + "\n" + mDescription.getText());


        // Progress ring, circle and icon share the same 190dp square and are all centred, so they
        // overlap exactly; the 40dp padding insets only the SVG path inside that square.
        final int iconSizePx = ScreenUtil.dpToPx(context, 190);
        final int iconPaddingPx = ScreenUtil.dpToPx(context, 40);
        final int progressStrokePx = ScreenUtil.dpToPx(context, 6);

        // Children are added as progress bar, circle, icon, and RelativeLayout draws later
        // children on top, so the icon is drawn over the circle.
        RelativeLayout mImageContainer = (RelativeLayout) mComponentContainer.findViewById(R.id.doctype_container);

        //Loading
        mProgressBar = new MaterialProgressBar(context, this.callback.isRunningTest());
        RelativeLayout.LayoutParams mProgressBarParams = new RelativeLayout.LayoutParams(iconSizePx, iconSizePx);
        mProgressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mProgressBar.setLayoutParams(mProgressBarParams);
        mProgressBar.setPadding(0, 0, 0, 0);
        // The ring draws no disc of its own; in SUCCESS and ERROR the CircleView supplies the
        // filled background instead.
        mProgressBar.setCircleBackgroundEnabled(false);
        mProgressBar.setProgressStokeWidth(progressStrokePx);
        mImageContainer.addView(mProgressBar);

        //ImageBackground
        mImageBackground = new CircleView(context);
        final RelativeLayout.LayoutParams imageBackgroundParams = new RelativeLayout.LayoutParams(iconSizePx, iconSizePx);
        imageBackgroundParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mImageBackground.setLayoutParams(imageBackgroundParams);
        mImageBackground.setPadding(0, 0, 0, 0);
        // Starts hidden; only the SUCCESS and ERROR branches make it visible.
        mImageBackground.setVisibility(View.INVISIBLE);
        mImageContainer.addView(mImageBackground);

        //Image
        mImage = new SVGImageView(context);
        final RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(iconSizePx, iconSizePx);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mImage.setLayoutParams(imageParams);
        mImage.setPadding(iconPaddingPx, iconPaddingPx, iconPaddingPx, iconPaddingPx);
        // On the first build the icon keeps this progress path whatever currentViewState is; only
        // the rebuild branch below picks the icon per state.
        mImage.setPathString(ICON_PROGRESS);
        mImageContainer.addView(mImage);

        mRetryButton = (Button) mComponentContainer.findViewById(R.id.upload_retry);

        mComponentContainer.setVisibility(View.VISIBLE);
        if (!rebuild) {
            //INIT
            mProgressBar.setAlpha(0f);
            // Container and progress bar start at alpha 0 so that show can slide the container in
            // and fade the ring from 0 to 1.
            mComponentContainer.setAlpha(0f);
            updateComponentColors(currentViewState);

            //set background
            TypedValue backupgroundTypedValue = new TypedValue();
            Resources.Theme theme = context.getTheme();
            // With resolveRefs true the resolved colour lands in data, and the overlay starts with
            // the progress/success background.
            theme.resolveAttribute(R.attr.netverify_submissionProgressSuccessBackground, backupgroundTypedValue, true);
            loadingBackground.setBackgroundColor(backupgroundTypedValue.data);
        } else {
            // Same per-state setup as the end of update's disappear phase, but circles are reset
            // to scale 1 because no grow animation follows here.
            if (currentViewState.equals(ViewState.WAIT)) {
                mImageBackground.setVisibility(View.INVISIBLE);
                mImage.setPathString("");
                mImage.requestLayout();
                mRetryButton.setVisibility(View.GONE);
            } else if (currentViewState.equals(ViewState.PROGRESS)) {
                mImageBackground.setVisibility(View.INVISIBLE);
                mImage.setPathString(ICON_PROGRESS);
                mImage.requestLayout();
                mRetryButton.setVisibility(View.GONE);
            } else if (currentViewState.equals(ViewState.SUCCESS)) {
                // The circle may have been left scaled by an earlier update animation, so it is
                // restored to full size.
                mImageBackground.setScaleX(1);
                mImageBackground.setScaleY(1);
                mImageBackground.setVisibility(View.VISIBLE);
                mImage.setPathString(ICON_SUCCESS);
                mImage.requestLayout();
            } else if (currentViewState.equals(ViewState.ERROR)) {
                mImageBackground.setScaleX(1);
                mImageBackground.setScaleY(1);
                mImageBackground.setVisibility(View.VISIBLE);
                mImage.setPathString(ICON_ERROR);
                mImage.requestLayout();
                // Label and click handler are fetched again because the retry button is a fresh
                // instance from the new inflation.
                mRetryButton.setText(callback.getRetryButtonTitle());
                mRetryButton.setOnClickListener(callback.getRetryButtonOnClickListener());
                mRetryButton.setVisibility(View.VISIBLE);
            }
            mTitle.setText(Html.fromHtml(callback.getTitle(currentViewState)));
            mDescription.setText(callback.getDescription(currentViewState));

            loadingBackground.setContentDescription(mTitle.getText() + "\n" + mDescription.getText());

            updateComponentColors(currentViewState);
        }
        root.addView(mComponentContainer);
    }

    /**
     * Returns when the tag already equals the requested value, so repeated calls do not restart
     * the slide; the tag is written before animating so isShowing answers the new value
     * immediately.
     */
    public void show(boolean show, AnimatorListenerAdapter animatorListener) {
        if (this.loadingBackground.getTag() != null && (boolean) this.loadingBackground.getTag() == show)
            return;

        this.loadingBackground.setTag(show);

        // toolbar fade in/out
        ObjectAnimator toolableAlpha = ObjectAnimator.ofFloat(this.toolbarContainer, "alpha", show ? 1.f : 0.f, show ? 0.f : 1.f);
        // Show fades the toolbar from 1 to 0 and hide fades it back, over 100ms.
        toolableAlpha.setDuration(100);
        toolableAlpha.setInterpolator(new AccelerateDecelerateInterpolator());

        loadingBackground.setTranslationY(1f);
        // Show slides the background from one full height above (for example -800px for an 800px
        // view) down to 0; hide slides it from 1px back up to -height, and a height of 0 before
        // layout means no visible movement.
        ObjectAnimator translateY = ObjectAnimator.ofFloat(loadingBackground, "translationY", show ? -loadingBackground.getHeight() : 1f, show ? 0 : -loadingBackground.getHeight());
        translateY.setDuration(300);
        translateY.setInterpolator(new AccelerateDecelerateInterpolator());

        // Slide-up and slide-down animators come from XML and move the component container
        // together with the background.
        Animator upAnimation = AnimatorInflater.loadAnimator(context, show ? R.animator.nv_slide_up : R.animator.nv_slide_down);
        upAnimation.setTarget(mComponentContainer);

        // Progress ring fades 0 to 1 on show and 1 to 0 on hide, over 300ms.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mProgressBar, "alpha", show ? 0f : 1f, show ? 1f : 0f);
        alpha.setDuration(300);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());

        AnimatorSet set = new AnimatorSet();
        if (show) {
            // On show the toolbar, background and container move together and the ring fades in
            // only after all three finish; on hide all four run together.
            set.play(toolableAlpha).with(translateY).with(upAnimation);
            set.play(alpha).after(toolableAlpha).after(translateY).after(upAnimation);
        } else {
            set.play(toolableAlpha).with(translateY).with(upAnimation).with(alpha);
        }

        // The caller's listener is added first, so it receives start and end callbacks before the
        // visibility listener below.
        if (animatorListener != null) set.addListener(animatorListener);
        // Reads the tag at callback time, so if show is called again mid-animation the latest
        // requested value decides whether the background is made visible or hidden.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!(boolean) loadingBackground.getTag()) loadingBackground.setVisibility(View.INVISIBLE);
            }
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if ((boolean) loadingBackground.getTag()) loadingBackground.setVisibility(View.VISIBLE);
            }
        });
        set.start();
    }

    /**
     * Same-state calls do nothing; otherwise a 150ms disappear phase shrinks the icon to 0.1 and
     * dims the texts to 0.2, its end listener swaps icon, texts, retry button and colours, and a
     * 150ms appear phase reverses the shrink and dim.
     */
    public void update(final ViewState viewState) {
        if (viewState.equals(currentViewState)) return;

        // Kept so the transition type can be chosen after currentViewState is overwritten.
        final ViewState previousViewState = currentViewState;
        currentViewState = viewState;
        final TypedValue successBackground = new TypedValue();
        final TypedValue errorBackground = new TypedValue();

        Resources.Theme theme = context.getTheme();
        // Both background colours are resolved up front because the colour animation direction
        // depends on the target state.
        theme.resolveAttribute(R.attr.netverify_submissionProgressSuccessBackground, successBackground, true);
        theme.resolveAttribute(R.attr.netverify_submissionErrorBackground, errorBackground, true);

        AnimatorSet mAnimatorSet = new AnimatorSet();

        AnimatorSet disappearAnimationSet = new AnimatorSet();

        ObjectAnimator disappearAnimationImageX = ObjectAnimator.ofFloat(mImage, "scaleX", 1f, 0.1f);
        ObjectAnimator disappearAnimationImageY = ObjectAnimator.ofFloat(mImage, "scaleY", 1f, 0.1f);

        ObjectAnimator disappearAnimationTitle = ObjectAnimator.ofFloat(mTitle, "alpha", 1f, 0.2f);
        ObjectAnimator disappearAnimationDescription = ObjectAnimator.ofFloat(mDescription, "alpha", 1f, 0.2f);

        disappearAnimationSet.setDuration(150);

        disappearAnimationSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // All swaps happen here, while the icon is at its smallest, so the change is
                // hidden by the shrink and grow.
                if (LoadingView.this.context == null) return;

                if (viewState.equals(ViewState.WAIT)) {
                    mImageBackground.setVisibility(View.INVISIBLE);
                    mImage.setPathString("");
                    mImage.requestLayout();
                    mRetryButton.setVisibility(View.GONE);
                } else if (viewState.equals(ViewState.PROGRESS)) {
                    mImageBackground.setVisibility(View.INVISIBLE);
                    mImage.setPathString(ICON_PROGRESS);
                    mImage.requestLayout();
                    mRetryButton.setVisibility(View.GONE);
                } else if (viewState.equals(ViewState.SUCCESS)) {
                    // The circle is set to 0.1 so the appear phase can grow it to full size;
                    // SUCCESS and ERROR rely on that grow animator added in the branch below.
                    mImageBackground.setScaleX(0.1f);
                    mImageBackground.setScaleY(0.1f);
                    mImageBackground.setVisibility(View.VISIBLE);
                    mImage.setPathString(ICON_SUCCESS);
                    mImage.requestLayout();
                } else if (viewState.equals(ViewState.ERROR)) {
                    mImageBackground.setScaleX(0.1f);
                    mImageBackground.setScaleY(0.1f);
                    mImageBackground.setVisibility(View.VISIBLE);

                    mImage.setPathString(ICON_ERROR);
                    mImage.requestLayout();
                    // Made visible at alpha 0, with a new label and click handler taken from the
                    // callback.
                    mRetryButton.setAlpha(0f);
                    mRetryButton.setText(callback.getRetryButtonTitle());
                    mRetryButton.setOnClickListener(callback.getRetryButtonOnClickListener());
                    mRetryButton.setVisibility(View.VISIBLE);
                }

                // Texts follow the new state and are parsed as in build, and the content
                // description is kept in step with them.
                mTitle.setText(Html.fromHtml(callback.getTitle(viewState)));
                mDescription.setText(callback.getDescription(viewState));
                loadingBackground.setContentDescription(mTitle.getText() + "\n" + mDescription.getText());
                // Recolouring runs after the icon path is set, so the new path is drawn in the new
                // state's paint colour.
                updateComponentColors(viewState);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // The builder stays anchored at disappearAnimationImageX, so every later with call on it
        // adds an animator that runs during the disappear phase.
        AnimatorSet.Builder activeAnimationBuilder = disappearAnimationSet.play(disappearAnimationImageX).with(disappearAnimationImageY)
                .with(disappearAnimationTitle).with(disappearAnimationDescription);

        AnimatorSet appearAnimationSet = new AnimatorSet();

        ObjectAnimator appearAnimationImageX = ObjectAnimator.ofFloat(mImage, "scaleX", 0.1f, 1f);
        ObjectAnimator appearAnimationImageY = ObjectAnimator.ofFloat(mImage, "scaleY", 0.1f, 1f);

        ObjectAnimator appearAnimationTitle = ObjectAnimator.ofFloat(mTitle, "alpha", 0.2f, 1f);
        ObjectAnimator appearAnimationDescription = ObjectAnimator.ofFloat(mDescription, "alpha", 0.2f, 1f);

        appearAnimationSet.setDuration(150);
        AnimatorSet.Builder appearBuilder = appearAnimationSet.play(appearAnimationImageX).with(appearAnimationImageY)
                .with(appearAnimationTitle).with(appearAnimationDescription);

        // The outer set plays disappear then appear; animationBuilder is anchored at the disappear
        // set, so a 300ms colour animator added with it starts with the disappear phase and spans
        // both 150ms phases.
        AnimatorSet.Builder animationBuilder = mAnimatorSet.play(disappearAnimationSet).before(appearAnimationSet);

        // WAIT and PROGRESS differ only in icon path, so between them just the shrink, swap and
        // grow run, with no colour, ring or circle change.
        if (previousViewState == ViewState.PROGRESS || previousViewState == ViewState.WAIT) {
            if (currentViewState == ViewState.PROGRESS || currentViewState == ViewState.WAIT) {
                mAnimatorSet.start();
                return;
            }
        }

        // Entering WAIT or PROGRESS from SUCCESS or ERROR: the background animates from the error
        // colour to the success colour, the circle shrinks and the icon rotates from 90 back to 0
        // while disappearing, then the ring grows and fades in while the retry button slides down.
        if (viewState.equals(ViewState.PROGRESS) || viewState.equals(ViewState.WAIT)) {
            ValueAnimator colorAnim = ValueAnimator.ofInt(errorBackground.data, successBackground.data);
            colorAnim.setDuration(300);
            colorAnim.setEvaluator(new ArgbEvaluator());
            colorAnim.setInterpolator(new DecelerateInterpolator());
            colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    loadingBackground.setBackgroundColor((int) animator.getAnimatedValue());
                }
            });
            animationBuilder.with(colorAnim);

            ObjectAnimator imageRotate = ObjectAnimator.ofFloat(mImage, "rotation", 90f, 0f);

            ObjectAnimator backgroundScaleXAnimation = ObjectAnimator.ofFloat(mImageBackground, "scaleX", 1f, 0.1f);
            ObjectAnimator backgroundScaleYAnimation = ObjectAnimator.ofFloat(mImageBackground, "scaleY", 1f, 0.1f);
            activeAnimationBuilder.with(backgroundScaleXAnimation).with(backgroundScaleYAnimation).with(imageRotate);

            ObjectAnimator alpha = ObjectAnimator.ofFloat(mProgressBar, "alpha", 0f, 1f);
            ObjectAnimator progressScaleXAnimation = ObjectAnimator.ofFloat(mProgressBar, "scaleX", 0.1f, 1f);
            ObjectAnimator progressScaleYAnimation = ObjectAnimator.ofFloat(mProgressBar, "scaleY", 0.1f, 1f);

            Animator retryDownAnim = AnimatorInflater.loadAnimator(context, R.animator.nv_slide_down);
            retryDownAnim.setTarget(mRetryButton);

            appearBuilder.with(alpha).with(progressScaleXAnimation).with(progressScaleYAnimation).with(retryDownAnim);

        } else {
            // Entering SUCCESS or ERROR: the ring shrinks and fades out during the disappear phase
            // and the circle grows from 0.1 to 1 during the appear phase.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(mProgressBar, "alpha", 1f, 0f);
            ObjectAnimator progressScaleXAnimation = ObjectAnimator.ofFloat(mProgressBar, "scaleX", 1f, 0.1f);
            ObjectAnimator progressScaleYAnimation = ObjectAnimator.ofFloat(mProgressBar, "scaleY", 1f, 0.1f);

            activeAnimationBuilder.with(alpha).with(progressScaleXAnimation).with(progressScaleYAnimation);

            ObjectAnimator backgroundScaleXAnimation = ObjectAnimator.ofFloat(mImageBackground, "scaleX", 0.1f, 1f);
            ObjectAnimator backgroundScaleYAnimation = ObjectAnimator.ofFloat(mImageBackground, "scaleY", 0.1f, 1f);

            appearBuilder.with(backgroundScaleXAnimation).with(backgroundScaleYAnimation);

            // Only ERROR changes the background, from the success colour to the error colour,
            // slides the retry button up and rotates the icon to 90; PROGRESS to SUCCESS keeps the
            // success background.
            if (viewState.equals(ViewState.ERROR)) {
                ValueAnimator colorAnim = ValueAnimator.ofInt(successBackground.data, errorBackground.data);
                colorAnim.setDuration(300);
                colorAnim.setEvaluator(new ArgbEvaluator());
                colorAnim.setInterpolator(new DecelerateInterpolator());
                colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        loadingBackground.setBackgroundColor((int) animator.getAnimatedValue());
                    }
                });

                ObjectAnimator imageRotate = ObjectAnimator.ofFloat(mImage, "rotation", 0f, 90f);

                animationBuilder.with(colorAnim);

                Animator retryUpAnim = AnimatorInflater.loadAnimator(context, R.animator.nv_slide_up);
                retryUpAnim.setTarget(mRetryButton);

                appearBuilder.with(retryUpAnim).with(imageRotate);
            }
        }
        mAnimatorSet.start();
    }

    /**
     * Only ERROR uses the error attributes; WAIT, PROGRESS and SUCCESS share the progress/success
     * set. One TypedValue is reused, so each data read must follow its own resolveAttribute call.
     */
    private void updateComponentColors(final ViewState viewState) {

        boolean isError = viewState == ViewState.ERROR;

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(isError ? R.attr.netverify_submissionErrorBackground : R.attr.netverify_submissionProgressSuccessBackground, typedValue, true);
        int backgroundColor = typedValue.data;

        theme.resolveAttribute(isError ? R.attr.netverify_submissionErrorImage : R.attr.netverify_submissionProgressSuccessImage, typedValue, true);
        int imageColor = typedValue.data;

        mImageBackground.setFillColor(imageColor);
        // In PROGRESS the path is drawn in the image colour directly on the background; in SUCCESS
        // and ERROR it is drawn in the background colour on top of the circle filled with the
        // image colour, so it shows as a cut-out.
        mImage.setPaintColor(viewState == ViewState.PROGRESS ? imageColor : backgroundColor);
        mProgressBar.setColorSchemeColors(imageColor);

        theme.resolveAttribute(isError ? R.attr.netverify_submissionErrorTitle : R.attr.netverify_submissionProgressSuccessTitle, typedValue, true);
        mTitle.setTextColor(typedValue.data);

        theme.resolveAttribute(isError ? R.attr.netverify_submissionErrorDescription : R.attr.netverify_submissionProgressSuccessDescription, typedValue, true);
        mDescription.setTextColor(typedValue.data);

        theme.resolveAttribute(isError ? R.attr.netverify_submissionErrorSeperator : R.attr.netverify_submissionProgressSuccessSeperator, typedValue, true);
        mSeparator.setBackgroundColor(typedValue.data);

        // Outside ERROR the status bar returns to the theme's colorPrimaryDark.
        theme.resolveAttribute(isError ? R.attr.netverify_submissionErrorStatusBar : R.attr.colorPrimaryDark, typedValue, true);
        callback.setStatusbarColor(typedValue.data);

        // tint the retry button's left drawable in the error state
        if (isError && mRetryButton.getCompoundDrawables()[0] != null) {
            // Index 0 of getCompoundDrawables is the left drawable, tinted with the error
            // description colour using SRC_IN so only its shape keeps the colour.
            theme.resolveAttribute(R.attr.netverify_submissionErrorDescription, typedValue, true);
            mRetryButton.getCompoundDrawables()[0].setColorFilter(typedValue.data, PorterDuff.Mode.SRC_IN);
        }
    }
}
