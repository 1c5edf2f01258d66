/*
 * A vertical two-position switch that selects between the Park and Fuel managers and keeps the
 * current choice in DataStorage's shared WhichManager value. Taps, drags of the toggle,
 * clickSwitch and setIcon each write DataStorage, recolour the icons through changeState and run
 * animateDown, which drops the toggle to the bottom and swaps the icons. OGstate holds the last
 * committed choice. A drag rewrites DataStorage live and commits the choice to OGstate only on
 * release. The listener hears taps, released drags and clickSwitch, but not setIcon or setState.
 */
package com.ibm.cio.be.daimler.readyTo.components;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.components.listeners.SwitchPositionChanged;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.ImageViewCompat;

public class DaimlerSwitch extends RelativeLayout {

    @BindView(R.id.switchParkIcon)
    ImageView parkIcon;
    @BindView(R.id.switchFuelIcon)
    ImageView fuelIcon;
    @BindView(R.id.switchToggle)
    View toggle;
    @BindView(R.id.switchBackground)
    View switchBackground;

    private SwitchPositionChanged listener;


    /**
     * The drag logic decides what to preview relative to this value, so it changes only when a
     * tap, a release, clickSwitch or setIcon commits a state.
     */
    private DataStorage.WhichManager OGstate = DataStorage.WhichManager.Park;
    /**
     * True only while onClickAction runs; onTouch ignores events during that time.
     */
    private boolean onClicked = false;
    /**
     * Set by any ACTION_MOVE, however small, and read on ACTION_UP to tell a drag from a tap.
     */
    private boolean moved = false;

    private View view;

    /**
     * Y bounds of the toggle in pixels, as passed to setY. The toggle rests at bottomLimit after
     * animateDown and is put at upperLimit before each animation starts.
     */
    final float upperLimit = 4f;
    final float bottomLimit = 60f;
    /**
     * Background height after the first resize step; the second step doubles it to 132.
     */
    final float middleHeight = 66f;
    /**
     * Toggle Y minus the finger's raw screen Y at ACTION_DOWN, so the toggle keeps the same
     * distance from the finger while it is dragged.
     */
    float dragOffsetY;

    /**
     * Makes animateDown's toggle listener start the first background resize on its first frame
     * only. It is reset by every animateDown call and shared by all of them.
     */
    boolean firstItteration = true;
    private Unbinder unbinder;
    private Context context;

    public DaimlerSwitch(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DaimlerSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DaimlerSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public DaimlerSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    /**
     * Writes only the shared value, with no tint, no animation and no listener call.
     */
    public void setState(DataStorage.WhichManager type) {
        DataStorage.setWhichManager(type);
    }

    /**
     * Shows a state chosen elsewhere without notifying the listener. The toggle jumps to the top
     * so that animateDown can drop it back to the bottom.
     */
    public void setIcon(DataStorage.WhichManager whichManager) {
        DataStorage.setWhichManager(whichManager);
        OGstate = whichManager;
        getToggle().setY(upperLimit);
        changeState();
        switch (whichManager) {
            case Fuel:
                animateDown(getFuelIcon(), getParkIcon());
                break;
            case Park:
                animateDown(getParkIcon(), getFuelIcon());
                break;
        }

    }

    /**
     * When the field is still null, the view is looked up in the inflated layout, so these getters
     * work whether or not the binding has filled the fields.
     */
    public ImageView getFuelIcon() {
        if (fuelIcon == null)
            fuelIcon = view.findViewById(R.id.switchFuelIcon);
        return fuelIcon;
    }

    public ImageView getParkIcon() {
        if (parkIcon == null)
            parkIcon = view.findViewById(R.id.switchParkIcon);

        return parkIcon;
    }

    public View getToggle() {
        if (toggle == null)
            toggle = view.findViewById(R.id.switchToggle);
        return toggle;
    }

    public View getSwitchBackground() {
        if (switchBackground == null)
            switchBackground = view.findViewById(R.id.switchBackground);
        return switchBackground;
    }

    public void setListener(SwitchPositionChanged listener) {
        this.listener = listener;
    }

    /**
     * Requires init to have inflated the layout, because unbinder is set only there.
     */
    public void onDestroy() {
        unbinder.unbind();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {

            view = inflater.inflate(R.layout.general_switch, this, false);
            if (view != null) {
                addView(view);
                unbinder = ButterKnife.bind(view);
                // Touches on the toggle go to onTouch, and taps elsewhere on the layout go to
                // onClickAction.
                getToggle().setOnTouchListener((view, motionEvent) -> onTouch(view, motionEvent));
                view.setOnClickListener(view -> onClickAction(view));
            }
        }
    }

    /**
     * Sets OGstate to the opposite of curManager so that the flip in onClickAction lands on
     * curManager: Park makes OGstate Fuel, and onClickAction then gives newT Park. Unlike setIcon,
     * this path notifies the listener.
     */
    public void clickSwitch(DataStorage.WhichManager curManager) {
        OGstate = (curManager == DataStorage.WhichManager.Park) ? DataStorage.WhichManager.Fuel : DataStorage.WhichManager.Park;
        onClickAction(this);
    }

    /**
     * Flips OGstate, stores the result in DataStorage, recolours the icons, notifies the listener
     * and then animates. The view argument is never read, so null is accepted.
     */
    private void onClickAction(View view) {
        onClicked = true;
        moved = false;
        DataStorage.WhichManager newT = (OGstate == DataStorage.WhichManager.Fuel) ? DataStorage.WhichManager.Park : DataStorage.WhichManager.Fuel;
        DataStorage.setWhichManager(newT);
        OGstate = newT;
        getToggle().setY(upperLimit);
        changeState();
        if (listener != null)
            listener.stateChanged(newT);
        switch (newT) {
            case Fuel:
                animateDown(getFuelIcon(), getParkIcon());
                break;
            case Park:
                animateDown(getParkIcon(), getFuelIcon());
                break;
        }
        onClicked = false;
    }

    /**
     * Returning true for ACTION_DOWN is what makes Android deliver the later MOVE and UP events to
     * this listener. Other actions, such as a cancel, return false.
     */
    private boolean onTouch(View view, MotionEvent event) {
        if (onClicked)
            return false;
        else
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Example: a toggle resting at 60 and touched at raw Y 500 gives an offset of
                    // -440.
                    dragOffsetY = getToggle().getY() - event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    // A release after any movement commits whatever the drag last wrote into
                    // DataStorage. A release with no movement counts as a tap and flips the state.
                    if (moved) {
                        moved = false;
                        switch (DataStorage.getWhichManager()) {
                            case Fuel:
                                OGstate = DataStorage.WhichManager.Fuel;
                                getToggle().setY(upperLimit);
                                animateDown(getFuelIcon(), getParkIcon());
                                break;
                            case Park:
                                OGstate = DataStorage.WhichManager.Park;
                                getToggle().setY(upperLimit);
                                animateDown(getParkIcon(), getFuelIcon());
                                break;
                        }
                        if (listener != null)
                            listener.stateChanged(DataStorage.getWhichManager());
                    } else {
                        onClickAction(null);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    moved = true;
                    // above the middle of the toggle track
                    if (32f > event.getRawY() + dragOffsetY) {
                        // The preview is computed from OGstate, not from the previous move. With
                        // OGstate Park, a target Y of 30 previews Fuel, and moving back to 40
                        // previews Park again.
                        DataStorage.setWhichManager(
                                OGstate == DataStorage.WhichManager.Fuel ? DataStorage.WhichManager.Park : DataStorage.WhichManager.Fuel
                        );
                    } else {
                        DataStorage.setWhichManager(
                                OGstate == DataStorage.WhichManager.Fuel ? DataStorage.WhichManager.Fuel : DataStorage.WhichManager.Park
                        );
                    }
                    // changeState reads DataStorage, so the icons recolour live while the toggle
                    // is dragged.
                    changeState();
                    // Keeps the toggle within (upperLimit, bottomLimit]. With an offset of -440, a
                    // raw Y of 470 gives 30 and the toggle follows the finger; 440 gives 0 and
                    // pins it at 4; 520 gives 80 and pins it at 60.
                    if (upperLimit < event.getRawY() + dragOffsetY && bottomLimit >= event.getRawY() + dragOffsetY) {
                        getToggle().setY(event.getRawY() + dragOffsetY);
                    }
                    if (upperLimit >= event.getRawY() + dragOffsetY) {
                        getToggle().setY(upperLimit);
                    }
                    if (bottomLimit < event.getRawY() + dragOffsetY) {
                        getToggle().setY(bottomLimit);
                    }
                    break;
                default:
                    return false;
            }
        return true;
    }

    /**
     * view is the icon being selected and oposite is the other one. Every animation waits 400 ms.
     * Then the toggle slides from its current Y to bottomLimit and the selected icon rises 60 px.
     * Over 800 ms the other icon fades out while dropping by bottomLimit; it is then placed at
     * upperLimit and fades back in over 200 ms.
     */
    private void animateDown(View view, View oposite) {

        // The higher Z draws the selected icon above the other one while they cross.
        oposite.setZ(-1);
        view.setZ(1);

        firstItteration = true;

        ValueAnimator animator = ValueAnimator.ofFloat(getToggle().getY(), bottomLimit);
        animator.addUpdateListener(animation -> {
            float curV = (float) animation.getAnimatedValue();
            getToggle().setY((float) animation.getAnimatedValue());
            // The background grows in two 400 ms steps: toward 66 on the first frame, then to 132
            // once the animator delivers its end value of bottomLimit.
            if (firstItteration) {
                changeBackgroundHeightTo((int) middleHeight);
                firstItteration = false;
            }

            if (curV == bottomLimit) {
                changeBackgroundHeightTo(2 * (int) middleHeight);
            }

        });
        animator.setDuration(400);
        animator.setStartDelay(400);
        animator.start();

        ValueAnimator viewAnimator = ValueAnimator.ofFloat(view.getY(), view.getY() - 60);
        viewAnimator.addUpdateListener(animation -> {
            view.setY((float) animation.getAnimatedValue());
        });
        viewAnimator.setDuration(400);
        viewAnimator.setStartDelay(400);
        viewAnimator.start();

        ObjectAnimator op = ObjectAnimator.ofFloat(oposite, "alpha", 0f);
        op.setDuration(400);
        op.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                oposite.setZ(-1);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        op.setStartDelay(400);
        op.start();

        ValueAnimator viewAnimatorOp = ValueAnimator.ofFloat(oposite.getY(), oposite.getY() + bottomLimit);
        viewAnimatorOp.addUpdateListener(animation -> {
            oposite.setY((float) animation.getAnimatedValue());
        });
        viewAnimatorOp.setDuration(800);
        viewAnimatorOp.setStartDelay(400);
        viewAnimatorOp.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                oposite.setAlpha(0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                oposite.setY(upperLimit);
                ObjectAnimator op = ObjectAnimator.ofFloat(oposite, "alpha", 1f);
                op.setDuration(200);
                op.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        viewAnimatorOp.start();
    }

    private void changeBackgroundHeightTo(int height) {
        // Animates from the height measured at the moment of the call and sets new LayoutParams on
        // each frame so that the background is laid out again; each call starts its own animator.
        ValueAnimator varA = ValueAnimator.ofInt(getSwitchBackground().getMeasuredHeight(), height);
        varA.addUpdateListener(animation -> {
            int ht = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = getSwitchBackground().getLayoutParams();
            layoutParams.height = ht;
            getSwitchBackground().setLayoutParams(layoutParams);
        });
        varA.setDuration(400);
        varA.start();
    }

    /**
     * Reads the tint target from DataStorage rather than OGstate, so it shows a drag preview as
     * well as a committed state. The selected icon gets the reversed colour list.
     */
    private void changeState() {
        ColorStateList selectedState = AppCompatResources.getColorStateList(context, R.color.auto_daimler_bg3_reversed);
        ColorStateList unselectedState = AppCompatResources.getColorStateList(context, R.color.auto_daimler_bg3);
        switch (DataStorage.getWhichManager()) {
            case Fuel:
                ImageViewCompat.setImageTintList(getFuelIcon(), selectedState);
                ImageViewCompat.setImageTintList(getParkIcon(), unselectedState);
                break;
            case Park:
                ImageViewCompat.setImageTintList(getParkIcon(), selectedState);
                ImageViewCompat.setImageTintList(getFuelIcon(), unselectedState);
                break;
        }
    }

    public enum State {fuel, park}
}
