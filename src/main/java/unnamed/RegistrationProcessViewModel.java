package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.Metadata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.obvetix.readyto.models.Damage;

import java.util.ArrayList;

import kotlin.Unit;

@Metadata(mv = {1, 1, 15}, d1 = "\0L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u001b\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u001e\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0003\u001a\u00020\u0005J\u0010\u00107\u001a\u00020\u00052\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fJ\u0016\u00108\u001a\u00020\u00052\u000e\u0010\u0013\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u000f09J\u0006\u0010:\u001a\u00020\u0005J\u0006\u0010;\u001a\u00020\u0005J\u0006\u0010<\u001a\u00020\u0005J\u0006\u0010=\u001a\u00020\u0005J\u0006\u0010>\u001a\u00020\u0005J\u0015\u0010>\u001a\u00020\u00052\b\u0010?\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010@J\u0016\u0010A\u001a\u0012\u0012\u0004\u0012\u00020\n0\tj\b\u0012\u0004\u0012\u00020\n`\u000bJ\u001a\u0010B\u001a\u0016\u0012\u0006\u0012\u0004\u0018\u00010\u000f0\tj\n\u0012\u0006\u0012\u0004\u0018\u00010\u000f`\u000bJ\b\u0010C\u001a\u0004\u0018\u00010\u000fJ\u000e\u0010D\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u000f09J\u001a\u0010E\u001a\u0016\u0012\u0006\u0012\u0004\u0018\u0001060\tj\n\u0012\u0006\u0012\u0004\u0018\u000106`\u000bJ\u0006\u0010F\u001a\u00020\u0005J\u0006\u0010G\u001a\u00020\u0005J\u0006\u0010H\u001a\u00020\u0005J\u0006\u0010I\u001a\u00020\u0007J\u0006\u0010J\u001a\u00020\u0007J\u0006\u0010K\u001a\u00020\u0005J\u0010\u0010L\u001a\u00020\u00052\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fJ\b\u0010M\u001a\u00020\u0005H\u0002J\u0006\u00104\u001a\u00020\u0005J\u000e\u0010N\u001a\u00020\u00052\u0006\u0010O\u001a\u00020\u0007J\u0014\u0010P\u001a\u00020\u00052\f\u0010\b\u001a\b\u0012\u0004\u0012\u00020\n09J\u0010\u0010Q\u001a\u00020\u00052\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fJ\u000e\u0010R\u001a\u00020\u00052\u0006\u0010S\u001a\u00020\u0007J\u000e\u0010T\u001a\u00020\u00052\u0006\u0010U\u001a\u00020\u0007J\u0016\u0010V\u001a\u00020\u00052\u000e\u00105\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010609R\u0014\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\b\u001a\u0012\u0012\u0004\u0012\u00020\n0\tj\b\u0012\u0004\u0012\u00020\n`\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\"\u0010\u0011\u001a\u0016\u0012\u0006\u0012\u0004\u0018\u00010\u000f0\tj\n\u0012\u0006\u0012\u0004\u0018\u00010\u000f`\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\"\u0010\u0012\u001a\u0016\u0012\u0006\u0012\u0004\u0018\u00010\u000f0\tj\n\u0012\u0006\u0012\u0004\u0018\u00010\u000f`\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\"\u0010\u0013\u001a\u0016\u0012\u0006\u0012\u0004\u0018\u00010\u000f0\tj\n\u0012\u0006\u0012\u0004\u0018\u00010\u000f`\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0017\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0017\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u00050\u001a\u00a2\u0006\b\n\0\u001a\u0004\b\u001b\u0010\u001cR\u0017\u0010\u001d\u001a\b\u0012\u0004\u0012\u00020\u00050\u001a\u00a2\u0006\b\n\0\u001a\u0004\b\u001e\u0010\u001cR\u0017\u0010\u001f\u001a\b\u0012\u0004\u0012\u00020\u00050\u001a\u00a2\u0006\b\n\0\u001a\u0004\b \u0010\u001cR\u0017\u0010!\u001a\b\u0012\u0004\u0012\u00020\u00050\u001a\u00a2\u0006\b\n\0\u001a\u0004\b\"\u0010\u001cR\u0017\u0010#\u001a\b\u0012\u0004\u0012\u00020\u00050\u001a\u00a2\u0006\b\n\0\u001a\u0004\b$\u0010\u001cR\u0017\u0010%\u001a\b\u0012\u0004\u0012\u00020\u00050\u001a\u00a2\u0006\b\n\0\u001a\u0004\b&\u0010\u001cR\u0017\u0010'\u001a\b\u0012\u0004\u0012\u00020\u00050\u001a\u00a2\u0006\b\n\0\u001a\u0004\b(\u0010\u001cR\u0017\u0010)\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b*\u0010+R\u0017\u0010,\u001a\b\u0012\u0004\u0012\u00020\u00050\u001a\u00a2\u0006\b\n\0\u001a\u0004\b-\u0010\u001cR\u0017\u0010.\u001a\b\u0012\u0004\u0012\u00020\u00070\u001a\u00a2\u0006\b\n\0\u001a\u0004\b/\u0010\u001cR\u0017\u00100\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b1\u0010+R\u0014\u00102\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u00103\u001a\b\u0012\u0004\u0012\u00020\u00070\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u00104\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\"\u00105\u001a\u0016\u0012\u0006\u0012\u0004\u0018\u0001060\tj\n\u0012\u0006\u0012\u0004\u0018\u000106`\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006W", d2 = {"Lcom/obvetix/readyto/ui/fragments/share/registration/ShareRegistrationProcessViewModel;", "Landroidx/lifecycle/ViewModel;", "()V", "acceptedDocuments", "Landroidx/lifecycle/MutableLiveData;", "", "addingDamages", "", "allDocuments", "Ljava/util/ArrayList;", "Lcom/obvetix/rest/api/model/config/TermsAndConditionsItemDocument;", "Lkotlin/collections/ArrayList;", "callBack", "congratulationsFinished", "damage", "Lcom/obvetix/readyto/models/Damage;", "damageFinished", "damagesListAll", "damagesListNew", "damagesListOld", "dataProtectionAccepted", "homezoneFinished", "introFinished", "inviteFinished", "nextDamageCalled", "onAcceptedDocuments", "Landroidx/lifecycle/LiveData;", "getOnAcceptedDocuments", "()Landroidx/lifecycle/LiveData;", "onCallBack", "getOnCallBack", "onCongratulationsFinished", "getOnCongratulationsFinished", "onDamageFinished", "getOnDamageFinished", "onHomezoneFinished", "getOnHomezoneFinished", "onIntroFinished", "getOnIntroFinished", "onInviteFinished", "getOnInviteFinished", "onNextDamageCalled", "getOnNextDamageCalled", "()Landroidx/lifecycle/MutableLiveData;", "onPaymentFinished", "getOnPaymentFinished", "onRealBackStackCalled", "getOnRealBackStackCalled", "onSendDamageManually", "getOnSendDamageManually", "paymentFinished", "realBackStackCalled", "sendDamageManually", "terms", "Lcom/obvetix/rest/api/generated/register/model/TermsDto;", "addNewDamage", "addOldDamages", "", "callBackSet", "clearNewDamages", "clickOnNextDamage", "congratulationsSet", "damageSet", "value", "(Lkotlin/Unit;)V", "getAllDocuments", "getDamageList", "getEditDamage", "getNewDamages", "getTerms", "homezoneSet", "introClickNext", "inviteSet", "isAddingDamagesEnabled", "isInsuranceAccepted", "paymentSet", "removeDamage", "reorderDamages", "setAddingDamagesEnabled", "enabled", "setAllDocuments", "setEditDamage", "setInsuranceAccepted", "accepted", "setRealBackStackCalled", "activate", "setTerms", "app_prodRelease"})
public final class RegistrationProcessViewModel extends ViewModel {
    final MutableLiveData<Unit> callBackEvent = new MutableLiveData<>();
    public final LiveData<Unit> onCallBack = (LiveData)callBackEvent;
    final MutableLiveData<Unit> congratulationsEvent = new MutableLiveData<>();
    public final LiveData<Unit> onCongratulations = (LiveData)congratulationsEvent;
    public final MutableLiveData<Unit> nextDamageEvent = new MutableLiveData<>();
    public final LiveData<Unit> onNextDamage = (LiveData)nextDamageEvent;
    private final MutableLiveData<Unit> introEvent = new MutableLiveData<>();
    public final LiveData<Unit> onIntro = (LiveData)introEvent;
    private final MutableLiveData<Unit> homezoneEvent = new MutableLiveData<>();
    public final LiveData<Unit> onHomezone = (LiveData)homezoneEvent;
    private final MutableLiveData<Unit> inviteEvent = new MutableLiveData<>();
    public final LiveData<Unit> onInvite = (LiveData)inviteEvent;
    final MutableLiveData<Unit> paymentEvent = new MutableLiveData<>();
    public final LiveData<Unit> onPayment = (LiveData)paymentEvent;
    private final MutableLiveData<Unit> realBackStackEvent = new MutableLiveData<>();
    public final LiveData<Unit> onRealBackStack = (LiveData)realBackStackEvent;
    private final MutableLiveData<Boolean> addingDamagesFlag = new MutableLiveData<>();
    final LiveData<Boolean> addingDamagesLive = (LiveData)addingDamagesFlag;

    Damage currentDamage;
    public final ArrayList<Damage> damagesListAll = new ArrayList();
    public final ArrayList<Damage> damagesListOld = new ArrayList();
    public final ArrayList<Damage> damagesListNew = new ArrayList();


    public boolean damagesEnabled = true;

    public final ArrayList<AcceptedTermsDto> allDocuments = new ArrayList();
    public final ArrayList<TermsDocument> termsList = new ArrayList();
    private final MutableLiveData<Unit> documentsAcceptedEvent = new MutableLiveData<Unit>();
    final MutableLiveData<Unit> documentsAcceptedTrigger = documentsAcceptedEvent;

    final MutableLiveData<Unit> sendDamageManuallyEvent = new MutableLiveData<Unit>();
    public final MutableLiveData<Unit> sendDamageManuallyTrigger = sendDamageManuallyEvent;

    public final void finishIntro() {
        introEvent.setValue(Unit.INSTANCE);
    }

    public final void finishHomezone() {
        homezoneEvent.setValue(Unit.INSTANCE);
    }

    public final void finishInvite() {
        inviteEvent.setValue(Unit.INSTANCE);
    }

    public final void finishRealBackStack() {
        realBackStackEvent.setValue(Unit.INSTANCE);
    }

    public final void setAddingDamagesEnabled(boolean enabled) {
        addingDamagesFlag.setValue(enabled);
    }

    // New damages come first, followed by the old ones.
    final void rebuildDamageList()
    {
        damagesListAll.clear();
        damagesListAll.addAll(damagesListNew);
        damagesListAll.addAll(damagesListOld);
    }

    public final void clickOnNextDamage() {
        nextDamageEvent.setValue(Unit.INSTANCE);
    }

    public final void clearNewDamages() {
        damagesListNew.clear();
        damagesListAll.clear();
        damagesListAll.addAll(damagesListOld);
        nextDamageEvent.setValue(Unit.INSTANCE);
        damagesEnabled = true;
    }

}
