// Stand-in for China Mobile's billing SDK: the listener that Purchase answers.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
    String PAYCODE = "Paycode";

    void onInitFinish(int code);

    void onBillingFinish(int code, HashMap orderInfo);
}
