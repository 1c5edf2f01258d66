package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A tapped suggestion (place id, text): the list closes and the place is fetched.
 */
final class PlaceSelectListener implements Function2<String, String, Unit> {
    final ShareRegistrationHomezoneFragment fragment;

    PlaceSelectListener(ShareRegistrationHomezoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(String placeId, String name) {
        fragment.findCachedView(AppResourceIds.Ids.suggestion_list_holder).setVisibility(android.view.View.GONE);
        ShareRegistrationHomezoneFragment.onSetPlaceFromList(fragment, placeId, name);
        return Unit.INSTANCE;
    }
}
