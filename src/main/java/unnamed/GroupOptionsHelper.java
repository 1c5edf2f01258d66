package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Loads the owner's cost groups and lets the owner pick one of them, or the list of all groups.
 * Each group shows its name (subtitle; its title is the group's id). The pick reaches
 * onGroupSelected as the group's index, or null for the list.
 */
public final class GroupOptionsHelper {

    private GroupOptionsHelper() {
    }

    public static void show(Context context, String requestId, Function0<Unit> showLoading, Function0<Unit> hideLoading,
                            Function1<Integer, Unit> onGroupSelected, Function1<String, Unit> showMessage) {
        showLoading.invoke();
        PaymentClient.fetchRentalHistory(context, requestId, new Callback2<List<CostBreakdown>>() {
            @Override
            public void onSuccess(List<CostBreakdown> groups) {
                hideLoading.invoke();
                SessionManager.getInstance(context).setItemList(groups);
                // Without titled groups there is nothing to pick: the group list opens.
                if (groups == null || groups.isEmpty() || (groups.size() == 1 && groups.get(0).title == null)) {
                    onGroupSelected.invoke(null);
                    return;
                }
                String[] items = new String[groups.size() + 1];
                for (int i = 0; i < groups.size(); i++) {
                    items[i] = groups.get(i).subtitle != null ? groups.get(i).subtitle
                            : LanguageUtils.translateResource(context, R.string.information_vehicle_type);
                }
                items[groups.size()] = LanguageUtils.translateResource(context, R.string.information_vehicle_group);
                new AlertDialog.Builder(context)
                        .setItems(items, (dialog, which) -> onGroupSelected.invoke(which < groups.size() ? which : null))
                        .show();
            }

            @Override
            public void onFailure(Throwable t) {
                hideLoading.invoke();
                showMessage.invoke(t.getMessage());
            }
        });
    }
}
