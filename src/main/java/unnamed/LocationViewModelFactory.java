/*
 * Builds LocationViewModel for ViewModelProvider, using the application context of whatever
 * context is passed in.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Gives LocationViewModel the context its location client needs.
 */
public class LocationViewModelFactory implements ViewModelProvider.Factory {

    private final Context context;

    public LocationViewModelFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not checked: the result is always a LocationViewModel, cast to T.
        return (T) new LocationViewModel(context);
    }
}
