/*
 * Builds looping help animations that inflate a layout into the caller's view group and animate
 * its images. general grows an oval and a face into place and shows a checkmark, badAngle turns a
 * tilted phone image upright around the face, and badLightning moves a light across the face while
 * its shadows fade. Each method chains its steps into the one shared animatorSet with
 * playSequentially and starts it. The constructor's listener restarts that set 500 ms after each
 * end until it is cancelled. destroy cancels and drops the set.
 */
package com.ixrerex.face.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixrerex.commons.utils.ScreenUtil;
import com.ixrerex.face.R;
import com.ixrerex.gui.Colors;

import javax.security.auth.Destroyable;

/**
 * Implements Destroyable so an owner can stop the looping animation through destroy; isDestroyed
 * is true once that has run.
 */
public class FaceHelpAnimation implements Destroyable {

    /**
     * Shared by all three animation methods. It becomes null after destroy, which both destroy and
     * the posted start runnables check.
     */
    private AnimatorSet animatorSet;

    public FaceHelpAnimation() {
        animatorSet = new AnimatorSet();
        // Turns any sequence into an endless loop: each normal end restarts the same set, and only
        // a cancel stops it.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            // Set when a cancel arrives and never cleared, so a cancelled set stays stopped for
            // good.
            private boolean canceled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // AnimatorSet.cancel also delivers onAnimationEnd, so without this check a
                // cancelled set would start itself again.
                if (canceled) return;

                // Only the repeats wait 500 ms; the first start set up by the animation methods
                // has no delay.
                animation.setStartDelay(500);
                animation.start();
            }
        });
    }

    @Override
    public void destroy() {
        // The null check makes a second destroy call do nothing.
        if (animatorSet != null) {
            // Cancelling fires the listener's cancel and then end callbacks, which sets the flag
            // and prevents a restart.
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    @Override
    public boolean isDestroyed() {
        return animatorSet == null;
    }

    /**
     * Starts right away because no step here reads view positions or sizes. With the delays below,
     * one run lasts 150 + 450 + 3 × (850 + 450) + 300 + (1500 + 200) = 6500 ms before the 500 ms
     * repeat delay.
     */
    public void general(ViewGroup parent) {
        Context ctx = parent.getContext();
        RelativeLayout faceHelpGeneral = (RelativeLayout) LayoutInflater.from(ctx).inflate(R.layout.face_help_general, null);

        final MaskedView maskedView = faceHelpGeneral.findViewById(R.id.nv_liveness_mask);
        final ImageView ivOval = faceHelpGeneral.findViewById(R.id.nv_liveness_help_oval);
        final ImageView ivFace = faceHelpGeneral.findViewById(R.id.nv_liveness_face);
        final ImageView ivCheckmark = faceHelpGeneral.findViewById(R.id.nv_liveness_checkmark);

        parent.addView(faceHelpGeneral);

        ObjectAnimator objAnimOvalAlpha = ObjectAnimator.ofFloat(ivOval, "alpha", 0, 1).setDuration(150);
        objAnimOvalAlpha.setInterpolator(new AccelerateDecelerateInterpolator());
        // Resets every view at the start of each run, repeats included, so each loop begins with a
        // small oval, a hidden face and a hidden checkmark, whatever the last run left.
        objAnimOvalAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                ivOval.setScaleX(0.7f);
                ivOval.setScaleY(0.7f);
                // Keeps the mask's hole the same 0.7 size as the oval image, so the two grow
                // together later.
                maskedView.setOvalScale(0.7f);

                ivFace.setScaleX(0.5f);
                ivFace.setScaleY(0.5f);
                ivFace.setAlpha(0.0f);

                ivCheckmark.setScaleX(0f);
                ivCheckmark.setScaleY(0f);
                // The checkmark is opaque but has zero size, so it appears through scaling alone.
                ivCheckmark.setAlpha(1.0f);
            }
        });

        ObjectAnimator objAnimFaceAlpha = ObjectAnimator.ofFloat(ivFace, "alpha", 0, 1).setDuration(450);
        // The face slides in from 100 dp to the left and 100 dp below its layout position and ends
        // at zero offset.
        ObjectAnimator objAnimFaceTranslationX = ObjectAnimator.ofFloat(ivFace, "translationX", -ScreenUtil.dpToPx(ctx, 100), 0).setDuration(450);
        ObjectAnimator objAnimFaceTranslationY = ObjectAnimator.ofFloat(ivFace, "translationY", ScreenUtil.dpToPx(ctx, 100), 0).setDuration(450);

        final AnimatorSet faceEnter = new AnimatorSet();
        faceEnter.playTogether(objAnimFaceAlpha, objAnimFaceTranslationX, objAnimFaceTranslationY);
        faceEnter.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator objAnimFaceScaleX = ObjectAnimator.ofFloat(ivFace, "scaleX", 0.5f, 1).setDuration(450);
        ObjectAnimator objAnimFaceScaleY = ObjectAnimator.ofFloat(ivFace, "scaleY", 0.5f, 1).setDuration(450);
        AnimatorSet faceGrow = new AnimatorSet();
        faceGrow.playTogether(objAnimFaceScaleX, objAnimFaceScaleY);
        faceGrow.setInterpolator(new AccelerateDecelerateInterpolator());
        // Inside playSequentially this 850 ms delay starts after the previous step ends, so the
        // last pose holds that long.
        faceGrow.setStartDelay(850);

        ObjectAnimator objAnimOvalScaleX = ObjectAnimator.ofFloat(ivOval, "scaleX", 0.7f, 1).setDuration(450);
        ObjectAnimator objAnimOvalScaleY = ObjectAnimator.ofFloat(ivOval, "scaleY", 0.7f, 1).setDuration(450);
        // Drives MaskedView through its ovalScale property, which maps to setOvalScale, so the
        // hole grows with the oval image.
        ObjectAnimator objAnimMaskedViewScale = ObjectAnimator.ofFloat(maskedView, "ovalScale", 0.7f, 1).setDuration(450);
        AnimatorSet ovalGrow = new AnimatorSet();
        ovalGrow.playTogether(objAnimOvalScaleX, objAnimOvalScaleY, objAnimMaskedViewScale);
        ovalGrow.setInterpolator(new AccelerateDecelerateInterpolator());
        ovalGrow.setStartDelay(850);

        // Grows the face past its full size, from 1 to 1.5.
        ObjectAnimator objAnimFaceScaleXIn = ObjectAnimator.ofFloat(ivFace, "scaleX", 1, 1.5f).setDuration(450);
        ObjectAnimator objAnimFaceScaleYIn = ObjectAnimator.ofFloat(ivFace, "scaleY", 1, 1.5f).setDuration(450);
        AnimatorSet faceSuccess = new AnimatorSet();
        faceSuccess.playTogether(objAnimFaceScaleXIn, objAnimFaceScaleYIn);
        faceSuccess.setInterpolator(new AccelerateDecelerateInterpolator());
        faceSuccess.setStartDelay(850);

        ObjectAnimator objAnimCheckmarkScaleX = ObjectAnimator.ofFloat(ivCheckmark, "scaleX", 0, 1).setDuration(300);
        ObjectAnimator objAnimCheckmarkScaleY = ObjectAnimator.ofFloat(ivCheckmark, "scaleY", 0, 1).setDuration(300);
        AnimatorSet checkmarkSuccess = new AnimatorSet();
        checkmarkSuccess.playTogether(objAnimCheckmarkScaleX, objAnimCheckmarkScaleY);
        checkmarkSuccess.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator objAnimCheckmarkAlphaOut = ObjectAnimator.ofFloat(ivCheckmark, "alpha", 1, 0).setDuration(200);
        ObjectAnimator objAnimOvalAlphaOut = ObjectAnimator.ofFloat(ivOval, "alpha", 1, 0).setDuration(200);
        ObjectAnimator objAnimFaceAlphaOut = ObjectAnimator.ofFloat(ivFace, "alpha", 1, 0).setDuration(200);
        AnimatorSet fadeOut = new AnimatorSet();
        fadeOut.playTogether(objAnimCheckmarkAlphaOut, objAnimOvalAlphaOut, objAnimFaceAlphaOut);
        fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
        // Shows the finished state for 1.5 s, then fades the checkmark, oval and face together
        // over 200 ms.
        fadeOut.setStartDelay(1500);

        animatorSet.playSequentially(objAnimOvalAlpha, faceEnter, faceGrow, ovalGrow, faceSuccess, checkmarkSuccess, fadeOut);
        animatorSet.start();
    }

    /**
     * Unlike general, the start is posted to ivFace so it runs after a layout pass. The first
     * step's listener reads the views' positions and sizes, which are only set after layout.
     */
    public void badAngle(ViewGroup parent) {
        Context ctx = parent.getContext();
        RelativeLayout faceHelpAngle = (RelativeLayout) LayoutInflater.from(ctx).inflate(R.layout.face_help_angle, null);

        final ImageView ivCheckmark = faceHelpAngle.findViewById(R.id.nv_liveness_checkmark);
        final ImageView ivFace = faceHelpAngle.findViewById(R.id.nv_liveness_face);
        final ImageView ivPhone = faceHelpAngle.findViewById(R.id.nv_liveness_phone);

        parent.addView(faceHelpAngle);


        ObjectAnimator objAnimPhoneAlpha = ObjectAnimator.ofFloat(ivPhone, "alpha", 0, 1).setDuration(200);
        // Runs at the start of every loop. It sets the pivot and the tilt before the phone fades
        // in.
        objAnimPhoneAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                float ivFaceCenterX = ivFace.getX() + ivFace.getWidth() / 2.0f;
                float ivFaceCenterY = ivFace.getY() + ivFace.getHeight() / 2.0f;
                float ivPhoneCenterX = ivPhone.getX() + ivPhone.getWidth() / 2.0f;
                float ivPhoneCenterY = ivPhone.getY() + ivPhone.getHeight() / 2.0f;

                // The pivot is the face centre in the phone's own coordinates. For example, a face
                // centre of (200, 300) and a phone at (230, 320) give a pivot of (-30, -20).
                ivPhone.setPivotX(ivFaceCenterX - ivPhone.getX());
                ivPhone.setPivotY(ivFaceCenterY - ivPhone.getY());
                // The phone starts tilted by -45 degrees, so the rotation step below brings it
                // upright around the face centre.
                ivPhone.setRotation(-45);

                ivCheckmark.setScaleX(0f);
                ivCheckmark.setScaleY(0f);
                ivCheckmark.setAlpha(1.0f);
            }
        });

        AnimatorSet fadeIn = new AnimatorSet();
        fadeIn.playTogether(objAnimPhoneAlpha);
        // A set with one child, used so the phone's fade-in gets an OvershootInterpolator.
        fadeIn.setInterpolator(new OvershootInterpolator());

        ObjectAnimator objAnimPhoneRotation = ObjectAnimator.ofFloat(ivPhone, "rotation", -45, 0).setDuration(700);
        // Holds the tilted pose for 850 ms, then rotates the phone to 0 over 700 ms.
        objAnimPhoneRotation.setStartDelay(850);

        ObjectAnimator objAnimCheckmarkScaleX = ObjectAnimator.ofFloat(ivCheckmark, "scaleX", 0, 1).setDuration(300);
        ObjectAnimator objAnimCheckmarkScaleY = ObjectAnimator.ofFloat(ivCheckmark, "scaleY", 0, 1).setDuration(300);
        AnimatorSet checkmarkSuccess = new AnimatorSet();
        checkmarkSuccess.playTogether(objAnimCheckmarkScaleX, objAnimCheckmarkScaleY);
        checkmarkSuccess.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator objAnimCheckmarkAlphaOut = ObjectAnimator.ofFloat(ivCheckmark, "alpha", 1, 0).setDuration(200);
        ObjectAnimator objAnimPhoneAlphaOut = ObjectAnimator.ofFloat(ivPhone, "alpha", 1, 0).setDuration(200);
        AnimatorSet fadeOut = new AnimatorSet();
        fadeOut.playTogether(objAnimCheckmarkAlphaOut, objAnimPhoneAlphaOut);
        fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
        // Keeps the checkmark on screen for 1.5 s, then fades it and the phone out together.
        fadeOut.setStartDelay(1500);

        animatorSet.playSequentially(fadeIn, objAnimPhoneRotation, checkmarkSuccess, fadeOut);
        ivFace.post(new Runnable() {
            @Override
            public void run() {
                // animatorSet is null if destroy ran before this posted runnable, so the start is
                // skipped.
                if (animatorSet != null) animatorSet.start();
            }
        });
    }

    /**
     * Like badAngle, the start is posted to ivFace so layout sizes exist when the first step's end
     * callback positions the light.
     */
    public void badLightning(ViewGroup parent) {
        Context ctx = parent.getContext();
        RelativeLayout faceHelpLightning = (RelativeLayout) LayoutInflater.from(ctx).inflate(R.layout.face_help_lightning, null);

        final ImageView ivFace = faceHelpLightning.findViewById(R.id.nv_liveness_face);
        final ImageView ivFaceShadowLeft = faceHelpLightning.findViewById(R.id.nv_liveness_face_shadow_left);
        final ImageView ivFaceShadowRight = faceHelpLightning.findViewById(R.id.nv_liveness_face_shadow_right);
        final ImageView ivLight = faceHelpLightning.findViewById(R.id.nv_liveness_light);
        final ImageView ivCheckmark = faceHelpLightning.findViewById(R.id.nv_liveness_checkmark);

        TypedValue outValue = new TypedValue();
        ctx.getTheme().resolveAttribute(R.attr.face_helpImage, outValue, true);
        // Colors.getSolidColor combines the resolved face_helpImage theme value with 0x98000000.
        // SRC_ATOP then tints only the pixels each shadow image already has.
        int color = Colors.getSolidColor(outValue.data, 0x98000000);
        ivFaceShadowLeft.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        ivFaceShadowRight.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        parent.addView(faceHelpLightning);


        // A zero-duration step used as a hook: its end callback places the light and resets the
        // scales at the start of every loop. With a single value, it animates translationX from
        // its current value to 1.
        ObjectAnimator objAnimLightTranslationXReset = ObjectAnimator.ofFloat(ivLight, "translationX", 1).setDuration(0);
        objAnimLightTranslationXReset.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // For example, a face width of 300, a light width of 60 and a light x of 20 give a
                // translation of 220. Because getX already includes the translation just set to 1,
                // the result depends on that value.
                ivLight.setTranslationX(ivFace.getWidth() - ivLight.getWidth() - ivLight.getX());
                ivLight.setScaleX(0.0f);
                ivLight.setScaleY(0.0f);

                ivCheckmark.setScaleX(0f);
                ivCheckmark.setScaleY(0f);
                ivCheckmark.setAlpha(1.0f);
            }
        });

        ObjectAnimator objAnimLightAlpha = ObjectAnimator.ofFloat(ivLight, "alpha", 0, 1).setDuration(300);
        ObjectAnimator objAnimLightScaleX = ObjectAnimator.ofFloat(ivLight, "scaleX", 0, 0.75f).setDuration(300);
        ObjectAnimator objAnimLightScaleY = ObjectAnimator.ofFloat(ivLight, "scaleY", 0, 0.75f).setDuration(300);
        ObjectAnimator objAnimFaceShadowRightAlpha = ObjectAnimator.ofFloat(ivFaceShadowRight, "alpha", 1, 0).setDuration(300);
        AnimatorSet appear = new AnimatorSet();
        appear.playTogether(objAnimLightAlpha, objAnimLightScaleX, objAnimLightScaleY, objAnimFaceShadowRightAlpha);
        appear.setInterpolator(new AccelerateDecelerateInterpolator());
        // After an 850 ms hold, the light fades and scales in to 0.75 while the right shadow
        // disappears.
        appear.setStartDelay(850);

        // Has only a target of 0, so the start value is read when this step begins: the offset set
        // by the reset step. The light then slides back to its layout position.
        ObjectAnimator objAnimLightTranslationX = ObjectAnimator.ofFloat(ivLight, "translationX", 0).setDuration(600);
        ObjectAnimator ivLightScaleX = ObjectAnimator.ofFloat(ivLight, "scaleX", 0.75f, 1).setDuration(600);
        ObjectAnimator ivLightScaleY = ObjectAnimator.ofFloat(ivLight, "scaleY", 0.75f, 1).setDuration(600);
        // The left shadow fades as the light moves across, so the face ends fully lit.
        ObjectAnimator objAnimFaceShadowLeftAlpha = ObjectAnimator.ofFloat(ivFaceShadowLeft, "alpha", 1, 0).setDuration(600);
        AnimatorSet grow = new AnimatorSet();
        grow.playTogether(objAnimLightTranslationX, ivLightScaleX, ivLightScaleY, objAnimFaceShadowLeftAlpha);
        grow.setInterpolator(new AccelerateDecelerateInterpolator());
        grow.setStartDelay(850);

        ObjectAnimator objAnimCheckmarkScaleX = ObjectAnimator.ofFloat(ivCheckmark, "scaleX", 0, 1).setDuration(300);
        ObjectAnimator objAnimCheckmarkScaleY = ObjectAnimator.ofFloat(ivCheckmark, "scaleY", 0, 1).setDuration(300);
        AnimatorSet checkmarkSuccess = new AnimatorSet();
        checkmarkSuccess.playTogether(objAnimCheckmarkScaleX, objAnimCheckmarkScaleY);
        checkmarkSuccess.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator objAnimCheckmarkAlphaOut = ObjectAnimator.ofFloat(ivCheckmark, "alpha", 1, 0).setDuration(200);
        ObjectAnimator objAnimLightAlphaOut = ObjectAnimator.ofFloat(ivLight, "alpha", 1, 0).setDuration(200);
        ObjectAnimator objAnimFaceShadowLeftAlphaIn = ObjectAnimator.ofFloat(ivFaceShadowLeft, "alpha", 0, 1).setDuration(200);
        ObjectAnimator objAnimFaceShadowRightAlphaIn = ObjectAnimator.ofFloat(ivFaceShadowRight, "alpha", 0, 1).setDuration(200);
        // Fades out the checkmark and the light and brings both shadows back to full alpha, so the
        // next loop starts from a shadowed face.
        AnimatorSet fadeIn = new AnimatorSet();
        fadeIn.playTogether(objAnimCheckmarkAlphaOut, objAnimLightAlphaOut, objAnimFaceShadowLeftAlphaIn, objAnimFaceShadowRightAlphaIn);
        fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeIn.setStartDelay(1500);

        animatorSet.playSequentially(objAnimLightTranslationXReset, appear, grow, checkmarkSuccess, fadeIn);
        ivFace.post(new Runnable() {
            @Override
            public void run() {
                if (animatorSet != null) animatorSet.start();
            }
        });
    }
}
