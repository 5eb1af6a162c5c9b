/*
 * Statistics extender that turns JSON strings from the game into WydStatistics calls. initSDK
 * reads the app, channel and distribute ids and the server URL, registers a lifecycle delegate and
 * initializes WydStatistics. finishLevel, pay, buy and active parse their argument, default
 * missing fields to empty strings and forward them; the other event methods only log or do
 * nothing. callback forwards a method name and message to the native object at m_cppObjectAddr.
 */
package wyd.ds.statistics;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import wyd.adapter.WydDelegateManager;
import wyd.adapter.WydExtenderBase;

public class DsWyd extends WydExtenderBase implements WydStatisticsInterface {
	/**
	 * Request type codes. WydHttpHandler compares against PAYSTATISTICS and BUYSTATISTICS to
	 * decide which failed requests are cached.
	 */
	public static final int RUNSTATISTICS = 0;
    public static final int LEVELSTATISTICS = 1;
    public static final int BUYSTATISTICS = 2;
    public static final int PAYSTATISTICS = 3;
    public static final int ACTIVESTATISTICS = 4;
    public static final int UICONF = 5;
    public static final int FEECODECONF = 6;
	private static final String TAG = "DsWyd";

	public DsWyd(long cppObjectAddr) {
		super(cppObjectAddr);
	}
	/**
	 * Expects {"SDKInitConfig":{...}} holding AppId, isTree and Url. If any key is missing, the
	 * exception is printed and values read before it are kept. The delegate is registered and
	 * WydStatistics.init runs anyway.
	 */
	@Override
	public void initSDK(String initConfig) {
		Log.v("DsWyd", "inisdk");
        String appId = "";
        String channelId = "";
        String distributeId = "";
        String url = "";
        boolean isTree = false;
		try {
            JSONObject configJo = new JSONObject(initConfig);
            JSONObject jobj = configJo.getJSONObject("SDKInitConfig");
            appId = jobj.getString("AppId");
            isTree = jobj.getBoolean("isTree");
            // With isTree true, the id suffix follows getTeleCom: on type 3, ChannelId3 and
            // DistributeId3 are read. Type 0 leaves both ids empty.
            if(isTree){
                switch (getTeleCom()) {
                case 1:
                    channelId = jobj.getString("ChannelId1");
                    distributeId = jobj.getString("DistributeId1");
                    break;
                case 2:
                    channelId = jobj.getString("ChannelId2");
                    distributeId = jobj.getString("DistributeId2");
                    break;
                case 3:
                    channelId = jobj.getString("ChannelId3");
                    distributeId = jobj.getString("DistributeId3");
                    break;
                }
            }else{
                channelId = jobj.getString("ChannelId");
                distributeId = jobj.getString("DistributeId");
            }
            url = jobj.getString("Url");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		DelegateDsWyd delegateDsWyd = new DelegateDsWyd();
    	WydDelegateManager.addDelegate(delegateDsWyd);
        WydStatistics.init(m_activity, appId, channelId, distributeId, url);
	}

	@Override
	public void startLevel(String gameLevel) {
	}

	@Override
	public void failLevel(String gameLevel) {
	}

	/**
	 * Only the "id" field is used, passed as the max level. Without it nothing is reported.
	 * startLevel and failLevel report nothing.
	 */
	@Override
	public void finishLevel(String gameLevel) {
        try {
            JSONObject gameLevelJO = new JSONObject(gameLevel);
            String level = "";
            if (gameLevelJO.has("id")) {
                level = gameLevelJO.getString("id");
                WydStatistics.maxLevel(level);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
	}
	
	/**
	 * Reads payResult, item and price, each empty when absent. For example,
	 * {"item":"5","price":"2"} reports item 5, price 2 and an empty result. A parse failure skips
	 * the report.
	 */
	@Override
	public void pay(String gameMoneyInfo) {
		Log.i(TAG, "pay");
		try {
			JSONObject gameMoneyInfoJO = new JSONObject(gameMoneyInfo);
			String payResult = "";
			String itemid = "";
			String price = "";
			if (gameMoneyInfoJO.has("payResult")) {
				payResult = gameMoneyInfoJO.getString("payResult");
			}
			if (gameMoneyInfoJO.has("item")) {
				itemid = gameMoneyInfoJO.getString("item");
			}
			if (gameMoneyInfoJO.has("price")) {
				price = gameMoneyInfoJO.getString("price");
			}
			Log.i("payResult = ", payResult);
			Log.i("itemid = ", itemid);
			Log.i("price = ", price);
			WydStatistics.pay(itemid,price, payResult);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Works like pay but with buyResult, and without logging the values.
	 */
	@Override
	public void buy(String gameMoneyInfo) {
		Log.i(TAG, "buy");
		try {
			JSONObject gameMoneyInfoJO = new JSONObject(gameMoneyInfo);
			String buyResult = "";
			String itemid = "";
			String price = "";
			if (gameMoneyInfoJO.has("buyResult")) {
				buyResult = gameMoneyInfoJO.getString("buyResult");
			}
			if (gameMoneyInfoJO.has("item")) {
				itemid = gameMoneyInfoJO.getString("item");
			}
			if (gameMoneyInfoJO.has("price")) {
				price = gameMoneyInfoJO.getString("price");
			}
			WydStatistics.buy(itemid, price,buyResult);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void use(String gameMoneyInfo) {
		Log.i(TAG, "use");
	}

	@Override
	public void otherMethod(String jsonParam) {
	}
	
	@Override
	public void onEvent(String msg) {
		Log.i(TAG, "onEvent");
	}
	
	/**
	 * Unlike pay, availableUser still runs when parsing fails, with isActive empty.
	 */
	@Override
	public void active(String msg) {
		Log.i(TAG, "active");
        String isActive = "";
        try {
			JSONObject msgJO = new JSONObject(msg);
			if (msgJO.has("isActive")) {
				isActive = msgJO.getString("isActive");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		WydStatistics.availableUser(isActive);
	}
	
	@Override
	public String getVersion() {
        return null;
	}

    /**
     * The msg argument is ignored; this extender itself is passed on.
     */
    public void getUIConf(String msg){
        WydStatistics.getUIConf(this);
    }
    /**
     * Hands a method name and message back to the native object this extender was built with.
     */
    public void callback(String methodName,String msg){
        callbackByMethodName(m_cppObjectAddr,methodName,msg);
    }
    /**
     * Same operator mapping as MyApplication.getTeleCom, but through the activity's telephony
     * service, so m_activity must be set.
     */
    private int getTeleCom() {
        int cmcc = 0;
        TelephonyManager telManager = (TelephonyManager) m_activity.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telManager.getSimOperator();
        if (telManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
            Log.v("threesdk", "no simcard");
        } else if (operator != null) {
            Log.v("threesdk operatornum: ", operator);
            if (operator.equals("46000") || operator.equals("46002")
                    || operator.equals("46007")) {
                cmcc = 2;
            } else if (operator.equals("46001")) {
                cmcc = 3;
            } else if (operator.equals("46003") || operator.equals("20404")) {
                // 电信
                cmcc = 1;
            }
        }
        return cmcc;
    }
}
