package unnamed;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared by the account screens and the profile picture screen: the photo the user picked, shown
 * in the header as soon as it is chosen.
 */
public class ProfilePictureViewModel extends ViewModel {

    public final MutableLiveData<Uri> profilePictureUri = new MutableLiveData<>();
}
