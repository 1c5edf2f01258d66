/*
 * Runs a looping help animation on four image layers (a document picture, an overlay body and two
 * extra overlays) found inside a supplied view. The document grows in, tilts and slides aside
 * while the overlay fades in, the extra overlays appear, and everything fades out before the loop
 * repeats. configure must run before start: it binds the views, picks drawables by scan mode, side
 * and fallback flags, computes the passport offset and decides whether to animate at all. start
 * builds a five-step sequential AnimatorSet whose end listener rebuilds and restarts it while
 * isActive holds, and stop clears that flag and cancels the set.
 */
package com.ixrerex.nv.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixrerex.commons.utils.ScreenUtil;
import com.ixrerex.core.data.document.DocumentScanMode;
import com.ixrerex.core.data.document.ScanSide;
import com.ixrerex.nv.R;
import com.ixrerex.nv.view.interactors.NVScanView;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

class HelpViewAnimation {

    private Context context;
    /**
     * The sequence currently playing; a new one replaces it on every loop, so stop only ever
     * cancels the latest.
     */
    private AnimatorSet animatorSet;
    private ImageView ivOverlayHorizontal, ivOverlayVertical, ivOverlayBody, ivDocument;
    private DocumentScanMode scanMode;
    /**
     * isActive is the loop guard checked before each rebuild; isConfigured is true only when all
     * four views were found, and start and stop do nothing otherwise.
     */
    private boolean isActive, isConfigured;
    /**
     * Created anew at the end of keyframe 4 in TEMPLATEMATCHER mode, so each loop replays its
     * build-up animation from the beginning.
     */
    private AnimatedVectorDrawableCompat templateMatcherBuildDrawable = null;

    private int animDurationDefault;
    /**
     * Kept in dp and converted to pixels only when keyframe 2 applies it to the overlay body.
     */
    private int passportYOffset;
    /**
     * False for the USDL fallback, FACE and PDF417, where startAnimation shows a static document
     * image instead of the loop.
     */
    private boolean shouldAnimate;

    /**
     * Extra delay in ms for the template-matcher overlay motion, so it trails the document inside
     * keyframes 2 to 4.
     */
    private static final int START_DELAY_TM = 330;
    private static final int START_DELAY_DEFAULT = 220;

    HelpViewAnimation(Context context) {
        this.context = context;
        this.isActive = false;
        this.isConfigured = false;
    }

    /**
     * Stops a running loop first so a set built for the old views and mode does not keep driving
     * views that are being rebound.
     */
    public synchronized void configure(View view, NVScanView.NVHelpConfiguration nvHelpConfiguration, boolean isCompact) {
        if (isActive) {
            stop();
        }

        animDurationDefault = context.getResources().getInteger(R.integer.help_animation_duration_default);
        ivDocument = (ImageView) view.findViewById(R.id.iv_help_doc);
        ivOverlayHorizontal = (ImageView) view.findViewById(R.id.iv_help_overlay_hor);
        ivOverlayVertical = (ImageView) view.findViewById(R.id.iv_help_overlay_vert);
        ivOverlayBody = (ImageView) view.findViewById(R.id.iv_help_overlay_body);
        // If any view is missing, the method returns before touching scan mode or images, and the
        // false flag turns start and stop into no-ops.
        isConfigured = ivDocument != null && ivOverlayHorizontal != null && ivOverlayVertical != null && ivOverlayBody != null;

        if (!isConfigured) {
            return;
        }

        scanMode = nvHelpConfiguration.scanMode;
        ScanSide scanSide = nvHelpConfiguration.side;

        if (DocumentScanMode.MRP.equals(scanMode) || DocumentScanMode.MRV.equals(scanMode)) {
            //vertical offset of the passport overlay in dp, derived from the passport document height
            int documentHeightDp = (int) (context.getResources().getDimension(R.dimen.nv_helpview_passport_document_height) / context.getResources().getDisplayMetrics().density);
            if (isCompact) {
                passportYOffset = (int) (documentHeightDp * 0.17);
            } else {
                passportYOffset = (int) (documentHeightDp * 0.125);
            }
        } else {
            passportYOffset = 0;
        }
        // Every layer starts transparent; the two extra overlays stay GONE unless a line-finder
        // branch below makes them visible.
        ivDocument.setAlpha(0.0f);
        ivOverlayBody.setAlpha(0.0f);
        ivOverlayHorizontal.setAlpha(0.0f);
        ivOverlayVertical.setAlpha(0.0f);
        ivOverlayHorizontal.setVisibility(View.GONE);
        ivOverlayVertical.setVisibility(View.GONE);

        shouldAnimate = true;
        switch (scanMode) {
            case LINEFINDER:
            case CSSN:
                // The fallback shows the same static image on both layers and disables the loop.
                if (nvHelpConfiguration.isUSDLFallback) {
                    ivDocument.setImageResource(R.drawable.id_1_flip_doc_to_front);
                    ivOverlayBody.setImageResource(R.drawable.id_1_flip_doc_to_front);
                    shouldAnimate = false;
                } else if (nvHelpConfiguration.initialScanMode == DocumentScanMode.CNIS) {
                    ivDocument.setImageResource(R.drawable.id_2_lf_back_doc);
                    ivOverlayBody.setImageResource(R.drawable.id_2_lf_front_overlay);
                    ivOverlayHorizontal.setVisibility(View.VISIBLE);
                    ivOverlayVertical.setVisibility(View.VISIBLE);
                    ivOverlayVertical.setImageResource(R.drawable.id_2_lf_front_overlay_vertical);
                    ivOverlayHorizontal.setImageResource(R.drawable.id_2_lf_front_overlay_horizontal);
                } else {
                    if (scanSide == ScanSide.BACK) {
                        ivDocument.setImageResource(R.drawable.id_1_lf_back_doc);
                    } else {
                        ivDocument.setImageResource(R.drawable.id_1_lf_tm_front_doc);
                    }
                    ivOverlayBody.setImageResource(R.drawable.id_1_lf_front_overlay);
                    ivOverlayHorizontal.setVisibility(View.VISIBLE);
                    ivOverlayVertical.setVisibility(View.VISIBLE);
                    ivOverlayVertical.setImageResource(R.drawable.id_1_lf_front_overlay_vertical);
                    ivOverlayHorizontal.setImageResource(R.drawable.id_1_lf_front_overlay_horizontal);
                }
                break;
            case CNIS:
            case TD2:
                ivDocument.setImageResource(scanSide == ScanSide.FRONT ? R.drawable.id_2_mrz_front_doc : R.drawable.id_2_mrz_back_doc);
                ivOverlayBody.setImageResource(R.drawable.id_2_mrz_front_overlay);
                break;
            case TEMPLATEMATCHER:
                ivDocument.setImageResource(R.drawable.id_1_lf_tm_front_doc);
                ivOverlayBody.setImageResource(R.drawable.id_1_tm_front_overlay);
                break;
            case TD1:
                ivDocument.setImageResource(R.drawable.id_1_mrz_back_doc);
                ivOverlayBody.setImageResource(R.drawable.id_1_mrz_back_overlay);
                break;
            case MRP:
            case MRV:
                ivDocument.setImageResource(R.drawable.id_3_mrz_front_doc_big_cut);
                ivOverlayBody.setImageResource(R.drawable.id_3_mrz_front_overlay);
                break;
            case FACE:
                // Resource 0 clears both images, so FACE mode shows nothing.
                ivDocument.setImageResource(0);
                ivOverlayBody.setImageResource(0);
                shouldAnimate = false;
                break;
            case PDF417:
                ivDocument.setImageResource(R.drawable.id_1_barcode_back_doc);
                ivOverlayBody.setImageResource(R.drawable.id_1_barcode_back_doc);
                shouldAnimate = false;
                break;
            // Other modes keep whatever drawables the views already held and still animate.
            default:
        }
    }

    /**
     * Ignores repeat calls while active, so sets are never stacked on the same views.
     */
    public synchronized void start() {
        if (!isConfigured) {
            return;
        }

        if (!isActive) {
            isActive = true;
            startAnimation();
        }
    }

    /**
     * The flag is cleared before cancelling because cancel also fires onAnimationEnd, which calls
     * startAnimation; with isActive false that call returns instead of starting the loop again.
     */
    public synchronized void stop() {
        if (!isConfigured) {
            return;
        }

        isActive = false;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    /**
     * Builds a fresh sequence each time, because the keyframe builders reset views and read
     * scanMode when they run. The end listener calls back into this method, so the loop continues
     * until stop. Any exception while building or starting marks the loop inactive, so a later
     * start can retry.
     */
    private synchronized void startAnimation() {
        try {
            if (!isActive)
                return;

            if (shouldAnimate) {
                animatorSet = new AnimatorSet();
                animatorSet.playSequentially(documentKeyframe1(), documentKeyframe2(), documentKeyframe3(), documentKeyframe4(), documentKeyframe5());

                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        startAnimation();
                    }
                });
                animatorSet.start();
            } else {
                // Static case: every transform is cleared, the document is shown fully opaque, and
                // the overlay body is left transparent.
                resetView(ivDocument);
                ivDocument.setAlpha(1.0f);
                resetView(ivOverlayBody);
            }
        } catch (Exception e) {
            isActive = false;
        }
    }

    /**
     * Returns a view to an untransformed state and hides it.
     */
    private void resetView(ImageView view) {
        view.setAlpha(0.0f);
        view.setTranslationY(0.0f);
        view.setTranslationX(0.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setRotation(0.0f);
    }

    //reset all layers and fade in document
    private AnimatorSet documentKeyframe1() {
        resetView(ivOverlayBody);
        resetView(ivOverlayHorizontal);
        resetView(ivOverlayVertical);
        resetView(ivDocument);

        AnimatorSet as = new AnimatorSet();
        as.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (scanMode == DocumentScanMode.TEMPLATEMATCHER) {
                    ivOverlayBody.setImageResource(R.drawable.id_1_tm_front_overlay);
                }
            }
        });
        as.setStartDelay(0);
        // The document grows from nothing to full size while fading in, all over the default
        // duration.
        as.play(ObjectAnimator.ofFloat(ivDocument, "scaleX", 0.0f, 1.0f).setDuration(animDurationDefault))
                .with(ObjectAnimator.ofFloat(ivDocument, "scaleY", 0.0f, 1.0f).setDuration(animDurationDefault))
                .with(ObjectAnimator.ofFloat(ivDocument, "alpha", 0.0f, 1.0f).setDuration(animDurationDefault));
        as.setTarget(ivDocument);
        return as;
    }

    //document slides out
    private AnimatorSet documentKeyframe2() {
        // Single-value animators start from the view's current value, so this step moves on from
        // keyframe 1's end state: a -6 degree tilt, 30 dp left, 15 dp down, and dimming to 0.4
        // while the overlay body fades in.
        AnimatorSet as = new AnimatorSet();
        as.setStartDelay(START_DELAY_DEFAULT);

        if (DocumentScanMode.MRP.equals(scanMode) || DocumentScanMode.MRV.equals(scanMode)) {
            // Applied at build time; for example, 25 dp on a density of 2.0 shifts the overlay
            // body down about 50 px for the whole loop.
            ivOverlayBody.setTranslationY(ScreenUtil.dpToPx(context, passportYOffset));
        }

        AnimatorSet.Builder animatorSetBuilder = as.play(ObjectAnimator.ofFloat(ivDocument, "rotation", -6.0f).setDuration(animDurationDefault))
                .with(ObjectAnimator.ofFloat(ivDocument, "translationX", -ScreenUtil.dpToPx(context, 30)).setDuration(animDurationDefault))
                .with(ObjectAnimator.ofFloat(ivDocument, "translationY", ScreenUtil.dpToPx(context, 15)).setDuration(animDurationDefault))
                .with(ObjectAnimator.ofFloat(ivDocument, "alpha", 1.0f, 0.4f).setDuration(animDurationDefault))
                .with(ObjectAnimator.ofFloat(ivOverlayBody, "alpha", 0.0f, 1.0f).setDuration(animDurationDefault));

        // The overlay follows the document in a nested set delayed by START_DELAY_TM, which
        // lengthens this step by that delay before keyframe 3 can begin.
        if (scanMode == DocumentScanMode.TEMPLATEMATCHER) {
            AnimatorSet templateMatcherOverlayAnimation = new AnimatorSet();
            templateMatcherOverlayAnimation.play(ObjectAnimator.ofFloat(ivOverlayBody, "rotation", -7f)
                    .setDuration(animDurationDefault))
                    .with(ObjectAnimator.ofFloat(ivOverlayBody, "translationX", -ScreenUtil.dpToPx(context, 28))
                            .setDuration(animDurationDefault))
                    .with(ObjectAnimator.ofFloat(ivOverlayBody, "translationY", ScreenUtil.dpToPx(context, 20))
                            .setDuration(animDurationDefault));
            templateMatcherOverlayAnimation.setStartDelay(START_DELAY_TM);
            animatorSetBuilder.with(templateMatcherOverlayAnimation);
        }

        return as;
    }

    //show vertical overlay
    private AnimatorSet documentKeyframe3() {
        AnimatorSet as = new AnimatorSet();
        as.setStartDelay(START_DELAY_DEFAULT);

        // LINEFINDER and CSSN documents pull back to 5 dp left; every other mode uses 15 dp.
        int translationDocument = !DocumentScanMode.LINEFINDER.equals(scanMode) && !DocumentScanMode.CSSN.equals(scanMode) ? ScreenUtil.dpToPx(context, 15) : ScreenUtil.dpToPx(context, 5);

        AnimatorSet.Builder animatorSetBuilder = as.play(ObjectAnimator.ofFloat(ivDocument, "rotation", -3.0f)
                .setDuration(animDurationDefault))
                .with(ObjectAnimator.ofFloat(ivDocument, "translationX", -translationDocument).setDuration(animDurationDefault))
                .with(ObjectAnimator.ofFloat(ivDocument, "translationY", ScreenUtil.dpToPx(context, 14)).setDuration(animDurationDefault));

        if (scanMode == DocumentScanMode.TEMPLATEMATCHER) {
            AnimatorSet templateMatcherOverlayAnimation = new AnimatorSet();
            templateMatcherOverlayAnimation.play(ObjectAnimator.ofFloat(ivOverlayBody, "rotation", -3f)
                    .setDuration(animDurationDefault))
                    .with(ObjectAnimator.ofFloat(ivOverlayBody, "translationX", -ScreenUtil.dpToPx(context, 15))
                            .setDuration(animDurationDefault))
                    .with(ObjectAnimator.ofFloat(ivOverlayBody, "translationY", ScreenUtil.dpToPx(context, 14))
                            .setDuration(animDurationDefault));
            templateMatcherOverlayAnimation.setStartDelay(START_DELAY_TM);
            animatorSetBuilder.with(templateMatcherOverlayAnimation);
        }

        // The vertical overlay appears instantly once the document settles; in modes where
        // configure left it GONE, this has no visible effect.
        as.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ivOverlayVertical.setAlpha(1.0f);
            }
        });

        return as;
    }

    //show horizontal overlay
    private AnimatorSet documentKeyframe4() {
        AnimatorSet as = new AnimatorSet();
        as.setStartDelay(START_DELAY_DEFAULT);

        // Passport modes straighten the document and nudge it 1 dp right, leaving the overlay body
        // at its passport offset. Other modes bring both back to zero translation.
        if (DocumentScanMode.MRP.equals(scanMode) || DocumentScanMode.MRV.equals(scanMode)) {
            as.play(ObjectAnimator.ofFloat(ivDocument, "rotation", 0.0f)
                    .setDuration(animDurationDefault))
                    .with(ObjectAnimator.ofFloat(ivDocument, "translationY", 0.0f).setDuration(animDurationDefault))
                    .with(ObjectAnimator.ofFloat(ivDocument, "translationX", ScreenUtil.dpToPx(context, 1)).setDuration(animDurationDefault));
        } else {
            AnimatorSet.Builder animatorSetBuilder = as.play(ObjectAnimator.ofFloat(ivDocument, "rotation", 0.0f)
                    .setDuration(animDurationDefault))
                    .with(ObjectAnimator.ofFloat(ivDocument, "translationX", 0.0f).setDuration(animDurationDefault))
                    .with(ObjectAnimator.ofFloat(ivDocument, "translationY", 0.0f).setDuration(animDurationDefault))
                    .with(ObjectAnimator.ofFloat(ivOverlayBody, "translationY", 0.0f).setDuration(animDurationDefault));

            if (scanMode == DocumentScanMode.TEMPLATEMATCHER) {
                AnimatorSet templateMatcherOverlayAnimation = new AnimatorSet();
                templateMatcherOverlayAnimation.play(ObjectAnimator.ofFloat(ivOverlayBody, "rotation", 0.0F)
                        .setDuration(animDurationDefault))
                        .with(ObjectAnimator.ofFloat(ivOverlayBody, "translationX", 0.0F)
                                .setDuration(animDurationDefault))
                        .with(ObjectAnimator.ofFloat(ivOverlayBody, "translationY", 0.0F)
                                .setDuration(animDurationDefault));
                templateMatcherOverlayAnimation.setStartDelay(START_DELAY_TM);
                animatorSetBuilder.with(templateMatcherOverlayAnimation);
            }
        }

        // Reveals the horizontal overlay, then in TEMPLATEMATCHER mode replaces the overlay image
        // with the build-up vector animation and starts it.
        as.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ivOverlayHorizontal.setAlpha(1.0f);
                if (scanMode == DocumentScanMode.TEMPLATEMATCHER) {
                    templateMatcherBuildDrawable = AnimatedVectorDrawableCompat.create(context, R.drawable.nv_animated_vector_tm_build_up);
                    ivOverlayBody.setImageDrawable(templateMatcherBuildDrawable);
                    templateMatcherBuildDrawable.start();
                }
            }
        });

        return as;
    }

    //fade out
    private AnimatorSet documentKeyframe5() {
        AnimatorSet as = new AnimatorSet();
        if (scanMode == DocumentScanMode.TEMPLATEMATCHER) {
            // Template-matcher mode waits the full build-up duration from resources so the vector
            // animation can finish before the fade; other modes wait one default duration.
            as.setStartDelay(context.getResources().getInteger(R.integer.help_template_matcher_keyframe_full_duration));
        } else {
            as.setStartDelay(animDurationDefault);
        }

        // The document fades from 0.4, matching the value keyframe 2 left it at, so its alpha does
        // not jump; all three overlays fade from full opacity.
        as.play(ObjectAnimator.ofFloat(ivDocument, "alpha", 0.4f, 0.0f).setDuration(animDurationDefault))
                .with(ObjectAnimator.ofFloat(ivOverlayBody, "alpha", 1.0f, 0.0f).setDuration(animDurationDefault))
                .with(ObjectAnimator.ofFloat(ivOverlayVertical, "alpha", 1.0f, 0.0f).setDuration(animDurationDefault))
                .with(ObjectAnimator.ofFloat(ivOverlayHorizontal, "alpha", 1.0f, 0.0f).setDuration(animDurationDefault));

        return as;
    }
}
