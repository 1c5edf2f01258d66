package unnamed;

import kotlin.Metadata;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata(mv = {1, 1, 15}, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 \u00152\u00020\u0001:\u0001\u0015B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0005\u001a\u00020\u0006H\u0014J\u001a\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0014J\u001a\u0010\r\u001a\u00020\b2\u0006\u0010\u000e\u001a\u00020\u000f2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J\u000e\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00120\u0011H\u0002J\b\u0010\u0013\u001a\u00020\bH\u0002J\b\u0010\u0014\u001a\u00020\bH\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0016", d2 = {"Lcom/obvetix/readyto/ui/fragments/share/registration/ShareRegistrationIntroFragment;", "Lcom/obvetix/readyto/ui/fragments/share/registration/BaseShareRegistrationFragment;", "()V", "shareRegistrationProcessViewModel", "Lcom/obvetix/readyto/ui/fragments/share/registration/ShareRegistrationProcessViewModel;", "getLayoutViewId", "", "onCreateViewBind", "", "context", "Landroid/content/Context;", "savedInstanceState", "Landroid/os/Bundle;", "onViewCreated", "view", "Landroid/view/View;", "prepareContent", "", "Lcom/obvetix/readyto/models/share/RegistrationShareIntro;", "prepareListeners", "prepareMenuAdapter", "Companion", "app_prodRelease"})
public final class ShareRegistrationIntroFragment extends BaseShareRegistrationFragment {
    public static final Companion companion = new Companion((byte) 0);
    private static final String TAG;
    private RegistrationProcessViewModel shareRegistrationProcessViewModel;
    private HashMap viewCache;

    static {
        String simpleName = ShareRegistrationIntroFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "ShareRegistrationIntroFr\u2026nt::class.java.simpleName");
        TAG = simpleName;
    }

    public static final String access$getRegistrationKey$p(ShareRegistrationIntroFragment fragment) {
        return fragment.getRequestId();
    }

    public static final RegistrationProcessViewModel access$getShareRegistrationProcessViewModel$p(ShareRegistrationIntroFragment fragment) {
        RegistrationProcessViewModel viewModel = fragment.shareRegistrationProcessViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shareRegistrationProcessViewModel");
        }
        return viewModel;
    }

    public static final String access$getTAG$cp() {
        return TAG;
    }

    // Three intro sections, each with an icon, a title and a text whose dashes become bullets
    private final List<RegistrationShareIntro> prepareContent() {
        RegistrationShareIntro[] items = new RegistrationShareIntro[3];
        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        String title = LanguageUtils.translateResource(context, R.string.share_registration_section1_title);
        Intrinsics.checkExpressionValueIsNotNull(title, "LanguageUtil.getTranslat…istration_section1_title)");
        Context context2 = getContext();
        if (context2 == null) {
            Intrinsics.throwNpe();
        }
        String text = LanguageUtils.translateResource(context2, R.string.share_registration_section1_text);
        Intrinsics.checkExpressionValueIsNotNull(text, "LanguageUtil.getTranslat…gistration_section1_text)");
        items[0] = new RegistrationShareIntro(R.drawable.ic_tile_my_users, title, StringsKt.replace(text, "-", "•", false));
        Context context3 = getContext();
        if (context3 == null) {
            Intrinsics.throwNpe();
        }
        String title2 = LanguageUtils.translateResource(context3, R.string.share_registration_section2_title);
        Intrinsics.checkExpressionValueIsNotNull(title2, "LanguageUtil.getTranslat…istration_section2_title)");
        Context context4 = getContext();
        if (context4 == null) {
            Intrinsics.throwNpe();
        }
        String text2 = LanguageUtils.translateResource(context4, R.string.share_registration_section2_text);
        Intrinsics.checkExpressionValueIsNotNull(text2, "LanguageUtil.getTranslat…gistration_section2_text)");
        items[1] = new RegistrationShareIntro(R.drawable.ic_tile_bank_data, title2, StringsKt.replace(text2, "-", "•", false));
        Context context5 = getContext();
        if (context5 == null) {
            Intrinsics.throwNpe();
        }
        String title3 = LanguageUtils.translateResource(context5, R.string.share_registration_section3_title);
        Intrinsics.checkExpressionValueIsNotNull(title3, "LanguageUtil.getTranslat…istration_section3_title)");
        Context context6 = getContext();
        if (context6 == null) {
            Intrinsics.throwNpe();
        }
        String text3 = LanguageUtils.translateResource(context6, R.string.share_registration_section3_text);
        Intrinsics.checkExpressionValueIsNotNull(text3, "LanguageUtil.getTranslat…gistration_section3_text)");
        items[2] = new RegistrationShareIntro(R.drawable.ic_tile_damage, title3, StringsKt.replace(text3, "-", "•", false));
        return CollectionsKt.listOf(items);
    }

    @Override
    public final View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_share_registration_intro;
    }

    @Override
    public final void initialize(Context context, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.initialize(context, bundle);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        ViewModel viewModel = ViewModelProviders.of(activity).get(RegistrationProcessViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(ac…essViewModel::class.java)");
        this.shareRegistrationProcessViewModel = (RegistrationProcessViewModel) viewModel;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        ShareContentAdapter shareContentAdapter = new ShareContentAdapter(prepareContent(), ShareContentAdapter.AdapterMode.ONLY_ONE);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.share_content_list);
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "share_content_list");
        recyclerView.setAdapter(shareContentAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.share_content_list);
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView2, "share_content_list");
        recyclerView2.setLayoutManager(linearLayoutManager);
        CustomButton customButton = (CustomButton) findCachedView(R.id.let_start);
        customButton.setOnClickListener(new ShareClickListener(this));
        CustomTextView customTextView = (CustomTextView) findCachedView(R.id.detailed_service_information);
        customTextView.setOnClickListener(new IntroDetailInfoClickListener(this));
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0007\u001a\u00020\bH\u0007R\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\t", d2 = {"Lcom/obvetix/readyto/ui/fragments/share/registration/ShareRegistrationIntroFragment$Companion;", "", "()V", "TAG", "", "getTAG", "()Ljava/lang/String;", "newInstance", "Landroidx/fragment/app/Fragment;", "app_prodRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
