// Stand-in for China Mobile's billing SDK, which can't be had here. It never pays: init answers
// whether app info was set, and every order answers unpaid with its paycode.
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class Purchase {
    public static final int INIT_OK = 0;
    public static final int FAILED = -1;

    private static Purchase instance;
    private String appId = "";
    private String appKey = "";

    public static Purchase getInstance() {
        if (instance == null) {
            instance = new Purchase();
        }
        return instance;
    }

    public void setAppInfo(String appId, String appKey, int authType) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public void init(Context context, OnPurchaseListener listener) {
        listener.onInitFinish(appId.isEmpty() || appKey.isEmpty() ? FAILED : INIT_OK);
    }

    public void order(Context context, String paycode, OnPurchaseListener listener) {
        Log.i("Purchase", "order " + paycode + ": not paid");
        HashMap<String, String> orderInfo = new HashMap<String, String>();
        orderInfo.put(OnPurchaseListener.PAYCODE, paycode);
        listener.onBillingFinish(FAILED, orderInfo);
    }
}
