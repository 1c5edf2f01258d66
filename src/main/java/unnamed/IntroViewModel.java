package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obvetix.readyto.models.Customer;

/**
 * Holds the lifecycle state of the customer that IntroActivity routes by.
 */
public final class IntroViewModel extends ViewModel {
    public final Context context;
    public final MutableLiveData<Customer.LifecycleState> mutableCustomerLiveData = new MutableLiveData<>();
    public final LiveData<Customer.LifecycleState> customerLiveData = mutableCustomerLiveData;

    public IntroViewModel(Context context) {
        this.context = context;
    }

    /**
     * Publishes the state of the fetched customer; a failed fetch publishes nothing.
     */
    public static final class CustomerFetchCallback implements Callback2<Customer> {
        private final IntroViewModel model;

        public CustomerFetchCallback(IntroViewModel model) {
            this.model = model;
        }

        @Override
        public void onSuccess(Customer customer) {
            model.mutableCustomerLiveData.setValue(customer.lifecycleState);
        }

        @Override
        public void onFailure(Throwable throwable) {
        }
    }
}
