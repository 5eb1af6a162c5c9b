/*
 * Connects the linker base to the MM purchase SDK. initSDK and otherMethod each post a runnable to
 * the main thread. The initSDK runnable calls init, which reads AppId and AppKey from the JSON and
 * configures and initialises the Purchase singleton with an IAPListener. init then installs the MM
 * pay runnable and reports initSdk 0 through callback. WydMMMainThreadRunnable later reads the
 * purchase and mListener fields set here, so init must complete before any order is placed.
 */
package wyd.jsct.mm;

import android.app.ProgressDialog;
import android.util.Log;

import com.chinaMobile.MobileAgent;

import mm.purchasesdk.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import wyd.adapter.WydDelegateManager;
import wyd.adapter.WydExtenderBase;
import wyd.jsct.JsctLinker;

public class JsctMM extends JsctLinker
{

	private final static String TAG = "JsctMM";
    
	private ProgressDialog mProgressDialog;
    public Purchase purchase ;
    public IAPListener mListener;
    
    static {
        // All five native libraries load when the class is first initialised. A missing library
        // throws UnsatisfiedLinkError before any instance exists.
        System.loadLibrary("casdkjni");
        System.loadLibrary("cmcc_haze");
        System.loadLibrary("cmcc_rusteze");
        System.loadLibrary("identifyapp");
        System.loadLibrary("listeners");
    }
    
	public JsctMM (long cppObjAddr){

		super(cppObjAddr);
    }

    /// 在主线程中执行初始化,接收具体json字符串
    abstract class PassportInitMainThreadRunnable implements Runnable   //定义了继承于Runnable的抽象类PassportInitMainThreadRunnable
    {
    	JsctMM m_jsctLinker;
    	/**
    	 * Captures the linker and the JSON argument so the anonymous run bodies can use them on
    	 * the main thread.
    	 */
    	PassportInitMainThreadRunnable(JsctMM jsctLinker,String args){
    		m_jsctLinker = jsctLinker;
    		m_jsonArg = args;
    	}
    	protected String m_jsonArg;
    }
    
    @Override
	public void initSDK(String jsonArg ) //调用initSdk函数，开始运行带参数的run()函数，准备初始化游戏
	{
		runOnMainThread(new PassportInitMainThreadRunnable(this,jsonArg) {
				public void run()
				{
				    m_jsctLinker.init(m_jsonArg);
				}
			});
	}

	public void init(String jsonArg) //runOnMainThread调用该函数，准备初始化游戏
	{
		Log.v(TAG,"init sdk");
		
		// 创建Purchase实例
		purchase = Purchase.getInstance();
		
		// 获取AppID和AppKey
		String appKey = "";
		String appId = "";
		// A missing SDKInitConfig key leaves appId and appKey empty without marking failure; only
		// malformed JSON sets m_bIsFailed.
		try
		{
			JSONObject paramsArgs = new JSONObject(jsonArg);
			if (paramsArgs.has("SDKInitConfig")) 
			{
				JSONObject params = paramsArgs.getJSONObject("SDKInitConfig");
				appId = params.getString("AppId");
				appKey = params.getString("AppKey");
			}
		}catch (JSONException e)
		{
			e.printStackTrace();
			m_bIsFailed = true;
		}
		try 
		{
			// A failure here is only printed, and init still goes on to purchase.init with
			// whatever app info was set.
			purchase.setAppInfo(appId, appKey, 1);
		}catch (Exception e1) {
			e1.printStackTrace();
		}

		IAPHandler iapHandler = new IAPHandler(this);

		mListener = new IAPListener(thisActivity,iapHandler);
         mListener.setLinker(this);
		try {
			purchase.init(thisActivity, mListener);
		} catch (Exception e) {
			e.printStackTrace();
			// On failure init returns early, so m_pJsctPayRunnable is not replaced and no initSdk
			// callback is sent.
			return;
		}

		m_pJsctPayRunnable = new WydMMMainThreadRunnable();
		
		callback("initSdk", String.format("%d", 0));
	}
    public void dismissProgressDialog(){
        if (mProgressDialog!=null&&mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
    }
    
    /// 其他可能的关心的设置,接收具体json字符串
    public void otherMethod(String jsonArg) 
    {
    	runOnMainThread(new PassportInitMainThreadRunnable(this,jsonArg) {
			public void run()
			{
				MobileAgent.onEvent(WydExtenderBase.getActivity(),m_jsonArg);
			}
		});
	}
    
    public void pauseGame(String jsonArg)//在游戏进入后台时调用
    {
    	WydDelegateManager.onStop();
    }
    
}
