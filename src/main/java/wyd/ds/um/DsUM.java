/*
 * Bridges calls that carry JSON string arguments to the Umeng game analytics and update agents.
 * Each reporting method parses its argument, reads the keys it knows, keeps a default for any
 * missing key, and then calls UMGameAgent; malformed JSON is printed and the call still goes out
 * with the defaults. initSDK starts the agent and registers a DelegateUM so that later pause and
 * resume reach it. handlerUpdate separately checks for an app update and shows the dialog itself.
 */
package wyd.ds.um;

import android.util.Log;

import com.umeng.analytics.game.UMGameAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import org.json.JSONException;
import org.json.JSONObject;

import wyd.adapter.WydDelegateManager;
import wyd.adapter.WydExtenderBase;
import wyd.ds.statistics.WydStatisticsInterface;

public class DsUM extends WydExtenderBase implements WydStatisticsInterface {

	public DsUM(long cppObjAddr) {

		super(cppObjAddr);
	}

	@Override
	public String getVersion() {
		return "1.0";
	}

	public void setDebugMode(String jsonArg) {

		// Malformed JSON or a missing "debug" key leaves debug mode off.
		boolean debug = false;

		try {
			JSONObject args = new JSONObject(jsonArg);
			
			if (args.has("debug")) {
				debug = args.getBoolean("debug");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		UMGameAgent.setDebugMode(debug);
	}

	@Override
	public void initSDK(String jsonArg) {
		Log.v("wydUmeng", "intSDK");
		//初始化
		UMGameAgent.updateOnlineConfig(this.m_activity);
		UMGameAgent.init(this.m_activity);
		
		// Each call creates and registers one more delegate.
		DelegateUM delegateUM = new DelegateUM();
		WydDelegateManager.addDelegate(delegateUM);
	}

	@Override
	public void failLevel(String jsonArg) {
		Log.v("wydUmeng", "failLevel");
		
		// Stays "" when "id" is missing or the JSON is malformed, and "" is then reported as the
		// level id; finishLevel and startLevel work the same way.
		String id = "";

		try {
			JSONObject args = new JSONObject(jsonArg);
			
			if (args.has("id")) {
				id = args.getString("id");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		UMGameAgent.failLevel(id);
		
	}

	@Override
	public void finishLevel(String jsonArg) {
		Log.v("wydUmeng", "finishLevel");
		
		String id = "";

		try {
			JSONObject args = new JSONObject(jsonArg);
			
			if (args.has("id")) {
				id = args.getString("id");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		UMGameAgent.finishLevel(id);
		
	}

	@Override
	public void startLevel(String jsonArg) {
		Log.v("wydUmeng", "startLevel");
		
		String id = "";

		try {
			JSONObject args = new JSONObject(jsonArg);
			
			if (args.has("id")) {
				id = args.getString("id");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		UMGameAgent.startLevel(id);
		
	}

	@Override
	public void pay(String jsonArg) {
		Log.v("wydUmeng", "pay");
		
		double money = 0.0;
		String item = "";
		// number and source stay 1 whatever the JSON holds; only money, item and price are read,
		// e.g. {"money":6,"item":"gem","price":0.6} gives pay(6.0, "gem", 1, 0.6, 1).
		int number = 1;
		double price = 0.0;
		int source = 1;

		try {
			JSONObject args = new JSONObject(jsonArg);
			
			if (args.has("money")) {
				// A money value that is not a number throws here and ends the try, so item and
				// price keep their defaults as well.
				money = args.getDouble("money");
			}
			
			if (args.has("item")) {
				item = args.getString("item");
			}
			
			if (args.has("price")) {
				price = args.getDouble("price");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
  	
		UMGameAgent.pay(money, item, number, price, source);
	}

	@Override
	public void buy(String jsonArg) {
		Log.v("wydUmeng", "buy");
		
		String item = "";
		// buy and use read item and price the same way and always report a count of 1.
		int number = 1;
		double price = 0.0;

		try {
			JSONObject args = new JSONObject(jsonArg);
			
			if (args.has("item")) {
				item = args.getString("item");
			}
			
			if (args.has("price")) {
				price = args.getDouble("price");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
  	
		UMGameAgent.buy(item, number, price);
	}

	@Override
	public void use(String jsonArg) {
		Log.v("wydUmeng", "use");
		
		String item = "";
		int number = 1;
		double price = 0.0;

		try {
			JSONObject args = new JSONObject(jsonArg);
			
			if (args.has("item")) {
				item = args.getString("item");
			}
			
			if (args.has("price")) {
				price = args.getDouble("price");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
  	
		UMGameAgent.use(item, number, price);
	}

	@Override
	public void onEvent(String jsonArg) {
		Log.v("wydUmeng", "onEvent");
		
		String event = "";

		try {
			JSONObject args = new JSONObject(jsonArg);
			
			// The name is read from the key "even"; an argument that has only "event" reports "".
			if (args.has("even")) {
				event = args.getString("even");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
  	
		// Uses WydExtenderBase.getActivity() as the context rather than m_activity.
		UMGameAgent.onEvent(WydExtenderBase.getActivity(), event);
	}

	@Override
	public void active(String args) {
	}

	@Override
	public void otherMethod(String args) {
	}

	public void handlerUpdate() {
		//自动更新
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateListener updateListener = new UmengUpdateListener() {
			@Override
			public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
			    // Only status 0 shows the dialog; every other status is ignored.
			    switch (updateStatus) {
			    case 0: // has update
			        UmengUpdateAgent.showUpdateDialog(WydExtenderBase.getActivity(), updateInfo);
			        break;
			    }
			}
		};
		UmengUpdateAgent.setUpdateListener(updateListener);
		UmengUpdateAgent.update(WydExtenderBase.getActivity());
	}
}
