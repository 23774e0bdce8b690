/*
 * Holds the list of product items for the purchase screen. On creation it requires the shared
 * billing manager and starts a background refresh of it.
 */
package app.billing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.draranor.billing.BillingManager;
import com.draranor.billing.ProductItem;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PurchaseScreenViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<ProductItem>> billingState;

    public PurchaseScreenViewModel() {
        billingState = new MutableLiveData<>(new ArrayList<>());
        BillingManager billingManager = BillingManager.instance;
        if (billingManager == null) {
            // Construction fails fast when the billing manager singleton was never set, so this
            // view model can only be created after that setup has run.
            throw new IllegalStateException("Billing manager is not initialized. Initialize it from application class onCreate ");
        } else {
            Intrinsics.checkNotNull(billingManager);

            // Runs refreshAgain on the IO dispatcher in a fresh scope that is not stored, so the
            // constructor returns without waiting for the refresh.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (scope, continuation) -> billingManager.refreshAgain(continuation));
        }
    }
}
