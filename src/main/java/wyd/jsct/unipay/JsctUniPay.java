/*
 * Connects the linker base to the Unicom pay flow. initSDK posts init to the main thread, and init
 * only installs a UniPay pay runnable and reports initSdk with 0. pauseGame forwards to the
 * delegate manager.
 */
package wyd.jsct.unipay;

import android.util.Log;

import wyd.adapter.WydDelegateManager;
import wyd.jsct.JsctLinker;

public class JsctUniPay extends JsctLinker
{

	private final static String TAG = "JsctUniPay";

    
    static {
        // Loaded once, when the class is first initialised, before any constructor runs.
        System.loadLibrary("listeners");
    }
    public JsctUniPay (long cppObjAddr){
		super(cppObjAddr);
    }

    /// 在主线程中执行初始化,接收具体json字符串
    abstract class PassportInitMainThreadRunnable implements Runnable   //定义了继承于Runnable的抽象类PassportInitMainThreadRunnable
    {
    	JsctUniPay m_jsctLinker;
    	PassportInitMainThreadRunnable(JsctUniPay jsctLinker,String args){
    		m_jsctLinker = jsctLinker;
    		m_jsonArg = args;
    	}
    	protected String m_jsonArg;
    }
    
	@Override
	public void initSDK(String jsonArg ) //调用initSdk函数，开始运行带参数的run()函数，准备初始化游戏
	{
		Log.i(TAG, "initsdk");
			runOnMainThread(new PassportInitMainThreadRunnable(this,jsonArg) {
					public void run()
					{
						m_jsctLinker.init(m_jsonArg);
					}
				});
		
	}
	
	public void init(String jsonArg) //runOnMainThread调用该函数，准备初始化游戏
	{
				
		m_pJsctPayRunnable = new WydUniPayMainThreadRunnable();
		
		
		// Reports 0 every time, since no step in init can fail.
		callback("initSdk", String.format("%d", 0));
	}
    
    public void pauseGame(String jsonArg)//在游戏进入后台时调用
    {
    	WydDelegateManager.onStop();
    }
    
}
