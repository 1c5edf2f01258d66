/*
 * Answers every create call with a new IntroViewModel built on the stored context, whatever class
 * is requested. Asking for another view model class through this factory would return an
 * IntroViewModel.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds the view models that need the application context.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Context context;

    public ViewModelFactory(Context context) {
        // Only the application context is kept, so the factory holds no activity even when it is
        // built from one.
        this.context = context.getApplicationContext();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new IntroViewModel(context);
    }
}
