package unnamed;

import androidx.fragment.app.FragmentManager;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty;

@Metadata(mv = {1, 1, 15}, d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u000f\u0018\0 *2\u00020\u00012\u00020\u00022\u00020\u0003:\u0001*B\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0010\u001a\u00020\u0011H\u0002J\b\u0010\u0012\u001a\u00020\u0013H\u0014J\u0006\u0010\u0014\u001a\u00020\u0011J\u000e\u0010\u0015\u001a\u00020\u00112\u0006\u0010\u0016\u001a\u00020\bJ\u0012\u0010\u0017\u001a\u00020\u00112\b\u0010\u0018\u001a\u0004\u0018\u00010\u0019H\u0016J\u0012\u0010\u001a\u001a\u00020\u00112\b\u0010\u001b\u001a\u0004\u0018\u00010\u001cH\u0016J\b\u0010\u001d\u001a\u00020\u0011H\u0016J\u0010\u0010\u001e\u001a\u00020\u00112\u0006\u0010\u001f\u001a\u00020\u0013H\u0016J\u0010\u0010 \u001a\u00020\u00112\u0006\u0010\u001f\u001a\u00020\u0013H\u0016J\b\u0010!\u001a\u00020\u0011H\u0002J\b\u0010\"\u001a\u00020\u0011H\u0002J\b\u0010#\u001a\u00020\u0011H\u0002J\b\u0010$\u001a\u00020\u0011H\u0002J\b\u0010%\u001a\u00020\u0011H\u0016J\b\u0010&\u001a\u00020\u0011H\u0016J\b\u0010'\u001a\u00020\u0011H\u0002J\u001a\u0010(\u001a\u00020\u00112\u0006\u0010)\u001a\u00020\u001c2\b\u0010\u0018\u001a\u0004\u0018\u00010\u0019H\u0016R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001d\u0010\u0007\u001a\u0004\u0018\u00010\b8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000b\u0010\f\u001a\u0004\b\t\u0010\nR\u001d\u0010\r\u001a\u0004\u0018\u00010\b8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000f\u0010\f\u001a\u0004\b\u000e\u0010\n\u00a8\u0006+", d2 = {"Lcom/obvetix/readyto/ui/fragments/intro/registration/RegisterStep8PairingFragment;", "Lcom/obvetix/readyto/ui/fragments/intro/registration/BaseRegistrationFragment;", "Lcom/obvetix/readyto/ui/dialogs/ActionsDialog$Listener;", "Landroid/view/View$OnClickListener;", "()V", "couplingStateChecker", "Lcom/obvetix/readyto/ui/fragments/intro/registration/CouplingStateChecker;", "plate", "", "getPlate", "()Ljava/lang/String;", "plate$delegate", "Lkotlin/Lazy;", "vin", "getVin", "vin$delegate", "enableMovingForward", "", "getLayoutViewId", "", "goBack", "makeHotlineCall", "phone", "onActivityCreated", "savedInstanceState", "Landroid/os/Bundle;", "onClick", "v", "Landroid/view/View;", "onDestroy", "onDialogPrimaryClick", "requestCode", "onDialogSecondaryClick", "onMileageNotCorrectError", "onPairedNotCoupled", "onPairingAndCouplingErrorRequest", "onPairingError", "onPause", "onResume", "onSuccess", "onViewCreated", "view", "Companion", "app_prodRelease"})
public final class RegisterStep8PairingFragment extends BaseRegistrationFragment implements View.OnClickListener, ActionsDialog.Listener {
    static final KProperty[] delegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RegisterStep8PairingFragment.class), "plate", "getPlate()Ljava/lang/String;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RegisterStep8PairingFragment.class), "vin", "getVin()Ljava/lang/String;"))};
    private HashMap viewCache;
    public static final RegisterStep8PairingFragment.Companion Companion = new RegisterStep8PairingFragment.Companion((byte) 0);
    private static final String TAG;
    private final Lazy vin$delegate;
    private final Lazy plate$delegate;
    private CouplingStateChecker couplingStateChecker;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_register_step8_pairing;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((VideoView)this.findCachedViewById(R.id.videoView)).setVideoURI(Uri.parse("android.resource://" + view.getContext().getPackageName() + "/raw/dashsequence"));
        ((VideoView)this.findCachedViewById(R.id.videoView)).setOnPreparedListener((MediaPlayer.OnPreparedListener)(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer it) {
                ImageView playButton = (ImageView)RegisterStep8PairingFragment.this.findCachedViewById(R.id.imageViewPlay);
                Intrinsics.checkExpressionValueIsNotNull(playButton, "imageViewPlay");
                playButton.setVisibility(View.VISIBLE);
            }
        }));
        ((VideoView)this.findCachedViewById(R.id.videoView)).setOnCompletionListener((MediaPlayer.OnCompletionListener)(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer it) {
                ImageView playButton = (ImageView)RegisterStep8PairingFragment.this.findCachedViewById(R.id.imageViewPlay);
                Intrinsics.checkExpressionValueIsNotNull(playButton, "imageViewPlay");
                playButton.setVisibility(View.VISIBLE);
            }
        }));
        CustomTextView ignitionInfo = (CustomTextView)this.findCachedViewById(R.id.textViewIgnitionInfo);
        Intrinsics.checkExpressionValueIsNotNull(ignitionInfo, "textViewIgnitionInfo");
        ignitionInfo.setText((CharSequence)LanguageUtils.translateResource(this.getContext(), R.string.register_step8_pairing_text_2));
        CustomButton continueButton = (CustomButton)this.findCachedViewById(R.id.continueButton);
        View.OnClickListener listener = (View.OnClickListener)this;
        continueButton.setOnClickListener(listener);
        ((ImageView)this.findCachedViewById(R.id.imageViewPlay)).setOnClickListener(listener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RemoteApi.checkPairing(this.getContext(), this.getVin(), this.getPlate(), this.getRequestId(), (Callback2)(new Callback2() {
            @Override
            public void onFailure(Throwable error) {
                RegisterStep8PairingFragment.onPairingAndCouplingError(RegisterStep8PairingFragment.this);
            }

            @Override
            public void onSuccess(Object result) {
                Context context = RegisterStep8PairingFragment.this.getContext();
                if(context != null) {
                    String vin;
                    if((vin = RegisterStep8PairingFragment.this.getVin()) != null) {
                        RegisterStep8PairingFragment fragment = RegisterStep8PairingFragment.this;
                        Function0 successAction = (Function0)(new SuccessReference(RegisterStep8PairingFragment.this));
                        Function0 pairedNotCoupledAction = (Function0)(new PairedNotCoupledReference(RegisterStep8PairingFragment.this));
                        Function0 mileageNotCorrectAction = (Function0)(new MileageNotCorrectErrorReference(RegisterStep8PairingFragment.this));
                        Function0 pairingErrorAction = (Function0)(new PairingErrorReference(RegisterStep8PairingFragment.this));
                        String restTag = RegisterStep8PairingFragment.this.getRequestId();
                        Intrinsics.checkExpressionValueIsNotNull(restTag, "restTag");
                        if(fragment.couplingStateChecker != null) {
                            fragment.couplingStateChecker.stop();
                        }
                        CouplingStateChecker checker = new CouplingStateChecker(context, vin, successAction, pairedNotCoupledAction, mileageNotCorrectAction, pairingErrorAction, restTag);
                        checker.start();
                        fragment.couplingStateChecker = checker;
                    }
                }
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        ((VideoView)this.findCachedViewById(R.id.videoView)).seekTo(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((VideoView)this.findCachedViewById(R.id.videoView)).stopPlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(this.couplingStateChecker != null) {
            this.couplingStateChecker.stop();
        }

    }

    @Override
    public void onClick(View v) {
        Integer viewId = v != null?Integer.valueOf(v.getId()):null;
        if(viewId != null && viewId.intValue() == R.id.continueButton) {
            ActionsDialog.Companion dialogCompanion = ActionsDialog.factory;
            FragmentManager fragmentManager = this.getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
            dialogCompanion.show(fragmentManager, R.string.register_step8_pairing_dialog_title_2, R.string.register_step8_pairing_dialog_message_3, R.string.dialog_ok, R.string.onboarding_text, 1);
            Context context = this.getContext();
            if(context != null) {
                AnalyticsTracker.logScreen(context, "registration.owner.pairing.finished");
            }
        } else if(viewId != null) {
            if(viewId.intValue() == R.id.imageViewPlay) {
                ImageView playButton = (ImageView)this.findCachedViewById(R.id.imageViewPlay);
                Intrinsics.checkExpressionValueIsNotNull(playButton, "imageViewPlay");
                playButton.setVisibility(View.GONE);
                ((VideoView)this.findCachedViewById(R.id.videoView)).start();
            }
        }

    }

    private final void showPairedState() {
        Context context = this.getContext();
        if(context != null && this.getView() != null) {
            ProgressBar progressBar = (ProgressBar)this.findCachedViewById(R.id.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            progressBar.setVisibility(View.GONE);
            ImageView doneImage = (ImageView)this.findCachedViewById(R.id.imageViewDone);
            Intrinsics.checkExpressionValueIsNotNull(doneImage, "imageViewDone");
            doneImage.setVisibility(View.VISIBLE);
            CustomTextView pairedText = (CustomTextView)this.findCachedViewById(R.id.textViewPaired);
            Intrinsics.checkExpressionValueIsNotNull(pairedText, "textViewPaired");
            pairedText.setText((CharSequence)LanguageUtils.translateResource(context, R.string.register_step8_pairing_text));
            CustomButton continueButton = (CustomButton)this.findCachedViewById(R.id.continueButton);
            Intrinsics.checkExpressionValueIsNotNull(continueButton, "continueButton");
            continueButton.setEnabled(true);
        }

    }

    @Override
    public void onDialogPrimaryClick(int requestCode) {
        String vin;
        String plate;
        switch(requestCode) {
        case 1:
            vin = this.getVin();
            if(vin != null) {
                plate = this.getPlate();
                if(plate != null) {
                    BaseRegistrationFragment.CompletionListener primaryListener = super.listener;
                    if(primaryListener != null) {
                        primaryListener.onFinalStepRequested(vin, plate);
                    }
                }
            }
            break;
        case 2:
            vin = this.getVin();
            if(vin != null) {
                plate = this.getPlate();
                if(plate != null) {
                    BaseRegistrationFragment.CompletionListener secondaryListener = super.listener;
                    if(secondaryListener != null) {
                        secondaryListener.verifyCredentials(vin, plate);
                    }
                }
            }
            break;
        case 3:
            Context context = this.getContext();
            if(context != null) {
                String phone = LanguageUtils.translateResource(context, R.string.register_step8_pairing_phone);
                Intrinsics.checkExpressionValueIsNotNull(phone, "phone");
                this.makeHotlineCall(phone);
            }
        }

    }

    @Override
    public void onDialogSecondaryClick(int requestCode) {
        if(requestCode == 2) {
            Context context = this.getContext();
            if(context != null) {
                String phone = LanguageUtils.translateResource(context, Utils.getCountryStringRes(context));
                Intrinsics.checkExpressionValueIsNotNull(phone, "LanguageUtil.getTranslat…oneKeyByCountry(context))");
                this.makeHotlineCall(phone);
            }
        }

    }

    private final void makeHotlineCall(String phone) {
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phone));
        this.startActivity(callIntent);
    }

    private final String getVin() {
        Lazy delegate = this.vin$delegate;
        return (String)delegate.getValue();
    }

    private final String getPlate() {
        Lazy delegate = this.plate$delegate;
        return (String)delegate.getValue();
    }

    public void clearFindViewByIdCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    // Looks views up once by id and keeps them in the cache.
    public View findCachedViewById(int viewId) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View)this.viewCache.get(Integer.valueOf(viewId));
        if(cachedView == null) {
            View rootView;
            if((rootView = this.getView()) == null) {
                return null;
            }

            cachedView = rootView.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), cachedView);
        }

        return cachedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearFindViewByIdCache();
    }

    public static final RegisterStep8PairingFragment newInstance(String vin, String plate) {
        Intrinsics.checkParameterIsNotNull(vin, "vin");
        Intrinsics.checkParameterIsNotNull(plate, "plate");
        RegisterStep8PairingFragment fragment = new RegisterStep8PairingFragment();
        Bundle arguments = new Bundle();
        arguments.putString("vin", vin);
        arguments.putString("plate", plate);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static final String getTAG() {
        return TAG;
    }

    public static final String access$getVin$p(RegisterStep8PairingFragment $this) {
        return $this.getVin();
    }

    public static final void access$setCouplingStateChecker$p(RegisterStep8PairingFragment $this, CouplingStateChecker checker) {
        $this.couplingStateChecker = checker;
    }

    public static final String access$getRestTag$p(RegisterStep8PairingFragment $this) {
        return $this.getRequestId();
    }

    public static final void onPairingSuccess(RegisterStep8PairingFragment $this) {
        $this.showPairedState();
    }

    public static final void onPairedNotCoupled(RegisterStep8PairingFragment $this) {
        $this.showPairedState();
    }

    public static final void onMileageNotCorrectError(RegisterStep8PairingFragment $this) {
        ErrorHandlingActionsDialog.ErrorHandlingActionsDialogCompanion dialogCompanion = ErrorHandlingActionsDialog.companion;
        FragmentManager fragmentManager = $this.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
        dialogCompanion.show(fragmentManager, R.string.register_step8_pairing_dialog_title, R.string.register_step8_pairing_dialog_message, R.string.register_step8_pairing_dialog_button, Utils.getCountryStringRes($this.getContext()), 2);
    }

    public static final void onPairingError(RegisterStep8PairingFragment $this) {
        ErrorHandlingActionsDialog.ErrorHandlingActionsDialogCompanion dialogCompanion = ErrorHandlingActionsDialog.companion;
        FragmentManager fragmentManager = $this.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
        dialogCompanion.show(fragmentManager, R.string.register_step8_pairing_dialog_title, R.string.register_step8_pairing_dialog_message_2, R.string.register_step8_pairing_dialog_button_2, (Integer)null, 2);
    }

    public static final void onPairingAndCouplingError(RegisterStep8PairingFragment $this) {
        ActionsDialog.Companion dialogCompanion = ActionsDialog.factory;
        FragmentManager fragmentManager = $this.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
        dialogCompanion.show(fragmentManager, R.string.error_handling_actions_dialog_title, R.string.error_handling_actions_dialog_message, R.string.error_handling_actions_dialog_button, R.string.onboarding_text, 3);
    }

    static {
        String simpleName = RegisterStep8PairingFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "RegisterStep8PairingFrag…nt::class.java.simpleName");
        TAG = simpleName;
    }

    public RegisterStep8PairingFragment() {
        super();
        this.vin$delegate = LazyKt.lazy((Function0)(new VinArgument()));
        this.plate$delegate = LazyKt.lazy((Function0)(new PlateArgument()));
    }

    @Metadata(
            mv = {1, 1, 15},
            d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u00042\u0006\u0010\u0011\u001a\u00020\u0004H\u0007R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0007X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0007X\u0082T\u00a2\u0006\u0002\n\0R\u001c\u0010\n\u001a\u00020\u00048\u0006X\u0087\u0004\u00a2\u0006\u000e\n\0\u0012\u0004\b\u000b\u0010\u0002\u001a\u0004\b\f\u0010\r\u00a8\u0006\u0012",
            d2 = {"Lcom/obvetix/readyto/ui/fragments/intro/registration/RegisterStep8PairingFragment$Companion;", "", "()V", "ARG_PLATE", "", "ARG_VIN", "REQUEST_CODE_IN_CAR", "", "REQUEST_ERROR_PAIRING", "REQUEST_ERROR_PAIRING_AND_COUPLING", "TAG", "TAG$annotations", "getTAG", "()Ljava/lang/String;", "newInstance", "Lcom/obvetix/readyto/ui/fragments/intro/registration/RegisterStep8PairingFragment;", "vin", "plate", "app_prodRelease"}
    )
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    @Metadata(
            mv = {1, 1, 15},
            d1 = "\0\b\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0002\b\u0002",
            d2 = {"<anonymous>", "", "invoke"}
    )
    final class VinArgument extends Lambda implements Function0 {
        @Override
        public final String invoke() {
            Bundle arguments = RegisterStep8PairingFragment.this.getArguments();
            return arguments != null?arguments.getString("vin"):null;
        }

        VinArgument() {
            super(0);
        }
    }

    @Metadata(
            mv = {1, 1, 15},
            d1 = "\0\b\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0002\b\u0002",
            d2 = {"<anonymous>", "", "invoke"}
    )
    final class PlateArgument extends Lambda implements Function0 {
        @Override
        public final String invoke() {
            Bundle arguments = RegisterStep8PairingFragment.this.getArguments();
            return arguments != null?arguments.getString("plate"):null;
        }

        PlateArgument() {
            super(0);
        }
    }

    @Metadata(
            mv = {1, 1, 15},
            d1 = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001\u00a2\u0006\u0002\b\u0002",
            d2 = {"<anonymous>", "", "invoke"}
    )
    static final class SuccessReference extends FunctionReference implements Function0 {
        @Override
        public final Object invoke() {
            RegisterStep8PairingFragment.onPairingSuccess((RegisterStep8PairingFragment)this.receiver);
            return Unit.INSTANCE;
        }

        SuccessReference(RegisterStep8PairingFragment fragment) {
            super(0, fragment);
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(RegisterStep8PairingFragment.class);
        }

        @Override
        public final String getName() {
            return "onSuccess";
        }

        @Override
        public final String getSignature() {
            return "onSuccess()V";
        }
    }

    @Metadata(
            mv = {1, 1, 15},
            d1 = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001\u00a2\u0006\u0002\b\u0002",
            d2 = {"<anonymous>", "", "invoke"}
    )
    static final class PairedNotCoupledReference extends FunctionReference implements Function0 {
        @Override
        public final Object invoke() {
            RegisterStep8PairingFragment.onPairedNotCoupled((RegisterStep8PairingFragment)this.receiver);
            return Unit.INSTANCE;
        }

        PairedNotCoupledReference(RegisterStep8PairingFragment fragment) {
            super(0, fragment);
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(RegisterStep8PairingFragment.class);
        }

        @Override
        public final String getName() {
            return "onPairedNotCoupled";
        }

        @Override
        public final String getSignature() {
            return "onPairedNotCoupled()V";
        }
    }

    @Metadata(
            mv = {1, 1, 15},
            d1 = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001\u00a2\u0006\u0002\b\u0002",
            d2 = {"<anonymous>", "", "invoke"}
    )
    static final class MileageNotCorrectErrorReference extends FunctionReference implements Function0 {
        @Override
        public final Object invoke() {
            RegisterStep8PairingFragment.onMileageNotCorrectError((RegisterStep8PairingFragment)this.receiver);
            return Unit.INSTANCE;
        }

        MileageNotCorrectErrorReference(RegisterStep8PairingFragment fragment) {
            super(0, fragment);
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(RegisterStep8PairingFragment.class);
        }

        @Override
        public final String getName() {
            return "onMileageNotCorrectError";
        }

        @Override
        public final String getSignature() {
            return "onMileageNotCorrectError()V";
        }
    }

    @Metadata(
            mv = {1, 1, 15},
            d1 = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001\u00a2\u0006\u0002\b\u0002",
            d2 = {"<anonymous>", "", "invoke"}
    )
    static final class PairingErrorReference extends FunctionReference implements Function0 {
        @Override
        public final Object invoke() {
            RegisterStep8PairingFragment.onPairingError((RegisterStep8PairingFragment)this.receiver);
            return Unit.INSTANCE;
        }

        PairingErrorReference(RegisterStep8PairingFragment fragment) {
            super(0, fragment);
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(RegisterStep8PairingFragment.class);
        }

        @Override
        public final String getName() {
            return "onPairingError";
        }

        @Override
        public final String getSignature() {
            return "onPairingError()V";
        }
    }
}
